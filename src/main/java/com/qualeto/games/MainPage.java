/*
 * Draws the home screen: a background, a centered play button, and a column of more-apps, options
 * and share buttons on the left. homepagedraw and homeTouch work out the same positions from
 * ApplicationView's display size and LoadImage's bitmap sizes, so both need LoadImage.loadBitmap
 * to have run first. A press sets a flag that makes the next draw use the alternate image. The
 * release clears that flag, and a release over play or options sets ApplicationView's static flags
 * to start a game or open the options page.
 */
package com.qualeto.games;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Draws the home screen and turns touches on its play button into the start of a game, and on its
 * options button into the options page.
 */
public class MainPage {

	/**
	 * In this class only isPlay1BtnPressed and isOptionBtnPressed are ever set true, and only
	 * homeTouch sets them.
	 */
	boolean isPlay1BtnPressed, isMoreBtnPressed,isOptionBtnPressed,isPlayBtnPressed,isShareBtnPressed;
	Paint pp = new Paint();
	Paint wspp = new Paint();
	/**
	 * Static, so all instances share it. homeTouch ignores every event while it is false, and a
	 * tap on options sets it false.
	 */
	static boolean isHomeTouch = true;
	static boolean isHelpPage = false;
	static boolean isAboutPage = false;
	static boolean isOptionPage = false;
	int angle = 1;
	int dist = 0;
	int ne_x, ne_y;
	Rect play1;
	Rect option;
	/**
	 * btnX, btnY and dist are scratch values that all three methods reuse. Each block overwrites
	 * them, so a value is meaningful only right after it is set.
	 */
	int btnY, btnX;
	public MainPage() {
		isMoreBtnPressed = false;
		isOptionBtnPressed = false;
		isPlay1BtnPressed = false;
		isPlayBtnPressed = false;
		isShareBtnPressed = false;
	}

	/**
	 * Button positions here must match the hit rectangles built in homeTouch.
	 */
	public void homepagedraw(Canvas canv) {

		canv.drawBitmap(LoadImage.homebg, 0, 0, null);
//		play
		btnX = (int) ((ApplicationView.displayW*0.5)-(LoadImage.play.getWidth()/2));
		btnY = (int) ((ApplicationView.displayH) * .65);
		if (isPlay1BtnPressed) {
			canv.drawBitmap(LoadImage.play1, btnX, btnY, null);

		} else {
			canv.drawBitmap(LoadImage.play, btnX, btnY, null);
		}
		
		btnX = (int) (ApplicationView.displayW * 0.020);
		btnY = (int) (ApplicationView.displayH * 0.30);
		
		dist = 0;
		if (isMoreBtnPressed) {
			canv.drawBitmap(LoadImage.moreapps1, btnX, btnY, null);

		} else {
			canv.drawBitmap(LoadImage.moreapps, btnX, btnY, null);
		}
		
		btnX = (int) (ApplicationView.displayW * .020);
		// Each side button sits one icon height below the previous slot, plus dist. With displayH
		// 480 and 60 px icons, more apps is at 144, options at 144+60+30 = 234 and share at
		// 144+120+60 = 324, a 90 px step.
		btnY = (int) (ApplicationView.displayH * .30+LoadImage.option.getHeight());
		dist = LoadImage.option.getHeight()/2;
		if (isOptionBtnPressed) {
			canv.drawBitmap(LoadImage.option1, btnX, btnY+dist, null);

		} else {
			canv.drawBitmap(LoadImage.option, btnX, btnY+dist, null);
		}
		
		btnX = (int) (ApplicationView.displayW * .020);
		btnY = (int) (ApplicationView.displayH * .30+LoadImage.option.getHeight()*2);
		dist = (LoadImage.option.getHeight()*2 )/2;
		if (isShareBtnPressed) {
			canv.drawBitmap(LoadImage.share1, btnX, btnY+dist, null);

		} else {
			canv.drawBitmap(LoadImage.share, btnX, btnY+dist, null);
		}
		
		menudraw(canv);
	}
	

	/**
	 * Rebuilds the play and options rectangles on every event, so they follow the current display
	 * size. Only those two are tested. Always returns true, consuming the event.
	 */
	public boolean homeTouch(MotionEvent e) {
//		for play button area
		btnX = (int) ((ApplicationView.displayW*0.5)-(LoadImage.play.getWidth()/2));
		// This must match homepagedraw's play position; the rectangle covers exactly the drawn
		// bitmap.
		btnY = (int) (ApplicationView.displayH * .65);
		dist = 0;
		play1 = new Rect(btnX, btnY, btnX +LoadImage.play.getWidth(), btnY + LoadImage.play.getHeight());
//		for moreapps button area
		btnX = (int) (ApplicationView.displayW * .020);
		btnY = (int) (ApplicationView.displayH * .30);
		dist = 0;
//		for option button area, where homepagedraw draws it
		btnY = (int) (ApplicationView.displayH * .30+LoadImage.option.getHeight());
		dist = LoadImage.option.getHeight()/2;
		option = new Rect(btnX, btnY + dist, btnX + LoadImage.option.getWidth(), btnY + dist + LoadImage.option.getHeight());
		if (isHomeTouch) {

			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				ne_x = (int) e.getX();
				ne_y = (int) e.getY();

				if (play1.contains(ne_x, ne_y)) {
					isPlay1BtnPressed = true;

				}
				if (option.contains(ne_x, ne_y)) {
					isOptionBtnPressed = true;
				}

			}
			if (e.getAction() == MotionEvent.ACTION_UP) {
				ne_x = (int) e.getX();
				ne_y = (int) e.getY();
				// Clears at most one pressed flag per release, the first set one in this order,
				// wherever the finger is lifted.
				if (isPlay1BtnPressed) {
					isPlay1BtnPressed = false;
				} else if (isMoreBtnPressed) {
					isMoreBtnPressed = false;

				} else if (isOptionBtnPressed) {
					isOptionBtnPressed = false;
				} 
				
				// The action depends only on where the release lands, not on where the press
				// began.
				if (play1.contains(ne_x, ne_y)) {
					ApplicationView.ishomepage = false;

					
					ApplicationView.resetGameLevel = true;
					ApplicationView.isPlayingMode = true;
					
					System.out.println("play1");
				} 
				if (option.contains(ne_x, ne_y)) {
					// Sets ApplicationView.isOptionPage, not this class's own isOptionPage, and
					// turns off further home touches.
					ApplicationView.isOptionPage = true;
					isHomeTouch = false;
				}

			}
		}
		// Returned even while isHomeTouch is false, so the event is consumed either way.
		return true;
	}

	/**
	 * Sets up both paints on each call: pp as a 2 px white stroke and wspp in strokeColor, both
	 * with text size displayH/20 (24 for 480). It also computes btnX/btnY from homeBtn's size, but
	 * draws nothing itself.
	 */
	public void menudraw(Canvas canvas) {
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(2);
		wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);
		pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		pp.setTypeface(AppActivity.typeface);
		wspp.setTypeface(AppActivity.typeface);
		pp.setTextSize(ApplicationView.displayH / 20);
		wspp.setTextSize(ApplicationView.displayH / 20);
		btnX = (int) (ApplicationView.displayW * .20) + LoadImage.homeBtn.getWidth() /2;
		btnY = (int) ((ApplicationView.displayH * .60) + (LoadImage.homeBtn.getHeight() *.7));
		dist = 0;
	}

}
