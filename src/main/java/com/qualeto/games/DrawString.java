/*
 * Draws the in-game heads-up display: a row of star icons and two text labels along the top of the
 * screen. Three star1 icons are always drawn, and ApplicationView.arrowsNum star icons are then
 * drawn over the same slots. The labels show the current fruit count and the stored highest count.
 * Each label is drawn as an outline and then filled.
 */
package com.qualeto.games;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DrawString {
    public float blockW, blockH;
    Paint lp = new Paint();
    Paint wslp = new Paint();

    public void drawlevelandmovetext(Canvas canvas) {
        blockW = ApplicationView.blockW;
        blockH = ApplicationView.blockH;

        lp.setTypeface(AppActivity.typeface);
        wslp.setTypeface(AppActivity.typeface);
        lp.setAntiAlias(true);
        lp.setSubpixelText(true);
        lp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        lp.setStyle(Paint.Style.STROKE);
        lp.setStrokeWidth(2);
        lp.setTextSize(ApplicationView.displayH / 24);
        wslp.setTextSize(ApplicationView.displayH / 24);
        wslp.setAntiAlias(true);
        wslp.setSubpixelText(true);
        wslp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        // Icon i sits at x = 10(i + 1) + i·width, so with 40-pixel icons the slots start at 10, 60
        // and 110.
        for (int i = 0; i < 3; i++) {
            canvas.drawBitmap(LoadImage.star1, (i + 1) * 10 + LoadImage.star1.getWidth() * i,
                    ApplicationView.displayH * 0.01f, null);
        }
        // Uses the same slots as the loop above, so a count of 2 covers the first two of the three
        // icons; a count above 3 continues the row past them.
        for (int i = 0; i < ApplicationView.arrowsNum; i++) {
            canvas.drawBitmap(LoadImage.star, (i + 1) * 10 + LoadImage.star.getWidth() * i,
                    ApplicationView.displayH * 0.01f, null);
        }
        // The x offset subtracts a tenth of the width of the number alone, not the whole label, so
        // longer numbers shift the text only slightly left.
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount) + ": " + ApplicationView.fruitNum,
                (int) (ApplicationView.displayW * 0.3 - lp.measureText("" + ApplicationView.fruitNum) * 0.1),
                (float) (ApplicationView.displayH * 0.05), lp);
        // The same text and position are drawn again with the filled paint over the outline drawn
        // just before.
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruitCount) + ": " + ApplicationView.fruitNum,
                (int) (ApplicationView.displayW * 0.3 - lp.measureText("" + ApplicationView.fruitNum) * 0.1),
                (float) (ApplicationView.displayH * 0.05), wslp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruithighest) + ": " + AppActivity.highestFruit,
                (int) (ApplicationView.displayW * 0.6 - lp.measureText("" + AppActivity.highestFruit) * 0.1),
                (float) (ApplicationView.displayH * 0.05), lp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.fruithighest) + ": " + AppActivity.highestFruit,
                (int) (ApplicationView.displayW * 0.6 - lp.measureText("" + AppActivity.highestFruit) * 0.1),
                (float) (ApplicationView.displayH * 0.05), wslp);

    }
}
