/*
 * Moves and draws one animated sprite per draw call, with its look and path chosen by index. Index
 * 6 drifts left along a sine wave whose amplitude is re-rolled each cycle. Every other index flies
 * a projectile arc integrated with a fixed step, levels off once y_cor passes maxHeight, and has x
 * measured from the right edge when isRightDirection is set. Each call rebuilds fruitRect as the
 * hit box and steps a frame counter across a horizontal sprite sheet, reading pause and
 * screen-size state from ApplicationView and clearing its isThrough flag whenever a frame cycle
 * wraps.
 */
package com.qualeto.games;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class Duck {
    /**
     * For index 6 these are screen coordinates with y growing downward. For other indices y_cor
     * counts up from the bottom and is drawn at displayH - y_cor, and right-facing sprites are
     * drawn at displayW - x_cor.
     */
    float x_cor;
    float y_cor;
    int index;
    /**
     * Once y_cor exceeds this value, vertical position and velocity stop changing and only x keeps
     * moving, so the sprite glides level.
     */
    float maxHeight;
    Paint paint;

    double angle;
    double speed;
    double vx;
    double vy;
    double ax  = 0;
    double ay  = -1.8;	//ground gravity
    /**
     * Fixed integration step applied once per draw call, whatever the real time between frames.
     */
    double deltaTime = 0.01;
    boolean isActive;
    boolean isRightDirection;
    /**
     * framecount drives the 8-frame sheets for indices 0 and 1 and the left-facing sheet,
     * framecount2 drives the 7-frame sheets for indices 2 and 3, and framecount1 drives the
     * 7-frame sheet for index 6.
     */
    int framecount=0,framecount1=0,framecount2=0;
    /**
     * Hit box rebuilt on each draw; it covers one frame's width and only the band from a quarter
     * to two-thirds down the sprite's height.
     */
    Rect fruitRect;
    int rotateAngle=0;
    double sineAngle =0;
    /**
     * Centre and amplitude, in pixels, of the vertical wave used by index 6.
     */
    int yBase,yScale;
    int y1;
    int angleincrement =6;
    double time = 0;
    /**
     * Counts draw calls; sheet frames advance on every 5th call, or every 3rd for index 6.
     */
    int count;
    int totalFrame=8,totalFrame1=7,totalFrame2=7;



    /**
     * angle is in degrees and is split into velocity components; for example, angle 60 and speed
     * 100 give vx 50 and vy about 86.6.
     */
    public Duck(float x_cor, float y_cor, int index,double angle,double speed, boolean isActive, float maxHeight, boolean isRightDirection)
    {
        this.x_cor = x_cor;
        this.y_cor = y_cor;
        this.index = index;
        this.angle = angle;
        this.speed = speed;
        this.maxHeight =maxHeight;
        this.isActive=isActive;
        this.isRightDirection = isRightDirection;
        // yBase takes yScale's value before yScale is set
        yBase=yScale;
        yScale=40;

        vx = Math.cos(Math.PI/180*angle)*speed;
        vy = Math.sin(Math.PI/180*angle)*speed;
        paint = new Paint();
        paint.setColor(Color.parseColor("#CD5C5C"));

    }



    /**
     * For index 6, all work passes to sinMovement. Otherwise the arc is stepped unless paused, the
     * current frame and hit box are drawn, and the frame counters advance.
     */
    public  void draw(Canvas c)   {
        count++;
        if(index==6){
            sinMovement(c);
        }
        else{
            if(isRightDirection) {
                Matrix matrix = new Matrix();
                matrix.setTranslate(ApplicationView.displayW-x_cor, ApplicationView.displayH-y_cor);
                // Motion freezes while back is pressed, the level has failed or the sprite is
                // inactive, but the sprite is still drawn where it is.
                if(!ApplicationView.isBackButtonPress && isActive && !ApplicationView.isLevelFailed) {
                    // Explicit Euler step: with vy 86.6 and ay -1.8, y rises 0.866 and vy drops
                    // 0.018 per call, so vy reaches zero after about 4811 calls unless y_cor
                    // passes maxHeight first.
                    if (y_cor <= maxHeight) {
                        time += deltaTime;
                        x_cor = (float) (x_cor + (vx) * deltaTime);
                        y_cor = (float) (y_cor + (vy) * deltaTime);
                        vx += ax * deltaTime;
                        vy += ay * deltaTime;
                    }
                    else if (y_cor > maxHeight) {
                        time += deltaTime;
                        x_cor = (float) (x_cor + (vx) * deltaTime);

                        vx += ax * deltaTime;
                    }
                }
                // Right-facing sprites are drawn only for indices 1 to 3; for any other index
                // nothing is drawn and fruitRect keeps its last value.
                if(index==1){
                    fruitRect = new Rect((int) (ApplicationView.displayW - x_cor), (int) ((ApplicationView.displayH - y_cor) + LoadImage.fishForward.getHeight() / 4),
                            (int) ((ApplicationView.displayW - x_cor) + LoadImage.fishForward.getWidth() /  totalFrame),
                            (int) (ApplicationView.displayH - y_cor) + LoadImage.fishForward.getHeight() * 2 / 3);

                    // The source rectangle picks one cell of a horizontal sheet: with an
                    // 800-pixel-wide sheet and 8 frames, framecount 3 selects x 300 to 400.
                    c.drawBitmap(LoadImage.fishForward,
                            new Rect((framecount * (LoadImage.fishForward.getWidth() /  totalFrame)), 0,
                                    ((framecount+1) * (LoadImage.fishForward.getWidth() /  totalFrame)), LoadImage.fishForward.getHeight())
                            ,new Rect((int) (ApplicationView.displayW - x_cor), (int) (ApplicationView.displayH - y_cor),
                                    (int) (ApplicationView.displayW - x_cor) + LoadImage.fishForward.getWidth() / totalFrame,
                                    (int) (ApplicationView.displayH - y_cor) + LoadImage.fishForward.getHeight()), null);
                }
                else if(index==2){
                    fruitRect = new Rect((int) (ApplicationView.displayW - x_cor), (int) ((ApplicationView.displayH - y_cor) + LoadImage.fishPinkForward.getHeight() / 4),
                            (int) ((ApplicationView.displayW - x_cor) + LoadImage.fishPinkForward.getWidth() /  totalFrame2),
                            (int) (ApplicationView.displayH - y_cor) + LoadImage.fishPinkForward.getHeight() * 2 / 3);

                    c.drawBitmap(LoadImage.fishPinkForward, new Rect((framecount2 * (LoadImage.fishPinkForward.getWidth() /  totalFrame2)), 0,
                                    ((framecount2 + 1) * (LoadImage.fishPinkForward.getWidth() /  totalFrame2)), LoadImage.fishPinkForward.getHeight())
                            , new Rect((int) (ApplicationView.displayW - x_cor), (int) (ApplicationView.displayH - y_cor),
                                    (int) (ApplicationView.displayW - x_cor) + LoadImage.fishPinkForward.getWidth() / totalFrame2,
                                    (int) (ApplicationView.displayH - y_cor) + LoadImage.fishPinkForward.getHeight()), null);			 
                }
                else if(index==3){
                    fruitRect = new Rect((int) (ApplicationView.displayW - x_cor), (int) ((ApplicationView.displayH - y_cor) + LoadImage.fishYellowForward.getHeight() / 4),
                            (int) ((ApplicationView.displayW - x_cor) + LoadImage.fishYellowForward.getWidth() /  totalFrame2),
                            (int) (ApplicationView.displayH - y_cor) + LoadImage.fishYellowForward.getHeight() * 2 / 3);

                    c.drawBitmap(LoadImage.fishYellowForward,
                            new Rect((framecount2 * (LoadImage.fishYellowForward.getWidth() /  totalFrame2)), 0,
                                    ((framecount2+1) * (LoadImage.fishYellowForward.getWidth() /  totalFrame2)), LoadImage.fishYellowForward.getHeight())
                            ,new Rect((int) (ApplicationView.displayW - x_cor), (int) (ApplicationView.displayH - y_cor),
                                    (int) (ApplicationView.displayW - x_cor) + LoadImage.fishYellowForward.getWidth() / totalFrame2,
                                    (int) (ApplicationView.displayH - y_cor) + LoadImage.fishYellowForward.getHeight()), null);							 
                }

            }
            else {
                Matrix matrix = new Matrix();
                matrix.setTranslate(x_cor, ApplicationView.displayH-y_cor);
                if(!ApplicationView.isBackButtonPress && isActive &&  !ApplicationView.isLevelFailed){
                    if (y_cor <=  maxHeight) {
                        time += deltaTime;
                        x_cor = (float) (x_cor + (vx) * deltaTime);
                        y_cor = (float) (y_cor + (vy) * deltaTime);

                        vx += ax * deltaTime;

                        vy += ay * deltaTime;
                    }
                    else if (y_cor > maxHeight) {
                        time += deltaTime;
                        x_cor = (float) (x_cor + (vx) * deltaTime);

                        vx += ax * deltaTime;
                    }
                }

                // Left-facing sprites all use the green sheet with framecount and 8 frames,
                // whatever the index.
                fruitRect = new Rect((int) (x_cor), (int) ((ApplicationView.displayH - y_cor) + LoadImage.fishgreenback.getHeight() / 4),
                        (int) (x_cor + LoadImage.fishgreenback.getWidth() / totalFrame),
                        (int) (ApplicationView.displayH - y_cor) + LoadImage.fishgreenback.getHeight() * 2 / 3);


                c.drawBitmap(LoadImage.fishgreenback,
                        new Rect((framecount * (LoadImage.fishgreenback.getWidth() / totalFrame)), 0,
                                ((framecount+1) * (LoadImage.fishgreenback.getWidth() / totalFrame)), LoadImage.fishgreenback.getHeight())
                        ,new Rect((int) x_cor, (int) (ApplicationView.displayH - y_cor),
                                ((int) x_cor + LoadImage.fishgreenback.getWidth() / totalFrame),
                                (int) (ApplicationView.displayH - y_cor) + LoadImage.fishgreenback.getHeight()), null);
            }

            // Frame stepping and the rotateAngle cycle halt only on back press, so sprites keep
            // animating while inactive or after the level has failed.
            if(!ApplicationView.isBackButtonPress){                         
                if(index==1 || index==0){
                    if(count%5 == 0){                     
                        // With 8 frames and one step every 5 calls, a full cycle takes 40 calls;
                        // wrapping back to frame 0 also clears the shared isThrough flag.
                        if (framecount < totalFrame-1){
                            framecount++;				
                        }else{
                            ApplicationView.isThrough=false;
                            framecount=0;
                        }
                    }
                }
                else if(index==2 || index==3){
                    if(count%5 == 0){                     
                        if (framecount2 < totalFrame2-1){
                            framecount2++;				
                        }
                        else{
                            ApplicationView.isThrough=false;
                            framecount2=0;
                        }
                    }
                }


                if(rotateAngle<20){
                    rotateAngle++; 
                }
                else{
                    rotateAngle =0;
                }						
            }                               
        }
    }



    /**
     * Moves the sprite left 2 pixels per active call along a sine wave and draws it at (x_cor,
     * y_cor + y1), with y_cor held fixed.
     */
    public void sinMovement(Canvas c) {
        if(!ApplicationView.isBackButtonPress && isActive && !ApplicationView.isLevelFailed) {
            // The sine is subtracted because screen y grows downward: at sineAngle 90 with yScale
            // 40 and yBase 0, y1 is -40 and the sprite sits 40 pixels above y_cor.
            y1 = (int) (yBase - Math.sin(Math.toRadians(sineAngle)) * yScale);
            // sineAngle runs 0, 6, ..., 360, so one wave spans 61 calls; after the last one a new
            // amplitude from 30 to 69 is picked.
            if (sineAngle < 360) {
                sineAngle += angleincrement;
            } else {
                yScale = ApplicationView.random.nextInt(40) + 30;
                sineAngle = 0;
            }
            x_cor -= 2;
        }
        fruitRect = new Rect((int) (x_cor), (int) ((y1+y_cor) + LoadImage.enemyDuck.getHeight() / 4),
                (int) (x_cor + LoadImage.enemyDuck.getWidth() /  totalFrame1),
                (int) (y1+y_cor) + LoadImage.enemyDuck.getHeight() * 2 / 3);

        c.drawBitmap(LoadImage.enemyDuck,
                new Rect((framecount1 * (LoadImage.enemyDuck.getWidth() /  totalFrame1)), 0,
                        ((framecount1 +1) * (LoadImage.enemyDuck.getWidth() /  totalFrame1)), LoadImage.enemyDuck.getHeight())
                ,new Rect((int) x_cor, (int) (y1+y_cor),
                        (int) x_cor + LoadImage.enemyDuck.getWidth() / totalFrame1,
                        (int) (y1+y_cor)+ LoadImage.enemyDuck.getHeight())
                , null);

        // Frames advance on every 3rd call, so the 7-frame cycle takes 21 calls; the wrap clears
        // isThrough as in draw.
        if(!ApplicationView.isBackButtonPress && count%3 == 0){
            if (framecount1 < totalFrame1-1){
                framecount1++;
            }
            else {
                ApplicationView.isThrough = false;
                framecount1 = 0;
            }
        }
    }
    /**
     * Returns a new bitmap rotated by orientation degrees, sized to the rotated bounds and
     * filtered, and leaves the source unchanged.
     */
    public Bitmap getOrientedPhoto(Bitmap bitmap, int orientation) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }

}
