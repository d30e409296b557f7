/*
 * Draws a dimmed overlay whose result panel slides down into view, shows AppActivity.highestFruit
 * and ApplicationView.fruitNum, and offers home and retry buttons. Sliding and button handling
 * form a small state machine over isFirstSliding and isSecondSliding, and slideY is the vertical
 * offset shared by every drawn element. onTouchDown and onTouchUp store the touch point and build
 * the button hit boxes, and a release over a button starts the slide-out. Once the slide-out ends,
 * the next onlevelFailed call uses the stored point to set ApplicationView's reset and navigation
 * flags.
 */
package com.qualeto.games;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed {
	Paint paint =new Paint(),pp=new Paint(),wspp=new Paint();
	RectF rectBack =new RectF();
	Paint ppaint =new Paint();
	Paint stpaint =new Paint();
	/**
	 * isFirstSliding true means the panel is sliding in or waiting for a choice, isSecondSliding
	 * true means it is sliding on after a release on a button, and both false means the stored
	 * touch is acted on.
	 */
	boolean isFirstSliding=true,isSecondSliding;
	/**
	 * slideY is subtracted from every element's y, so a larger value places the whole panel
	 * higher.
	 */
	int touchX,touchY,slideY,failedCounter=0;
	Rect home,retry;
	Activity activityRef;
	/**
	 * slideY is not set here and stays 0, so the panel appears at its resting offset and the
	 * slide-in step does nothing.
	 */
	public LevelFailed(Activity activityRef) {
		super();
		this.activityRef = activityRef;
	}


	/**
	 * Starting slideY at the panel height plus a tenth of the screen puts the panel's top at minus
	 * its height, just above the screen.
	 */
	public LevelFailed()
	{
		slideY=(int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
	}

	public void onlevelFailed(Canvas c) {   	
		System.out.println("On levelFailed");
		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		c.drawRect(new Rect(0, 0,(int) ApplicationView.displayW,(int) ApplicationView.displayH), paint);

		paint.setColor(Color.WHITE);
		paint.setAlpha(150);
		
		stpaint.setStyle(Style.STROKE);
		stpaint.setStrokeWidth(3.0f);
		stpaint.setColor(Color.BLUE);

		// With displayH 1280 the step is 40, so a 400-pixel panel starts at slideY 528. Because
		// the check comes before the step, it stops at -32, leaving the panel top at 160.
		if (isFirstSliding) {
			if (slideY > 0) {
				slideY -= ApplicationView.displayH * 0.03125f;
			}
		}

		if (isSecondSliding) {
			// The slide-out keeps moving the panel down by the same step until slideY falls to
			// minus the panel height plus one and a half blockH, then ends the second slide.
			if (slideY > -(LoadImage.levelcomp.getHeight() + ApplicationView.blockH*1.5)) {
				slideY -= ApplicationView.displayH * 0.03125f;
			}
			else {
				if (isSecondSliding) {
					isSecondSliding = false;
				}
			}
		}
		
		ppaint.setColor(Color.BLACK);
		ppaint.setAlpha(150);
		c.drawRect(new Rect(0, 0,(int) ApplicationView.displayW,(int) ApplicationView.displayH), ppaint);

		c.drawBitmap(LoadImage.levelcomp,ApplicationView.displayW*0.20f,(float) (ApplicationView.displayH*0.1-slideY),null);
		
		pp.setTextSize(ApplicationView.displayH/15);
		pp.setAntiAlias(true);
		pp.setSubpixelText(true);
		pp.setStyle(Style.STROKE);
		pp.setStrokeWidth(2.0f);

		wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.black));
		wspp.setTextSize(ApplicationView.displayH/15);
		wspp.setAntiAlias(true);
		wspp.setSubpixelText(true);

		pp.setColor(Color.WHITE);
		pp.setTextSize(ApplicationView.displayH/15);
		wspp.setTextSize(ApplicationView.displayH/15);
		wspp.setTypeface(AppActivity.typeface);
		pp.setTypeface(AppActivity.typeface);
		
		// Titles longer than 18 characters switch from displayH/15 to displayH/25.
		if(ApplicationView.ctx.getString(R.string.LevelComplted).length()>18){
			pp.setTextSize(ApplicationView.displayH/25);
			wspp.setTextSize(ApplicationView.displayH/25);
		}

		// Each line is drawn twice at the same spot, first as a white stroke with pp and then as a
		// black fill with wspp, giving outlined text centred on the screen.
		c.drawText(ApplicationView.ctx.getString(R.string.LevelComplted), 
				(int) ((ApplicationView.displayW)*0.50-pp.measureText(ApplicationView.ctx.getString(R.string.LevelComplted))*0.50),
				(float) (ApplicationView.displayH*0.3-slideY), pp);

		c.drawText(ApplicationView.ctx.getString(R.string.LevelComplted), 
				(int) ((ApplicationView.displayW)*0.50-wspp.measureText(ApplicationView.ctx.getString(R.string.LevelComplted))*0.50),
				(float) (ApplicationView.displayH*0.3-slideY), wspp);


		pp.setTextSize(ApplicationView.displayH/20);
		wspp.setTextSize(ApplicationView.displayH/20);

		c.drawText(ApplicationView.ctx.getString(R.string.fruithighest)+ ": "+AppActivity.highestFruit,
				(int) ((ApplicationView.displayW)*0.50-pp.measureText(ApplicationView.ctx.getString(R.string.fruithighest)+ ": "+AppActivity.highestFruit)*0.50),
				(float)  (ApplicationView.displayH * 0.45-slideY), pp);
		c.drawText(ApplicationView.ctx.getString(R.string.fruithighest)+ ": "+AppActivity.highestFruit,
				(int) ((ApplicationView.displayW)*0.50-pp.measureText(ApplicationView.ctx.getString(R.string.fruithighest)+ ": "+AppActivity.highestFruit)*0.50),
				(float)  (ApplicationView.displayH * 0.45-slideY), wspp);

		c.drawText(ApplicationView.ctx.getString(R.string.fruitCount)+ ": "+ApplicationView.fruitNum,
				(int) ((ApplicationView.displayW)*0.50-pp.measureText(ApplicationView.ctx.getString(R.string.fruitCount)+ ": "+ApplicationView.fruitNum)*0.50),
				(float)  (ApplicationView.displayH * 0.55-slideY), pp);
		c.drawText(ApplicationView.ctx.getString(R.string.fruitCount)+ ": "+ApplicationView.fruitNum,
				(int) ((ApplicationView.displayW)*0.50-pp.measureText(ApplicationView.ctx.getString(R.string.fruitCount)+ ": "+ApplicationView.fruitNum)*0.50),
				(float)  (ApplicationView.displayH * 0.55-slideY), wspp);  

		// The pressed-state image is chosen by flags that onTouchDown sets and onTouchUp clears.
		if (ApplicationView.isMenuBtnPressed) {
			c.drawBitmap(LoadImage.home1, ApplicationView.displayW*0.45f-LoadImage.home.getWidth(),(float) (ApplicationView.displayH*0.6-slideY),null);						
		}
		else {
			c.drawBitmap(LoadImage.home, ApplicationView.displayW*0.45f-LoadImage.home.getWidth(),(float) (ApplicationView.displayH*0.6-slideY),null);						
		}

		if (ApplicationView.isRetryBtnPressed) {
			c.drawBitmap(LoadImage.retry1, ApplicationView.displayW*0.55f,(float) (ApplicationView.displayH*0.6-slideY),null);						
		}
		else {
			c.drawBitmap(LoadImage.retry, ApplicationView.displayW*0.55f,(float) (ApplicationView.displayH*0.6-slideY),null);
		}


		// This acts only after the slide-out finishes, on the last released point. Home also
		// leaves play mode for the home page, while retry only resets the level. Either choice
		// restores slideY and the flags so the panel can slide in again next time.
		if (!isSecondSliding && !isFirstSliding) {
			if (home.contains(touchX, touchY)){
				ApplicationView.isLevelFailed=false;
				ApplicationView.resetGameLevel=true;
				ApplicationView.isTouchEnable=true;
				ApplicationView.isPlayingMode=false;
				ApplicationView.ishomepage=true;
				ApplicationView.backmove=false;
				slideY=(int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
				isFirstSliding = true;
				isSecondSliding = false;
			}
			else if (retry.contains(touchX, touchY)){
				ApplicationView.isLevelFailed=false;
				ApplicationView.resetGameLevel=true;
				ApplicationView.backmove=false;
				ApplicationView.isTouchEnable=true;
				slideY=(int) (LoadImage.levelcomp.getHeight()+ApplicationView.displayH*0.1f);
				isFirstSliding = true;
				isSecondSliding = false;
			}
		}
	}


	/**
	 * Touches count only while the panel waits for a choice: the button hit boxes are rebuilt from
	 * the current slideY, and the touched button is marked pressed for its highlight image.
	 */
	public void onTouchDown(int x_dn, int y_dn) {    	
		if (isFirstSliding && !isSecondSliding) {
			touchX = x_dn;
			touchY = y_dn;	
			home= new Rect((int) (ApplicationView.displayW*0.45f-LoadImage.home.getWidth()),(int) (ApplicationView.displayH*0.6-slideY),(int) (ApplicationView.displayW*0.45f), ((int) (ApplicationView.displayH*0.6-slideY))+LoadImage.home.getHeight());
			retry= new Rect((int) (ApplicationView.displayW*0.55f),(int) (ApplicationView.displayH*0.6-slideY),(int) (ApplicationView.displayW*0.55f+LoadImage.retry.getWidth()), ((int) (ApplicationView.displayH*0.6-slideY))+LoadImage.retry.getHeight());
			if (home.contains(x_dn, y_dn)) {
				ApplicationView.isMenuBtnPressed=true;
			}
			else if(retry.contains(x_dn, y_dn)){		
				ApplicationView.isRetryBtnPressed=true;
			}
		}
	}

	/**
	 * On a release while the panel waits, backmove is set and the pressed highlight is cleared,
	 * retry first. A release over a button starts the slide-out, and a retry release also
	 * increments failedCounter.
	 */
	public void onTouchUp(int x_up, int y_up) {
		if (isFirstSliding && !isSecondSliding) {
			touchX = x_up;
			touchY = y_up;	
			home=new Rect((int) (ApplicationView.displayW*0.45f-LoadImage.home.getWidth()),(int) (ApplicationView.displayH*0.6-slideY),(int) (ApplicationView.displayW*0.45f), ((int) (ApplicationView.displayH*0.6-slideY))+LoadImage.home.getHeight());
			retry =new Rect((int) (ApplicationView.displayW*0.55f),(int) (ApplicationView.displayH*0.6-slideY),(int) (ApplicationView.displayW*0.55f+LoadImage.retry.getWidth()), ((int) (ApplicationView.displayH*0.6-slideY))+LoadImage.retry.getHeight());
			ApplicationView.backmove=true;
			if (ApplicationView.isRetryBtnPressed) {
				ApplicationView.isRetryBtnPressed = false;
			}
			else if (ApplicationView.isMenuBtnPressed) {
				ApplicationView.isMenuBtnPressed = false;
			}

			if (home.contains(x_up,y_up)){
				isFirstSliding = false;
				isSecondSliding = true;

			}
			else if (retry.contains(x_up, y_up)){
			isFirstSliding = false;
			isSecondSliding = true;
			failedCounter++;
			} 
		}   	
	}

}//******************************************************End Class Body**********************************************************
