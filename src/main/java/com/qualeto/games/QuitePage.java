package com.qualeto.games;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Exit dialog, drawn over the current page while ApplicationView.isexitpage is set. A release on
 * Yes ends the app through AppActivity.exit(); a release on No closes the dialog. Its panel, button
 * and label helpers also draw the options and settings pages.
 */
public class QuitePage {
	static final float TOP_YES = 0.35f, TOP_NO = 0.5f;
	static Paint ppaint = new Paint(), pp = new Paint(), wspp = new Paint();
	boolean isYesBtnPressed, isNoBtnPressed;

	public void drawexitbutton(Canvas canvas) {
		drawPanel(canvas);
		drawLabel(canvas, ApplicationView.ctx.getString(R.string.exitQuestion), ApplicationView.displayH / 15,
				ApplicationView.displayH * 0.3f, false);
		drawButton(canvas, TOP_YES, isYesBtnPressed, R.string.yes);
		drawButton(canvas, TOP_NO, isNoBtnPressed, R.string.no);
	}

	/**
	 * A press highlights the button under it; the button under the release acts. The event is
	 * always consumed.
	 */
	public boolean exitTouch(MotionEvent event) {
		int x = (int) event.getX(), y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isYesBtnPressed = buttonRect(TOP_YES).contains(x, y);
			isNoBtnPressed = buttonRect(TOP_NO).contains(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			isYesBtnPressed = false;
			isNoBtnPressed = false;
			if (buttonRect(TOP_YES).contains(x, y))
				((AppActivity) AppActivity.ctx).exit();
			else if (buttonRect(TOP_NO).contains(x, y))
				ApplicationView.isexitpage = false;
		}
		return true;
	}

	/**
	 * Dims the screen with black at alpha 150 and draws the panel centred, its top at 0.1 of the
	 * display height, as BackButtonPress does.
	 */
	static void drawPanel(Canvas canvas) {
		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);
		canvas.drawRect(0, 0, ApplicationView.displayW, ApplicationView.displayH, ppaint);
		canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.5f - LoadImage.levelcomp.getWidth() / 2,
				ApplicationView.displayH * 0.1f, null);
	}

	/**
	 * A menubar button centred across the screen, its top at top times the display height and 70%
	 * of the bitmap high, as BackButtonPress draws its buttons; drawing and hit tests share it.
	 */
	static Rect buttonRect(float top) {
		int sx = (int) (ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() * 0.5f);
		int sy = (int) (ApplicationView.displayH * top);
		return new Rect(sx, sy, sx + LoadImage.menubar.getWidth(), sy + (int) (LoadImage.menubar.getHeight() * 0.7));
	}

	static void drawButton(Canvas canvas, float top, boolean pressed, int label) {
		canvas.drawBitmap(pressed ? LoadImage.menubar1 : LoadImage.menubar, null, buttonRect(top), null);
		drawLabel(canvas, ApplicationView.ctx.getString(label), ApplicationView.displayH / 22,
				ApplicationView.displayH * (top + 0.07f), true);
	}

	/**
	 * Outlined text centred across the screen: a stroke pass, then a fill pass. On the panel the
	 * outline is white and the fill strokeColor; on a button the two colours swap.
	 */
	static void drawLabel(Canvas canvas, String text, float size, float y, boolean onButton) {
		int white = ApplicationView.ctx.getResources().getColor(R.color.white);
		int dark = ApplicationView.ctx.getResources().getColor(R.color.strokeColor);
		pp.setTextSize(size);
		pp.setAntiAlias(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(3);
		pp.setColor(onButton ? dark : white);
		pp.setTypeface(AppActivity.typeface);
		wspp.setTextSize(size);
		wspp.setAntiAlias(true);
		wspp.setColor(onButton ? white : dark);
		wspp.setTypeface(AppActivity.typeface);
		float x = ApplicationView.displayW * 0.5f - pp.measureText(text) * 0.5f;
		canvas.drawText(text, x, y, pp);
		canvas.drawText(text, x, y, wspp);
	}
}
