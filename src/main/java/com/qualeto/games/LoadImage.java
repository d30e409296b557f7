/*
 * Decodes the game's drawable resources and rescales each one to a fraction of the display size.
 * The results go into static Bitmap fields that other code reads directly; MainPage, for example,
 * reads LoadImage.play and LoadImage.option. loadBitmap must run after ApplicationView's display
 * sizes hold the real screen size and before anything reads those fields, which stay null until
 * then. Code that lays out from getWidth()/getHeight() of these bitmaps therefore scales with the
 * screen.
 */
package com.qualeto.games;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class LoadImage {
	/**
	 * These are static, so every LoadImage instance shares one set, and each call to loadBitmap
	 * replaces all of them. A name ending in 1 is the alternate image for the plain one and is
	 * scaled to the same size, so drawing one in place of the other does not move the button.
	 */
	public static Bitmap waterTrance, waterSpt, duckbrust, fishgreenback,fishgreenbackhunt,fishPinkForwardhunt,fishYellowForwardhunt, fishForward,fishForwardhunt, fishPinkForward, fishYellowForward,
	arrowImage,arrowrun, circular, levelcomp, levelpage, homebg, enemyDuck,bowImage,
	menubar, menubar1, homeBtn, homeBtn1, moreapps,moreapps1, option, option1, home,home1,play,play1,
	star,star1,retry,retry1,soundon,pause,share,share1,loading,bubble;
	/**
	 * Instance copies of the display size plus one pixel, filled by loadBitmap and read in this
	 * class only for its scaling.
	 */
	public float displayW, displayH;
	public static float blockW, blockH;
	public float screenHeight;

	public void loadBitmap(Context ctx) {
		// The values are copied once, so later changes to ApplicationView.blockH/blockW are not
		// seen here until loadBitmap runs again.
		blockH = ApplicationView.blockH;
		blockW = ApplicationView.blockW;
		
		// The extra pixel makes full-screen images one pixel larger in each direction, so an
		// 800x480 display gives 801x481. Every width and height below must come out at least 1 or
		// createScaledBitmap throws, so the reported size must be the real one.
		displayW = ApplicationView.displayW + 1;
		displayH = ApplicationView.displayH + 1;
		waterTrance = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.watertrance);
		// Full width and half the height, giving 801 x 240 for 801x481.
		waterTrance = Bitmap.createScaledBitmap(waterTrance, (int)displayW, (int)(displayH*0.5f), true);
		waterSpt = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.watersprite);
		// The cast binds to displayW before the multiply, so the width is exactly four display
		// widths (3204 for 801).
		waterSpt = Bitmap.createScaledBitmap(waterSpt, (int)displayW*4, (int)(displayH*0.17f), true);
		duckbrust = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.duckbrust );
		// The per-cell width is cast to int before being multiplied by the cell count, so the
		// strip divides evenly: 801*0.14 = 112.14 gives 112, and 112 times 7 is 784. The height
		// also comes from displayW, which keeps the cell shape the same on any screen height.
		duckbrust = Bitmap.createScaledBitmap(duckbrust, (int)(displayW*0.14f)*7, (int)(displayW*0.107f), true);
		fishgreenback = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.fishgreenback );
		// Eight cells of (int)(801*0.130) = 104 px make 832 px, with a height of 96 px. The pink
		// and yellow strips below use seven cells.
		fishgreenback = Bitmap.createScaledBitmap(fishgreenback, (int)(displayW*0.130f)*8, (int)(displayW*0.120f), true);
		fishForward = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.fishforward );
		fishForward = Bitmap.createScaledBitmap(fishForward, (int)(displayW*0.130f)*8, (int)(displayW*0.120f), true);
		fishPinkForward = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.fishpinkforward );
		fishPinkForward = Bitmap.createScaledBitmap(fishPinkForward, (int)(displayW*0.130f)*7, (int)(displayW*0.120f), true);
		fishYellowForward = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.fishyellowforward );
		fishYellowForward = Bitmap.createScaledBitmap(fishYellowForward, (int)(displayW*0.130f)*7,(int) (displayW*0.120f), true);
		enemyDuck = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.sharkback);
		// enemyDuck holds the sharkback image as seven cells of (int)(801*0.135) = 108 px, 756 px
		// in all.
		enemyDuck = Bitmap.createScaledBitmap(enemyDuck,  (int)(displayW*0.135f)*7, (int)(displayW*0.120f), true);
		
		fishgreenbackhunt = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.fishgreenbackdeath);
		// These are single images, not strips: one 104 px cell wide at 801, but taller than the
		// strip cells at 0.18 of displayW, which is 144 px.
		fishgreenbackhunt = Bitmap.createScaledBitmap(fishgreenbackhunt, (int)(displayW*0.13f), (int)(displayW*0.180f), true);
		fishForwardhunt = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.fishforwarddeath);
		fishForwardhunt = Bitmap.createScaledBitmap(fishForwardhunt, (int)(displayW*0.13f), (int)(displayW*0.180f), true);
		fishPinkForwardhunt = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.fishpinkforwarddeath);
		fishPinkForwardhunt = Bitmap.createScaledBitmap(fishPinkForwardhunt, (int)(displayW*0.13f), (int)(displayW*0.180f), true);
		fishYellowForwardhunt = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.fishyellowforwarddeath);
		fishYellowForwardhunt = Bitmap.createScaledBitmap(fishYellowForwardhunt, (int)(displayW*0.13F), (int)(displayW*0.180f), true);
		bowImage = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bow);
		// A tall narrow image, 44 x 120 at a width of 801.
		bowImage = Bitmap.createScaledBitmap(bowImage,(int)(displayW*0.05515625f), (int)(displayW*0.150625f), true);
		arrowImage = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.arrow);
		// arrowImage and arrowrun share a height of 9 px at 801 (0.012 of displayW) and differ
		// only in length, 89 px against 129 px.
		arrowImage = Bitmap.createScaledBitmap(arrowImage, (int)(displayW*0.112f), (int)(displayW*0.012f), true);
		arrowrun = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.arrowrun);
		arrowrun = Bitmap.createScaledBitmap(arrowrun, (int)(displayW*0.162f), (int)(displayW*0.012f), true);
		circular = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.ract);
		// Square, 160 x 160 at a width of 801.
		circular = Bitmap.createScaledBitmap(circular, (int) (displayW*0.2), (int)(displayW*0.2f), true);
		levelcomp = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.levelcomplete);
		// Sized from both display dimensions, so unlike the sprites its aspect ratio follows the
		// screen: 480 x 384 for 801x481.
		levelcomp = Bitmap.createScaledBitmap(levelcomp, (int)(displayW*.60), (int)(displayH*.80f), true);
		levelpage = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gamepage);
		// Full-screen backgrounds at displayW x displayH, for example 801x481.
		levelpage = Bitmap.createScaledBitmap(levelpage, (int) displayW, (int) displayH, true);
		homebg = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.homebg);
		homebg = Bitmap.createScaledBitmap(homebg, (int) displayW, (int) displayH, true);
		// menubar/menubar1 and homeBtn/homeBtn1 decode the same two resources separately, giving
		// independent bitmaps at 0.25W x 0.15H and 0.2W x 0.1H.
		menubar = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn);
		menubar = Bitmap.createScaledBitmap(menubar, (int) (displayW * 0.25), (int) (displayH * 0.15), true);
		menubar1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn1);
		menubar1 = Bitmap.createScaledBitmap(menubar1, (int) (displayW * 0.25), (int) (displayH * 0.15), true);
		
		homeBtn = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn);
		homeBtn = Bitmap.createScaledBitmap(homeBtn, (int) (displayW * 0.2), (int) (displayH * 0.1), true);
		homeBtn1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn1);
		homeBtn1 = Bitmap.createScaledBitmap(homeBtn1, (int) (displayW * 0.2), (int) (displayH * 0.1), true);
		home = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.home);
		// The round icons are square and sized from displayW alone; 0.075 gives 60 px at 801.
		home = Bitmap.createScaledBitmap(home, (int) (displayW * 0.075), (int) (displayW * 0.075), true);
		home1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.home1);
		home1 = Bitmap.createScaledBitmap(home1, (int) (displayW * 0.075), (int) (displayW * 0.075), true);
		play = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play);
		// play is 96 px at 801, and MainPage centers it horizontally using this width.
		play = Bitmap.createScaledBitmap(play, (int) (displayW * 0.12), (int) (displayW * 0.12), true);
		play1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play1);
		play1 = Bitmap.createScaledBitmap(play1, (int) (displayW * 0.12), (int) (displayW * 0.12), true);
		star = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.star);
		// Stars are 28 px at 801.
		star = Bitmap.createScaledBitmap(star, (int) (displayW * 0.035), (int) (displayW * 0.035), true);
		star1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.star1);
		star1 = Bitmap.createScaledBitmap(star1, (int) (displayW * 0.035), (int) (displayW * 0.035),true);
		retry = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.retry);
		retry = Bitmap.createScaledBitmap(retry, (int) (displayW * 0.075), (int) (displayW * 0.075), true);
		retry1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.retry1);
		retry1 = Bitmap.createScaledBitmap(retry1, (int) (displayW * 0.075), (int) (displayW * 0.075), true);
		moreapps = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.moreapps);
		moreapps = Bitmap.createScaledBitmap(moreapps, (int) (displayW * 0.075), (int) (displayW * 0.075), true);
		moreapps1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.moreapps1);
		moreapps1 = Bitmap.createScaledBitmap(moreapps1, (int) (displayW * 0.075), (int) (displayW * 0.075), true);
		option = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.option);
		option = Bitmap.createScaledBitmap(option, (int) (displayW * 0.075), (int) (displayW * 0.075), true);
		option1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.option1);
		option1 = Bitmap.createScaledBitmap(option1, (int) (displayW * 0.075), (int) (displayW * 0.075), true);
		share = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.share);
		share = Bitmap.createScaledBitmap(share, (int) (displayW * 0.075), (int) (displayW * 0.075), true);
		share1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.share1);
		share1 = Bitmap.createScaledBitmap(share1, (int) (displayW * 0.075), (int) (displayW * 0.075), true);
		soundon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundon);
		soundon = Bitmap.createScaledBitmap(soundon, (int) (displayW * 0.075), (int) (displayW * 0.075), true);
		pause = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pause);
		// pause is smaller, 40 px at 801.
		pause = Bitmap.createScaledBitmap(pause, (int) (displayW * 0.05), (int) (displayW * 0.05), true);
		
		bubble = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bubul);
		// Seven cells of (int)(801*0.095) = 76 px make 532 px. The height comes from displayH
		// (0.45*481 = 216), so unlike the fish strips the cell shape changes with the screen's
		// aspect ratio.
		bubble = Bitmap.createScaledBitmap(bubble, (int) (displayW * 0.095f)*7, (int) (displayH * 0.45f), true);
	}
	/**
	 * Returns a new bitmap mirrored left to right. A scale of (-1, 1) only flips, so the result
	 * has the same width and height as img.
	 */
	private Bitmap getFlippedBitmap(Bitmap img) {
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// mirror horizontally
		matrix.setScale(-1, 1);

		// create the mirrored bitmap
		return Bitmap.createBitmap(img, 0, 0, img.getWidth(),
				img.getHeight(), matrix, true);
	}
}
