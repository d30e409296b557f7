package com.qualeto.games;

import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * Options page with Help, About and Settings buttons. Help and About show their text on the panel;
 * Settings opens the settings page over this one. AppActivity.onBackPressed closes each again.
 */
public class Options {
	static boolean isOptionTouch = true, isHelpPage = false, isAboutPage = false;
	/**
	 * Tops of the Help, About and Settings buttons, as fractions of the display height.
	 */
	static final float[] TOPS = { 0.35f, 0.5f, 0.65f };
	static final int[] LABELS = { R.string.help, R.string.about, R.string.settings };
	int pressed = -1;

	public void drawOptionPage(Canvas canvas) {
		QuitePage.drawPanel(canvas);
		float h = ApplicationView.displayH;
		if (isHelpPage || isAboutPage) {
			QuitePage.drawLabel(canvas, ApplicationView.ctx.getString(isHelpPage ? R.string.help : R.string.about),
					h / 15, h * 0.3f, false);
			String[] lines = ApplicationView.ctx.getString(isHelpPage ? R.string.helpText : R.string.aboutText).split("\n");
			for (int i = 0; i < lines.length; i++)
				QuitePage.drawLabel(canvas, lines[i], h / 22, h * (0.42f + 0.08f * i), false);
		} else {
			QuitePage.drawLabel(canvas, ApplicationView.ctx.getString(R.string.options), h / 15, h * 0.3f, false);
			for (int i = 0; i < TOPS.length; i++)
				QuitePage.drawButton(canvas, TOPS[i], pressed == i, LABELS[i]);
		}
	}

	/**
	 * Buttons answer only while isOptionTouch holds. A press highlights the button under it; a
	 * release on a button opens its page and stops the buttons answering.
	 */
	public boolean optionTouch(MotionEvent event) {
		if (!isOptionTouch)
			return true;
		int hit = -1;
		for (int i = 0; i < TOPS.length; i++)
			if (QuitePage.buttonRect(TOPS[i]).contains((int) event.getX(), (int) event.getY()))
				hit = i;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pressed = hit;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			pressed = -1;
			if (hit == 0)
				isHelpPage = true;
			else if (hit == 1)
				isAboutPage = true;
			else if (hit == 2)
				ApplicationView.isSettingPage = true;
			if (hit >= 0)
				isOptionTouch = false;
		}
		return true;
	}
}
