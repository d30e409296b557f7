/*
 * Draws a static background bitmap and, on top of it, a looping water animation. The animation is
 * cut from a four-frame sprite sheet and placed at 42% of the screen height. The frame advances
 * once every 12 draw calls.
 */
package com.qualeto.games;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

public class Background {
    private Paint paint;
    public PointF position;
    private Bitmap bitmap;
    int framecount = 0;
    int count = 0;
    int totalFrame = 4;

    public Background(PointF pos, Bitmap bmp) {
        paint = new Paint();
        position = pos;
        bitmap = bmp;

        // Filtering and dithering apply only to the background bitmap; the water frame is drawn
        // without this paint.
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, position.x, position.y, paint);
        count++;
        // current frame of the water sprite sheet
        canvas.drawBitmap(LoadImage.waterSpt, new Rect(framecount
                        * (LoadImage.waterSpt.getWidth() / totalFrame), 0,
                        (framecount + 1) * (LoadImage.waterSpt.getWidth() / totalFrame),
                        LoadImage.waterSpt.getHeight()), new Rect(0,
                        (int) (ApplicationView.displayH * 0.42f), (int) (LoadImage.waterSpt
                        .getWidth()
                        / totalFrame),
                        (int) (ApplicationView.displayH * 0.42f)
                                + LoadImage.waterSpt.getHeight()), null);

        // With 4 frames and a change every 12 calls, a full water cycle takes 48 draw calls before
        // framecount wraps to 0.
        if (count % 12 == 0) {
            if (framecount < totalFrame - 1) {
                framecount++;
            } else {
                framecount = 0;
            }
        }

    }

}
