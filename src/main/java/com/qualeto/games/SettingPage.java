package com.qualeto.games;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Settings page: the sound button and a label saying whether sound is on. A release on the button
 * turns sound on or off.
 */
public class SettingPage {

	public void settingpageDraw(Canvas canvas) {
		QuitePage.drawPanel(canvas);
		float h = ApplicationView.displayH;
		QuitePage.drawLabel(canvas, ApplicationView.ctx.getString(R.string.settings), h / 15, h * 0.3f, false);
		Rect sound = soundRect();
		canvas.drawBitmap(LoadImage.soundon, sound.left, sound.top, null);
		QuitePage.drawLabel(canvas,
				ApplicationView.ctx.getString(ApplicationView.isSoundOn ? R.string.soundOn : R.string.soundOff),
				h / 22, sound.bottom + h * 0.08f, false);
	}

	public boolean settingtouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && soundRect().contains((int) event.getX(), (int) event.getY()))
			ApplicationView.isSoundOn = !ApplicationView.isSoundOn;
		return true;
	}

	/**
	 * The sound button, centred across the screen with its top at 0.4 of the display height.
	 */
	private Rect soundRect() {
		int x = (int) (ApplicationView.displayW * 0.5f - LoadImage.soundon.getWidth() / 2);
		int y = (int) (ApplicationView.displayH * 0.4f);
		return new Rect(x, y, x + LoadImage.soundon.getWidth(), y + LoadImage.soundon.getHeight());
	}
}
