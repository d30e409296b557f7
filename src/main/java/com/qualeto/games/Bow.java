/*
 * Models the bow the player drags to aim: its angle, how far the string is pulled back, and the
 * string's end and centre points. rotateAndStretch turns a touch point into an angle and a clamped
 * force, then recomputes the string points that draw uses. resetForNewShoot returns the string to
 * rest. draw also counts frames while ApplicationView.isThrough is set and clears that flag after
 * eight steps.
 */
package com.qualeto.games;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public class Bow {
    /**
     * Angle in radians; draw converts it to degrees for the matrix rotation.
     */
    private float angle;
    private Bitmap bitmap;
    private float force;
    private Paint paint;
    private PointF position;
    private PointF threadCenterPoint, threadLeftPoint, threadRightPoint;
    float stretch;
    int framecount = 0;
    int count = 0;
    int totalFrame = 8;

    public Bow(PointF pos, Bitmap bmp) {
        angle = 2f;
        force = 0f;
        paint = new Paint();
        position = pos;
        bitmap = bmp;
        threadCenterPoint = new PointF();
        threadLeftPoint = new PointF();
        threadRightPoint = new PointF();
        paint.setColor(Color.YELLOW);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStrokeWidth(ApplicationView.displayW * 0.003f);
        calculateThreadPoints();
    }

    /**
     * Each point is an offset in the bow's own frame, rotated by angle about position (x cos − y
     * sin, x sin + y cos): the string ends sit at (−w/2, ∓h/2), and the centre sits at (−(w/2 +
     * force), 0), so the centre moves back along the bow's axis as force grows.
     */
    private void calculateThreadPoints() {
        // Calculating top left point of bitmap
        threadLeftPoint.x = position.x
                + ((-LoadImage.bowImage.getWidth() / 2) * (float) Math.cos(angle))
                - ((-LoadImage.bowImage.getHeight() / 2) * (float) Math.sin(angle));
        threadLeftPoint.y = position.y
                + ((-LoadImage.bowImage.getHeight() / 2) * (float) Math.cos(angle))
                + ((-LoadImage.bowImage.getWidth() / 2) * (float) Math.sin(angle));
        threadRightPoint.x = position.x
                + ((-LoadImage.bowImage.getWidth() / 2) * (float) Math.cos(angle))
                - ((LoadImage.bowImage.getHeight() / 2) * (float) Math.sin(angle));
        threadRightPoint.y = position.y
                + ((LoadImage.bowImage.getHeight() / 2) * (float) Math.cos(angle))
                + ((-LoadImage.bowImage.getWidth() / 2) * (float) Math.sin(angle));

        threadCenterPoint.x = position.x + ((float) Math.cos(angle))
                * (-(LoadImage.bowImage.getWidth() / 2 + force)) - ((float) Math.sin(angle))
                * (0);
        threadCenterPoint.y = position.y + ((float) Math.cos(angle)) * (0)
                + ((float) Math.sin(angle))
                * (-(LoadImage.bowImage.getWidth() / 2 + force));
    }

    public void draw(Canvas canvas) {
        Matrix matrix = new Matrix();
        // Translating by half the bitmap size, then rotating about position, centres the bitmap on
        // position with an extra 7 pixel shift to the left before it turns.
        matrix.setTranslate(position.x - (LoadImage.bowImage.getWidth()/2) - 7, position.y - (LoadImage.bowImage.getHeight()/2));
        matrix.postRotate((float) Math.toDegrees(angle), position.x, position.y);
        count++;
        if ((ApplicationView.isThrough)
                && (!ApplicationView.isLevelFailed)) {
            // Every third draw call advances the counter; after the eighth step it wraps to 0 and
            // clears isThrough, so the flag lasts about 24 draw calls.
            if (count % 3 == 0) {
                if (framecount < totalFrame - 1) {
                    framecount++;
                } else {
                    ApplicationView.isThrough = false;
                    framecount = 0;
                }
            }
        }
        // The string is drawn before the bitmap, so the bow image covers where they overlap.
        canvas.drawLine(threadLeftPoint.x, threadLeftPoint.y,
                threadCenterPoint.x, threadCenterPoint.y, paint);
        canvas.drawLine(threadCenterPoint.x, threadCenterPoint.y,
                threadRightPoint.x, threadRightPoint.y, paint);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    public float getAngle() {
        return angle;
    }

    public float getForce() {
        return force;
    }

    public PointF getPosition() {
        return position;
    }

    public PointF getThreadCenterPoint() {
        return threadCenterPoint;
    }

    /**
     * Also clears ApplicationView.slicelist. With force 0 the centre is the unpulled point from
     * calculateThreadPoints; the end points do not depend on force, so they stay valid.
     */
    public void resetForNewShoot() {
        ApplicationView.slicelist.clear();
        force = 0;
        threadCenterPoint.x = position.x
                + ((-LoadImage.bowImage.getWidth() / 2) * (float) Math
                .cos(angle)) - ((float) Math.sin(angle)) * (0);
        threadCenterPoint.y = position.y + ((float) Math.cos(angle)) * (0)
                + ((-LoadImage.bowImage.getWidth() / 2) * ((float) Math
                .sin(angle)));
    }

    public void rotateAndStretch(float x, float y) {
        // Creating line from touch point and fully
        // pulled thred Central point

        float lineAxisAngle;
        // Calculating slope of above line
        lineAxisAngle = (float) Math.atan2((y - position.y), (x - position.x));
        // Adding pi turns the direction from the bow toward the touch around, so the bow faces
        // away from where the string is pulled.
        lineAxisAngle = 3.141593F + lineAxisAngle;
        stretch = (float) Math.sqrt(Math.pow((x - position.x), 2) + Math.pow((y - position.y), 2));

        // For touch distance d, stretch is d - 25. d <= 74 gives stretch 49, force 20; d = 80
        // gives 55, force 26; d >= 95 gives 70, force 41.
        stretch = stretch - 25;
        if (stretch >= 70) {
            stretch = 70;
        }
        if (stretch <= 49) {
            stretch = 49;
        }
        // Force stays between 20 and 41 because stretch is clamped above.
        force = stretch - 29;
        angle = lineAxisAngle;
        calculateThreadPoints();
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setPosition(PointF pos) {
        this.position = pos;

    }
}
