/*
 * Hosts the game view, keeps level, life and best fruit count in the activity's private
 * preferences, and shows a banner and an interstitial ad. onCreate restores saved state and fills
 * the static fields that other classes read (context, audio, paint, typeface), then builds the
 * preferences helper before either ad is set up. The back button first steps back through static
 * page flags held by Options and ApplicationView, then leaves for StartActivity, either at once or
 * after the interstitial closes. onDestroy and exit both save level, life and highest.
 */
package com.qualeto.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.qualeto.games.util.ClsCommon;
import com.qualeto.games.util.SharePrefrClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AppActivity extends Activity {
	AppThread gthread;
	public static AudioManager audio;
	public static Context ctx;
	public static Paint bitmapPaint = new Paint();
	static int gameLevel;
	public static int highestFruit;
	public static boolean isPausePress = false;
	public static boolean isPowerPress = false;
	static int life;
	static Typeface typeface;
	ApplicationView gameView;
	Float screenWidth, screenHeight;

	InterstitialAd mInterstitialAd;
	AdView mAdView;
	FirebaseAnalytics mFirebaseAnalytics;

	RelativeLayout bottomlayout, rlAdContainer;
	LevelFailed levelfailed;

	SharePrefrClass sharePrefrClass;
	String defaultUrl= Data.defaultUrl;

	/**
	 * Uses the stored interstitial unit id when sharePrefrClass.isContains() is true, else the
	 * ClsCommon default, and starts loading at once, so sharePrefrClass must already exist.
	 */
	private void setupInterstitialAd() {

		mInterstitialAd = new InterstitialAd(this);
		if(sharePrefrClass.isContains())
			mInterstitialAd.setAdUnitId(sharePrefrClass.getAdvInterId());
		else
			mInterstitialAd.setAdUnitId(ClsCommon.ADV_INTERSTITIAL_ID);

		AdRequest adRequestFull = ClsCommon.GetAdRequest();
		mInterstitialAd.loadAd(adRequestFull);
		mInterstitialAd.setAdListener(new AdListener() {


			@Override
			public void onAdLoaded() {
				Log.e("onAdLoaded","onAdLoaded");
				// Code to be executed when an ad finishes loading.
				super.onAdLoaded();
			}

			@Override
			public void onAdClosed() {
				Log.e("onAdClosed","onAdClosed");
				// Code to be executed when the interstitial ad is closed.
				super.onAdClosed();

				// Closing the ad is the only step that leaves this activity after onBackPressed
				// has called show().
				Intent in = new Intent(getApplicationContext(),
						StartActivity.class);
				startActivity(in);
				AppActivity.this.finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Flags are checked in priority order. About and help return to the options page, settings
		// returns to options, options returns home, and home raises the exit page. During play it
		// marks a back press and stops updates, unless the level is cleared or failed.
		if (Options.isAboutPage) {
			Options.isAboutPage = false;
			Options.isOptionTouch = true;
		} else if (Options.isHelpPage) {
			Options.isHelpPage = false;
			Options.isOptionTouch = true;
		} else if (ApplicationView.isSettingPage) {
			ApplicationView.isSettingPage = false;
			ApplicationView.isOptionPage = true;
			Options.isOptionTouch = true;
		} else if (ApplicationView.isOptionPage) {
			ApplicationView.isOptionPage = false;
			MainPage.isHomeTouch = true;
		} else if (ApplicationView.ishomepage) {
			ApplicationView.isexitpage = true;
		}  else if (!ApplicationView.islevelCleared
				&& !ApplicationView.isLevelFailed) {
			ApplicationView.isBackButtonPress = true;
			ApplicationView.isUpdate = false;
		}

		// This runs after whichever branch above was taken, so every back press ends by leaving
		// for StartActivity. The exit is immediate unless there is a network and a loaded
		// interstitial.
		if (ClsCommon.isNetworkAvailable(AppActivity.this)) {
			Log.e("1","1");
			if (mInterstitialAd.isLoaded()) {
				Log.e("2","2");

				mInterstitialAd.show();
			} else {

				Intent in = new Intent(getApplicationContext(),
						StartActivity.class);
				startActivity(in);
				finish();
			}
		} else {
			Intent in = new Intent(getApplicationContext(),
					StartActivity.class);
			startActivity(in);
			finish();
		}
	}

	/**
	 * Needs sharePrefrClass and rlAdContainer to be set first. A click that leaves the app is
	 * logged to Firebase with the app name plus " Banner" in all three parameters.
	 */
	public void bindAdvertisement() {
		mAdView = new AdView(getApplicationContext());
		mAdView.setAdSize(AdSize.SMART_BANNER);

		Log.e("Check"," Check "+sharePrefrClass.isContains());

		if(sharePrefrClass.isContains())
			mAdView.setAdUnitId(sharePrefrClass.getAdvBannerId());
		else
			mAdView.setAdUnitId(ClsCommon.ADV_BANNER_ID);

		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();

				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getResources().getString(R.string.app_name)+ " Banner");
				bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getResources().getString(R.string.app_name)+ " Banner");
				bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getResources().getString(R.string.app_name)+ " Banner");
				mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
			}
		});
		AdRequest adRequestFull = new AdRequest.Builder().build();
		mAdView.loadAd(adRequestFull);
		rlAdContainer.addView(mAdView);

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loads before the view is built, so the static gameLevel, life and highestFruit hold
		// saved values. A missing key leaves the current value unchanged.
		getState();
		highestFruit = getHighest();
		audio = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_main);
		gameView = new ApplicationView(this, null);
		gthread = new AppThread();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setFilterBitmap(true);
		// Kept in a public static field so code outside the activity can reach the context.
		ctx = this;
		bitmapPaint.setAntiAlias(true);

		bitmapPaint.setFilterBitmap(true);
		typeface = Typeface.createFromAsset(getAssets(), "aaa.TTF");
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Screen size in pixels, boxed as Float.
		screenWidth = (float) metrics.widthPixels;
		screenHeight = (float) metrics.heightPixels;
		levelfailed = new LevelFailed(this);

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// This must come before bindAdvertisement and setupInterstitialAd, because both read
		// sharePrefrClass.
		sharePrefrClass = new SharePrefrClass(this);

		// The container must be found before bindAdvertisement, which adds the banner to it.
		rlAdContainer = findViewById(R.id.adViewBanner);
		bindAdvertisement();
		setupInterstitialAd();
	}

	/**
	 * Values are stored as strings. A missing key is skipped, and a non-numeric value makes
	 * parseInt throw NumberFormatException.
	 */
	public void getState() {

		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		if (preferences.contains("currentLevel"))
			gameLevel = Integer.parseInt(preferences.getString("currentLevel",
					null));

		if (preferences.contains("life"))
			life = Integer.parseInt(preferences.getString("life", null));

	}

	public void saveState() {
		SharedPreferences.Editor editor;
		// Stores the larger of gameLevel and ApplicationView.levelno. For example, gameLevel 5
		// with levelno 3 stores "5", and levelno 7 stores "7". Equal values take the else branch
		// with the same result.
		if (gameLevel > ApplicationView.levelno) {
			editor = getPreferences(MODE_PRIVATE).edit();
			editor.putString("currentLevel", String.valueOf(gameLevel));
			editor.commit();
		} else {
			editor = getPreferences(MODE_PRIVATE).edit();
			editor.putString("currentLevel",
					String.valueOf(ApplicationView.levelno));
			editor.commit();
		}
		// Life is written with its own editor and commit, separate from the level.
		editor = getPreferences(MODE_PRIVATE).edit();
		editor.putString("life", String.valueOf(life));
		editor.commit();
	}

	public void saveHighest(int highest) {
		SharedPreferences.Editor editor;
		editor = getPreferences(MODE_PRIVATE).edit();
		editor.putString("highest", String.valueOf(highest));
		editor.commit();
	}

	/**
	 * Returns 0 when no highest score has been saved yet.
	 */
	public int getHighest() {
		int h = 0;
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		if (preferences.contains("highest"))
			h = Integer.parseInt(preferences.getString("highest", null));

		return h;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// State is saved before the view is cleaned up and the references are dropped.
		saveState();
		saveHighest(highestFruit);
		if (gameView != null)
			gameView.cleanUp();
		gameView = null;
		gthread = null;
	}
	@Override
	protected void onPause() {
		super.onPause();
		// A pause during play sets the same flag as a back press, and updates stop in every case.
		// onResume clears only isPausePress, not isBackButtonPress or isUpdate.
		if (!ApplicationView.isLevelFailed && !ApplicationView.islevelCleared) {

			ApplicationView.isBackButtonPress = true;
		}
		isPausePress = true;
		ApplicationView.isUpdate = false;
	}
	@Override
	protected void onResume() {
		super.onResume();
		isPausePress = false;
	}
	
	
	/**
	 * Saving comes first because System.exit(0) ends the process. Any Throwable from the try block
	 * is ignored.
	 */
	public void exit() {
		saveState();
		saveHighest(highestFruit);
		try {
			System.exit(0);
			this.finalize();
		} catch (Throwable e) {
		}
		finish();
	}
}
