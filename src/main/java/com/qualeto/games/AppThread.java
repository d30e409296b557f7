package com.qualeto.games;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class AppThread extends Thread {

	public int FRAME_DELAY = 20;
	public long mLastTime;
	private SurfaceHolder surfaceHolder;
	ApplicationView gameView;
	private volatile boolean run = false;

	/**
	 * This constructor leaves the holder and the view unset.
	 */
	public AppThread() {

	}

	public AppThread(SurfaceHolder surfaceHolder, ApplicationView gameView) {
		this.surfaceHolder = surfaceHolder;
		this.gameView = gameView;
		ApplicationView.mSurfaceHolder = surfaceHolder;
	}

	public void setRunning(boolean run) {
		this.run = run;
	}

	public SurfaceHolder getSurfaceHolder() {
		return this.surfaceHolder;
	}

	@SuppressLint("WrongCall")
	@Override
	public void run() {
		Canvas c;
		// setRunning(false) ends the loop after the current frame.
		while (run) {
			c = null;
			long now = System.currentTimeMillis();
			// On the first pass mLastTime is 0, so the delay is negative and there is no sleep.
			// Otherwise, with the last frame at 1000 ms and now at 1005, it sleeps 15 ms to keep
			// frames about 20 ms apart.
			long delay = FRAME_DELAY + mLastTime - now;
			if (delay > 0) {
				try {
					sleep(delay);
				} catch (InterruptedException e) {

				}
			}
			mLastTime = now;

			try {
				c = this.surfaceHolder.lockCanvas(null);

				synchronized (surfaceHolder) {

					gameView.onDraw(c);
				}
				// lockCanvas can return null, and only a canvas that was actually locked may be
				// posted. c is cleared first, so a failed post is not released a second time.
				if (c != null) {
					Canvas posted = c;
					c = null;
					this.surfaceHolder.unlockCanvasAndPost(posted);
				}
			} catch (Throwable e) {
				// errors during drawing are swallowed; a canvas not yet posted is still released
				if (c != null) {
					this.surfaceHolder.unlockCanvasAndPost(c);
				}
			}

		}
	}

}
