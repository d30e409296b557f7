package com.qualeto.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays Android's part around the app under Robolectric: the launcher's start, the game view's
 * surface, its frames and the touches sent to it.
 */
final class Host {
	private Host() {
	}

	/**
	 * Starts StartActivity from the launcher's intent and follows the intent it starts.
	 */
	static ActivityController<AppActivity> launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		return Robolectric.buildActivity(AppActivity.class, next).setup();
	}

	/**
	 * The game view that the activity's layout inflated.
	 */
	static ApplicationView gameView(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return (ApplicationView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/**
	 * Creates the view's surface through its holder's callbacks, which starts its AppThread.
	 */
	static void createSurface(ApplicationView view) {
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(view.getHolder());
	}

	static void destroySurface(ApplicationView view) {
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceDestroyed(view.getHolder());
	}

	/**
	 * Draws one frame through the view's onDraw, as its AppThread does, into a screen-sized bitmap.
	 */
	static Bitmap frame(ApplicationView view) {
		Bitmap screen = Bitmap.createBitmap((int) ApplicationView.displayW, (int) ApplicationView.displayH,
				Bitmap.Config.ARGB_8888);
		view.onDraw(new Canvas(screen));
		return screen;
	}

	static Bitmap frames(ApplicationView view, int count) {
		Bitmap last = null;
		for (int i = 0; i < count; i++)
			last = frame(view);
		return last;
	}

	static void touch(ApplicationView view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(ApplicationView view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}
}
