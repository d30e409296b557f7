/*
 * Draws a pause panel that slides down over a dimmed screen with a continue button and a home
 * button, and carries out the chosen action only after the panel has slid away. backtouch handles
 * touches while the panel is open. It rebuilds the two shared hit rectangles from the current
 * slide offset, highlights a button on press and starts the slide-out on release over a button.
 * drawbutton moves the panel one step per call, draws it, and acts on the stored touch point once
 * both slide phases are over. It then resets ApplicationView flags and its own offset so the panel
 * can open again.
 */
package com.qualeto.games;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class BackButtonPress {
    RectF rectBack;
    boolean isHomeBtnPressed, isLevelBtnPressed, isResumeBtnPressed;
    /**
     * True from construction until a release lands on a button; while true, backtouch accepts
     * touches. isSecondSliding is true during the slide-out that follows.
     */
    boolean isFirstSliding = true, isSecondSliding;
    /**
     * Built by backtouch and read by drawbutton, so backtouch must run before drawbutton reaches
     * its hit test.
     */
    static Rect resume, home;
    Paint pp, ppaint;
    /**
     * Point of the last touch, kept after release so drawbutton can tell which button ended the
     * slide-out.
     */
    int px, py;
    /**
     * Subtracted from every y coordinate of the panel, so a large value puts it above the screen
     * and a negative value pushes it below.
     */
    int slideY;
    Paint stpaint;
    static boolean isBackResume = false;
    Paint wspp;

    public BackButtonPress() {
        isHomeBtnPressed = false;
        isLevelBtnPressed = false;
        isResumeBtnPressed = false;
        pp = new Paint();
        ppaint = new Paint();
        px = 0;
        py = 0;
        // Starts one bitmap height plus a tenth of the screen above its resting place, so the
        // panel is fully off screen.
        slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);
        stpaint = new Paint();
        wspp = new Paint();
    }

    public void drawbutton(Canvas canvas) {
        float sx;// Scaled X location
        // Each frame moves the panel down by 1/32 of the screen height until the offset is no
        // longer positive; with displayH 800 and a start of 380 the offset steps 380, 355 and on
        // to 5, then stops at -20.
        if (isFirstSliding && slideY > 0) {
            slideY = (int) (slideY - ApplicationView.displayH * 0.03125f);
        }
        // The offset keeps falling until it passes minus the bitmap height plus 1.5 blocks, which
        // carries the panel off the bottom of the screen.
        if (isSecondSliding) {
            if (slideY > -(LoadImage.levelcomp.getHeight() + ApplicationView.blockH * 1.5)) {
                slideY = (int) (slideY - ApplicationView.displayH * 0.03125f);
            } else {
                if (isSecondSliding) {
                    isSecondSliding = false;
                }
            }
        }

        ppaint.setColor(Color.BLACK);
        ppaint.setAlpha(150);
        // Dims the whole screen with black at alpha 150 before the panel is drawn on top.
        canvas.drawRect(new Rect(0, 0, (int) ApplicationView.displayW, (int) ApplicationView.displayH), ppaint);
        canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.5f - LoadImage.levelcomp.getWidth() / 2, ApplicationView.displayH * 0.1f - slideY, null);
        // Left edge that centres the button bitmap horizontally; backtouch uses the same value for
        // its hit rectangles.
        sx = ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() * 0.5f;
        // The whole button bitmap is squeezed into 0.7 of its height; the destination matches the
        // hit rectangle in backtouch, so what is drawn is what can be tapped.
        if (isResumeBtnPressed)
            canvas.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
                    new Rect((int) sx, (int) (ApplicationView.displayH * 0.35 - slideY), (int) (LoadImage.menubar.getWidth() + sx), (int) (ApplicationView.displayH * 0.35 + LoadImage.menubar.getHeight() * 0.7) - slideY), null);
        else
            canvas.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
                    new Rect((int) sx, (int) (ApplicationView.displayH * 0.35 - slideY), (int) (LoadImage.menubar.getWidth() + sx), (int) (ApplicationView.displayH * 0.35 + LoadImage.menubar.getHeight() * 0.7) - slideY), null);
        if (isHomeBtnPressed) {
            canvas.drawBitmap(LoadImage.menubar1, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
                    new Rect((int) sx, (int) (ApplicationView.displayH * 0.5 - slideY), (int) (LoadImage.menubar.getWidth() + sx), (int) (ApplicationView.displayH * 0.5 + LoadImage.menubar.getHeight() * 0.7) - slideY), null);
        } else {
            canvas.drawBitmap(LoadImage.menubar, new Rect(0, 0, LoadImage.menubar.getWidth(), LoadImage.menubar.getHeight()),
                    new Rect((int) sx, (int) (ApplicationView.displayH * 0.5 - slideY), (int) (LoadImage.menubar.getWidth() + sx), (int) (ApplicationView.displayH * 0.5 + LoadImage.menubar.getHeight() * 0.7) - slideY), null);
        }
        drawLabels(canvas);
        // Runs only after a release has started the slide-out and that slide has finished, so the
        // action waits for the animation.
        if (!isSecondSliding)
            if (!isFirstSliding) {
                // Continue hands control back to the game and restores the start offset and flags
                // so the next pause slides in again.
                if (resume.contains(px, py)) {
                    ApplicationView.backmove = false;
                    ApplicationView.isBackButtonPress = false;
                    ApplicationView.isTouchEnable = true;
                    ApplicationView.isUpdate = true;
                    slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);
                    isFirstSliding = true;
                    isSecondSliding = false;
                } else if (home.contains(px, py)) {
                    ApplicationView.islevelCleared = false;
                    ApplicationView.isLevelFailed = false;
                    ApplicationView.resetGameLevel = true;
                    ApplicationView.isBackButtonPress = false;
                    ApplicationView.isTouchEnable = true;
                    ApplicationView.isPlayingMode = false;
                    ApplicationView.ishomepage = true;
                    ApplicationView.backmove = false;
                    ApplicationView.isUpdate = true;
                    slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);
                    isFirstSliding = true;
                    isSecondSliding = false;
                }

            }
    }

    /**
     * Each label is drawn twice at the same point, first as an outline with pp and then filled
     * with wspp, with each string centred on its measured width.
     */
    private void drawLabels(Canvas canvas) {
        pp.setTextSize(ApplicationView.displayH / 15);
        pp.setAntiAlias(true);
        pp.setSubpixelText(true);
        pp.setStyle(Paint.Style.STROKE);
        pp.setStrokeWidth(3);
        pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        wspp.setTextSize(ApplicationView.displayH / 15);
        wspp.setAntiAlias(true);
        wspp.setSubpixelText(true);
        wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        wspp.setTypeface(AppActivity.typeface);
        pp.setTypeface(AppActivity.typeface);
        canvas.drawText(ApplicationView.ctx.getString(R.string.pause), (float) (ApplicationView.displayW * 0.5f - pp.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5),
                (float) (ApplicationView.displayH * 0.3 - slideY), pp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.pause), (float) (ApplicationView.displayW * 0.5f - wspp.measureText(ApplicationView.ctx.getString(R.string.pause)) * 0.5),
                (float) (ApplicationView.displayH * 0.3 - slideY), wspp);

        // For the button labels the two colours swap: the outline uses the stroke colour and the
        // fill is white, the reverse of the title.
        wspp.setTextSize(ApplicationView.displayH / 22);
        pp.setTextSize(ApplicationView.displayH / 22);
        wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
        pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
        canvas.drawText(ApplicationView.ctx.getString(R.string.contInue), (float) (ApplicationView.displayW * 0.5f - pp.measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5),
                (float) (ApplicationView.displayH * 0.42 - slideY), pp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.contInue), (float) (ApplicationView.displayW * 0.5f - wspp.measureText(ApplicationView.ctx.getString(R.string.contInue)) * 0.5),
                (float) (ApplicationView.displayH * 0.42 - slideY), wspp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.home), (float) (ApplicationView.displayW * 0.5 - pp.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5),
                (float) (ApplicationView.displayH * 0.57 - slideY), pp);
        canvas.drawText(ApplicationView.ctx.getString(R.string.home), (float) (ApplicationView.displayW * 0.5 - wspp.measureText(ApplicationView.ctx.getString(R.string.home)) * 0.5),
                (float) (ApplicationView.displayH * 0.57 - slideY), wspp);
    }

    /**
     * Always returns true, so every event is reported as consumed even when the panel ignores it.
     */
    public boolean backtouch(MotionEvent event) {
        float sx;// Scaled X location    	
        sx = ApplicationView.displayW * 0.5f - LoadImage.menubar.getWidth() * 0.5f;
        // Touches count only while the panel is open, which includes the slide-in, and are ignored
        // once the slide-out has begun.
        if (isFirstSliding)
            if (!isSecondSliding) {
                // Rebuilt on each event from the current offset, so the hit areas follow the panel
                // while it is still moving.
                resume = new Rect((int) sx, (int) (ApplicationView.displayH * 0.35 - slideY), (int) (LoadImage.menubar.getWidth() + sx), (int) (ApplicationView.displayH * 0.35 + LoadImage.menubar.getHeight() * 0.7) - slideY);
                home = new Rect((int) sx, (int) (ApplicationView.displayH * 0.5 - slideY), (int) (LoadImage.menubar.getWidth() + sx), (int) (ApplicationView.displayH * 0.5 + LoadImage.menubar.getHeight() * 0.7) - slideY);
                // A press only highlights the button under the finger and commits nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    px = (int) event.getX();
                    py = (int) event.getY();
                    if (resume.contains(px, py)) {
                        isResumeBtnPressed = true;
                    } else if (home.contains(px, py)) {
                        isHomeBtnPressed = true;
                    }
                }
                // Release clears whichever highlight is set, then starts the slide-out only if the
                // finger is over a button; lifting elsewhere leaves the panel open.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    px = (int) event.getX();
                    py = (int) event.getY();
                    if (isHomeBtnPressed) {
                        isHomeBtnPressed = false;

                    } else if (isResumeBtnPressed) {
                        isResumeBtnPressed = false;
                    } else if (isLevelBtnPressed) {
                        isLevelBtnPressed = false;
                    }
                    if (resume.contains(px, py)) {
                        isFirstSliding = false;
                        isSecondSliding = true;
                    } else if (home.contains(px, py)) {
                        isFirstSliding = false;
                        isSecondSliding = true;
                    }
                }

            }

        return true;
    }

}
