/*
 * Runs the app under Robolectric through Host and checks each job of the game from the outside, by
 * the static flags it sets, by field values read through reflection and by pixel colours in frames
 * drawn by hand. Every test starts from resetStaticState and then launch, because the game's state
 * lives in static fields that survive from one test to the next. The helpers build on each other:
 * play taps the home page's Play button, shoot fires one arrow, targetOnArrowPath places a fish or
 * shark one step ahead of that arrow, and loseRound chains the last two. targetOnArrowPath reads
 * the arrow while it flies, so it must follow shoot.
 */
package com.qualeto.games;

import static com.qualeto.games.Host.frame;
import static com.qualeto.games.Host.frames;
import static com.qualeto.games.Host.gameView;
import static com.qualeto.games.Host.tap;
import static com.qualeto.games.Host.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.qualeto.games.util.ClsCommon;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * One test a job of the program, through AppActivity and the game view its layout inflates, then
 * the rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/** The aiming touch: above the bow and right of its left edge. */
	static final float AIM_X = 790, AIM_Y = 10;

	/**
	 * Each launch() replaces all three fields, so tests that launch a second time go on with the
	 * newest activity and its view.
	 */
	ActivityController<AppActivity> controller;
	AppActivity activity;
	ApplicationView view;

	/**
	 * The game keeps its state in static fields, which outlive one test in the same class loader.
	 */
	@Before
	public void resetStaticState() {
		// Without this, a flag left set by an earlier test, such as isexitpage from job9 or
		// isLevelFailed from loseRound, would still hold when the next test launches.
		ApplicationView.arrowsNum = 3;
		ApplicationView.fruitNum = 0;
		ApplicationView.slicelist.clear();
		ApplicationView.isPlayingMode = false;
		ApplicationView.isSoundOn = true;
		ApplicationView.isLevelFailed = false;
		ApplicationView.islevelCleared = false;
		ApplicationView.isBackButtonPress = false;
		ApplicationView.isTouchEnable = true;
		ApplicationView.isUpdate = true;
		ApplicationView.isexitpage = false;
		ApplicationView.isOptionPage = false;
		ApplicationView.isSettingPage = false;
		ApplicationView.resetGameLevel = false;
		ApplicationView.backmove = false;
		ApplicationView.levelno = 15;
		MainPage.isHomeTouch = true;
		Options.isOptionTouch = true;
		Options.isHelpPage = false;
		Options.isAboutPage = false;
		AppActivity.gameLevel = 0;
		AppActivity.life = 0;
	}

	/**
	 * Goes through the launcher intent and StartActivity, as a device would, and then takes the
	 * game view from the layout of the AppActivity that was started.
	 */
	void launch() {
		controller = Host.launch();
		activity = controller.get();
		view = gameView(activity);
	}

	/** Taps Play on the home page and draws the round's first frame. */
	void play() {
		// Aims at the centre of the Play button: halfway across the screen and half the Play
		// bitmap's height below 0.65 of the display height. job9 taps this same point to check
		// that the exit dialog blocks it.
		tap(view, ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.65f + LoadImage.play.getHeight() / 2);
		frame(view);
	}

	void shoot() {
		// A full tap, down and then up, at the aiming point. job3 shows that the release takes
		// arrowsNum from 3 to 2.
		tap(view, AIM_X, AIM_Y);
	}

	Arrow arrow() throws Exception {
		return field(view, "arrow");
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField searches only the runtime class and not its superclasses, so the field
		// must be declared on the exact class of owner.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		// The cast is unchecked, so a wrong type only fails at the caller's assignment, as a
		// ClassCastException.
		return (T) field.get(owner);
	}

	/** Where the flying arrow will be after its next step. */
	PointF nextArrowPosition() throws Exception {
		// Adds one step of speed to the position. For example, an arrow at (700, 300) moving at
		// (-12, -4) will next be at (688, 296).
		PointF p = arrow().getPosition(), s = arrow().getSpeed();
		return new PointF(p.x + s.x, p.y + s.y);
	}

	/** Puts a still fish of the given kind (1 to 3, or 6 for a shark) where the arrow is about to be. */
	Duck targetOnArrowPath(int index) throws Exception {
		PointF next = nextArrowPosition();
		float w = ApplicationView.displayW, h = ApplicationView.displayH;
		// A shark (kind 6) is placed with its left edge 20 px before the next point and is centred
		// on it vertically. Other kinds get mirrored coordinates, width minus x and height minus
		// y, with true as the last argument. On a 1280-wide screen with next.x at 688, that x is
		// 1280 - 668 = 612.
		Duck target = index == 6
				? new Duck(next.x - 20, next.y - LoadImage.enemyDuck.getHeight() / 2, 6, 0, 0, false, 0, false)
				: new Duck(w - (next.x - 20), h - (next.y - LoadImage.fishForward.getHeight() / 2), index, 0, 0, false,
						0, true);
		// Leaves the target as the only fish, so fish already on screen cannot swim into the
		// arrow's path and change what is hit.
		view.arr.clear();
		view.arr.add(target);
		return target;
	}

	/** Sends the round over by an arrow into a shark, and lets the round-over panel slide in. */
	void loseRound() throws Exception {
		// Shoots first because targetOnArrowPath needs a flying arrow. The 35 frames give the
		// round-over panel time to slide in before job5 samples its colours.
		shoot();
		targetOnArrowPath(6);
		frames(view, 35);
	}

	static void assertColor(String what, int expected, Bitmap screen, float x, float y) {
		// Compares only red, green and blue, adding up the absolute differences between the
		// channels, and ignores alpha. Being off by 7 in each channel sums to 21 and passes; being
		// off by 8 sums to 24 and fails. The failure message shows the actual colour.
		int actual = screen.getPixel((int) x, (int) y);
		int distance = Math.abs(Color.red(actual) - Color.red(expected))
				+ Math.abs(Color.green(actual) - Color.green(expected))
				+ Math.abs(Color.blue(actual) - Color.blue(expected));
		assertTrue(what + String.format(": #%06X", actual & 0xFFFFFF), distance < 24);
	}

	@Test
	public void job1LaunchShowsTheHomePageWithItsButtonsAndTheAds() {
		// Checks that the manifest's launcher entry names StartActivity before the test launches
		// through it.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.qualeto.games");
		assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
		launch();
		assertTrue(ApplicationView.ishomepage);
		Bitmap screen = frame(view);
		float w = ApplicationView.displayW, h = ApplicationView.displayH, side = LoadImage.option.getHeight();
		// Samples points inside each control. The side buttons step down from 0.3 of the height,
		// one and a half button heights apart.
		assertColor("background", Color.parseColor("#2F7FB5"), screen, w * 0.8f, h * 0.1f);
		assertColor("Play", Color.parseColor("#2EA043"), screen, w * 0.5f, h * 0.65f + 6);
		assertColor("More", Color.parseColor("#C2185B"), screen, w * 0.02f + side / 2, h * 0.3f + 4);
		assertColor("Options", Color.parseColor("#455A64"), screen, w * 0.02f + side / 2, h * 0.3f + side * 1.5f + 4);
		assertColor("Share", Color.parseColor("#00897B"), screen, w * 0.02f + side / 2, h * 0.3f + side * 3 + 4);
		RelativeLayout banner = activity.findViewById(R.id.adViewBanner);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// The interstitial is already loaded right after launch. job8 and the no-network test
		// depend on this.
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void job2PlayStartsARoundWithThreeArrowsAndFish() {
		launch();
		// Sets a leftover score and zero arrows first, so the asserts show that Play resets them
		// rather than just keeping the starting values.
		ApplicationView.fruitNum = 5;
		ApplicationView.arrowsNum = 0;
		play();
		assertTrue(ApplicationView.isPlayingMode);
		assertFalse(ApplicationView.ishomepage);
		assertEquals(3, ApplicationView.arrowsNum);
		assertEquals(0, ApplicationView.fruitNum);
		assertFalse(view.arr.isEmpty());
	}

	@Test
	public void job3AimAndShootFiresAnArrowUnderGravityWithItsSound() throws Exception {
		launch();
		play();
		float restingAngle = arrow().getAngle();
		touch(view, MotionEvent.ACTION_DOWN, AIM_X, AIM_Y);
		assertNotEquals(restingAngle, arrow().getAngle(), 0.01f);
		// pulling farther along the same line never gives a weaker shot
		Bow bow = field(view, "bow");
		PointF at = bow.getPosition();
		// Builds the unit vector from the bow toward the aiming point. The two moves pull to 60 px
		// and then 70 px along that same line.
		float dx = AIM_X - at.x, dy = AIM_Y - at.y, d = (float) Math.hypot(dx, dy);
		touch(view, MotionEvent.ACTION_MOVE, at.x + dx * 60 / d, at.y + dy * 60 / d);
		float shortPull = bow.getForce();
		touch(view, MotionEvent.ACTION_MOVE, at.x + dx * 70 / d, at.y + dy * 70 / d);
		assertTrue(bow.getForce() >= shortPull);
		touch(view, MotionEvent.ACTION_UP, AIM_X, AIM_Y);
		assertEquals(2, ApplicationView.arrowsNum);
		assertEquals(Arrow.STATE_MOVING, arrow().getStatus());
		SoundPool sounds = field(view, "soundPool");
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.arrowsound));
		// Removes the fish so the arrow flies freely. One frame must move the arrow left and add
		// 0.5 to its vertical speed.
		view.arr.clear();
		float speedY = arrow().getSpeed().y, x = arrow().getPosition().x;
		Bitmap screen = frame(view);
		assertTrue(arrow().getPosition().x < x);
		assertEquals(speedY + 0.5f, arrow().getSpeed().y, 0.001f);
		// the top bar's third arrow slot is empty
		float star = LoadImage.star.getWidth();
		// The top bar's arrow slots are about a star's width apart, starting near x 20. After one
		// shot, the second slot stays yellow and the third turns grey.
		assertColor("arrow left", Color.parseColor("#FFC107"), screen, 20 + star * 1.5f, ApplicationView.displayH * 0.01f + star / 2);
		assertColor("arrow spent", Color.parseColor("#8A8A8A"), screen, 30 + star * 2.5f, ApplicationView.displayH * 0.01f + star / 2);
	}

	@Test
	public void job4HittingAFishScoresAndGivesTheArrowBack() throws Exception {
		launch();
		play();
		shoot();
		// One frame after a kind-2 fish is hit, the score is 1 and the arrow count is back to 3
		// from 2. slicelist holds two entries, and their first piece must move on the next frame.
		Duck fish = targetOnArrowPath(2);
		frame(view);
		assertEquals(1, ApplicationView.fruitNum);
		assertEquals(3, ApplicationView.arrowsNum);
		assertFalse(view.arr.contains(fish));
		assertEquals(2, ApplicationView.slicelist.size());
		DuckAnimation piece = ApplicationView.slicelist.get(0).pieces[0];
		int x = piece.animx, y = piece.animy;
		frame(view);
		assertTrue(piece.animx != x || piece.animy != y);
		assertFalse(ApplicationView.isLevelFailed);
	}

	@Test
	public void job5AnArrowInASharkEndsTheRoundWithThePanel() throws Exception {
		launch();
		play();
		loseRound();
		assertTrue(ApplicationView.isLevelFailed);
		Bitmap screen = frame(view);
		// Retry sits right of the centre at 0.55 of the width and Home sits left at 0.45, both at
		// 0.6 of the height. job6 taps just inside these points.
		float w = ApplicationView.displayW, h = ApplicationView.displayH, side = LoadImage.retry.getWidth();
		assertColor("panel", Color.parseColor("#F3DDB0"), screen, w * 0.25f, h * 0.2f);
		assertColor("Retry", Color.parseColor("#7B3FB2"), screen, w * 0.55f + side / 2, h * 0.6f + 10);
		assertColor("Home", Color.parseColor("#1F6FB2"), screen, w * 0.45f - side / 2, h * 0.6f + 10);
	}

	@Test
	public void job6RetryStartsANewRoundAndKeepsTheBestScore() throws Exception {
		launch();
		// The best score is set below the score given after the loss, so that the assert can tell
		// whether Retry raised the best score to 4.
		AppActivity.highestFruit = 2;
		play();
		loseRound();
		ApplicationView.fruitNum = 4;
		// Taps 5 px inside Retry, then draws 40 frames so the panel can leave before the new round
		// is checked.
		tap(view, ApplicationView.displayW * 0.55f + 5, ApplicationView.displayH * 0.6f + 10);
		frames(view, 40);
		assertFalse(ApplicationView.isLevelFailed);
		assertTrue(ApplicationView.isPlayingMode);
		assertEquals(4, AppActivity.highestFruit);
		assertEquals(0, ApplicationView.fruitNum);
		assertEquals(3, ApplicationView.arrowsNum);

		loseRound();
		tap(view, ApplicationView.displayW * 0.45f - 5, ApplicationView.displayH * 0.6f + 10);
		frames(view, 40);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
	}

	@Test
	public void job7PauseStopsTheRoundUntilContinueOrHome() throws Exception {
		launch();
		play();
		// controller.pause() goes through the activity's onPause. fish.time, compared across one
		// frame, shows that the round stands still. Continue sits at 0.35 of the height and Home
		// at 0.5.
		Duck fish = view.arr.get(0);
		controller.pause();
		assertTrue(ApplicationView.isBackButtonPress);
		frames(view, 35);
		double swum = fish.time;
		Bitmap screen = frame(view);
		assertEquals(swum, fish.time, 0);
		assertColor("pause panel", Color.parseColor("#F3DDB0"), screen, ApplicationView.displayW * 0.3f,
				ApplicationView.displayH * 0.2f);
		tap(view, ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.35f + 20);
		frames(view, 40);
		assertFalse(ApplicationView.isBackButtonPress);
		assertTrue(ApplicationView.isTouchEnable);
		frame(view);
		assertTrue(fish.time > swum);

		controller.pause();
		frames(view, 35);
		tap(view, ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.5f + 20);
		frames(view, 40);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
	}

	@Test
	public void job8BackKeyStepsBackAndLeavesForStartActivityAfterTheInterstitial() {
		launch();
		// Opens Help over Options with Settings also flagged, so that each back press below peels
		// off one layer: Help, then Settings, then Options, then the home page's exit dialog, and
		// finally, during play, the pause panel.
		ApplicationView.isOptionPage = true;
		ApplicationView.isSettingPage = true;
		Options.isHelpPage = true;
		Options.isOptionTouch = false;
		activity.onBackPressed();
		assertFalse(Options.isHelpPage);
		assertTrue(Options.isOptionTouch);
		// the interstitial was shown, and its closing left for StartActivity
		assertFalse(activity.mInterstitialAd.isLoaded());
		assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		Options.isOptionTouch = false;
		activity.onBackPressed();
		assertFalse(ApplicationView.isSettingPage);
		assertTrue(ApplicationView.isOptionPage);
		assertTrue(Options.isOptionTouch);
		MainPage.isHomeTouch = false;
		activity.onBackPressed();
		assertFalse(ApplicationView.isOptionPage);
		assertTrue(MainPage.isHomeTouch);
		activity.onBackPressed();
		assertTrue(ApplicationView.isexitpage);
		ApplicationView.isexitpage = false;
		play();
		activity.onBackPressed();
		assertTrue(ApplicationView.isBackButtonPress);
		assertFalse(ApplicationView.isUpdate);
		// getNextStartedActivity removes each intent as it reads it, so this is a second start of
		// StartActivity, made by the back press during play.
		assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/** Records the call to exit() instead of ending the process. */
	public static class ExitRecordingActivity extends AppActivity {
		/**
		 * Set by exit() in place of ending the process, so the test can still check that the Yes
		 * button was acted on.
		 */
		boolean exited;

		@Override
		public void exit() {
			exited = true;
		}
	}

	@Test
	public void job9ExitDialogTakesTheTouchesNoClosesItYesExits() {
		launch();
		activity.onBackPressed();
		assertTrue(ApplicationView.isexitpage);
		Bitmap screen = frame(view);
		float w = ApplicationView.displayW, h = ApplicationView.displayH;
		// Samples the Yes button at 0.1 of its width in from its left edge, which is at half the
		// screen width minus half the bitmap width, and 4 px below its top.
		assertColor("Yes", Color.parseColor("#2E8B57"), screen, w * 0.5f - LoadImage.menubar.getWidth() * 0.4f, h * 0.35f + 4);
		// the Play button under the dialog does not start a round
		tap(view, w * 0.5f, h * 0.65f + LoadImage.play.getHeight() / 2);
		assertFalse(ApplicationView.isPlayingMode);
		tap(view, w * 0.5f, h * 0.5f + 20);
		assertFalse(ApplicationView.isexitpage);

		// A second activity, built without an intent. The test forces isexitpage on because the
		// static flag is shared by every game view.
		ExitRecordingActivity exiting = Robolectric.buildActivity(ExitRecordingActivity.class).setup().get();
		ApplicationView.isexitpage = true;
		tap(gameView(exiting), w * 0.5f, h * 0.35f + 20);
		assertTrue(exiting.exited);
	}

	@Test
	public void job10OptionsOpensHelpAboutAndSettings() {
		launch();
		float w = ApplicationView.displayW, h = ApplicationView.displayH, side = LoadImage.option.getHeight();
		// The Options button is the second side button. It spans from 1.5 to 2.5 button heights
		// below 0.3 of the height, so a tap at 2 heights hits its middle.
		tap(view, w * 0.02f + side / 2, h * 0.3f + side * 2);
		assertTrue(ApplicationView.isOptionPage);
		assertFalse(MainPage.isHomeTouch);
		Bitmap screen = frame(view);
		assertColor("Help", Color.parseColor("#2E8B57"), screen, w * 0.5f - LoadImage.menubar.getWidth() * 0.4f, h * 0.35f + 4);
		tap(view, w * 0.5f, h * 0.35f + 20);
		assertTrue(Options.isHelpPage);
		assertFalse(Options.isOptionTouch);
		screen = frame(view);
		// The same point that showed the Help button now shows the panel's colour, because the
		// Help page draws text and no buttons.
		assertColor("help text, no buttons", Color.parseColor("#F3DDB0"), screen, w * 0.5f - LoadImage.menubar.getWidth() * 0.4f, h * 0.35f + 4);
		// The test clears the flags by hand in place of a back press, so the next button answers
		// again.
		Options.isHelpPage = false;
		Options.isOptionTouch = true;
		tap(view, w * 0.5f, h * 0.5f + 20);
		assertTrue(Options.isAboutPage);
		Options.isAboutPage = false;
		Options.isOptionTouch = true;
		tap(view, w * 0.5f, h * 0.65f + 20);
		assertTrue(ApplicationView.isSettingPage);
		assertTrue(ApplicationView.isOptionPage);
	}

	@Test
	public void job11SettingsTurnsSoundOffAndOnAndSoundStartsFromTheRingerMode() {
		// Sound is forced off before launch. With the default ringer mode, launch turns it back
		// on, and a later launch under silent mode leaves it off.
		ApplicationView.isSoundOn = false;
		launch();
		assertTrue(ApplicationView.isSoundOn);
		ApplicationView.isOptionPage = true;
		// A tap 20 px below 0.65 of the height lands on the Settings button. A tap 20 px below 0.4
		// lands on the sound button, whose top is at 0.4.
		tap(view, ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.65f + 20);
		assertTrue(ApplicationView.isSettingPage);
		frame(view);
		tap(view, ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.4f + 20);
		assertFalse(ApplicationView.isSoundOn);
		tap(view, ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.4f + 20);
		assertTrue(ApplicationView.isSoundOn);

		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		launch();
		assertFalse(ApplicationView.isSoundOn);
	}

	@Test
	public void job12BestLevelAndLifeAreSavedAndReadBack() {
		launch();
		// Starts the view's AppThread, and ends it before the activity is torn down. The values
		// are zeroed after teardown, so the asserts after relaunch can only pass if they were
		// saved and read back.
		Host.createSurface(view);
		AppActivity.highestFruit = 9;
		AppActivity.gameLevel = 7;
		ApplicationView.levelno = 3;
		AppActivity.life = 2;
		Host.destroySurface(view);
		controller.pause().stop().destroy();
		AppActivity.highestFruit = 0;
		AppActivity.gameLevel = 0;
		AppActivity.life = 0;
		launch();
		assertEquals(9, AppActivity.highestFruit);
		assertEquals(7, AppActivity.gameLevel);
		assertEquals(2, AppActivity.life);
	}

	@Test
	public void job13BannerClickLogsTheAnalyticsEvent() {
		launch();
		ShadowLog.clear();
		// The log is cleared so that the first FirebaseAnalytics entry comes from this click. The
		// event must be add_to_cart, with each item field set to the app name followed by "
		// Banner".
		activity.mAdView.performClick();
		String banner = activity.getString(R.string.app_name) + " Banner";
		String logged = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
		assertTrue(logged, logged.startsWith("add_to_cart "));
		assertTrue(logged, logged.contains("item_id=" + banner));
		assertTrue(logged, logged.contains("item_name=" + banner));
		assertTrue(logged, logged.contains("content_type=" + banner));
	}

	@Test
	public void job14StoredAdUnitIdsTakePriorityOnlyWhenBothAreStored() {
		launch();
		assertEquals(ClsCommon.ADV_BANNER_ID, activity.mAdView.getAdUnitId());
		assertEquals(ClsCommon.ADV_INTERSTITIAL_ID, activity.mInterstitialAd.getAdUnitId());

		android.content.SharedPreferences stored = RuntimeEnvironment.getApplication()
				.getSharedPreferences("advertisement", Context.MODE_PRIVATE);
		// Stores only the banner id, so isContains is false and the built-in ids stay in use.
		// commit writes at once, before the next launch reads the preferences.
		stored.edit().putString("advBannerId", "stored-banner").commit();
		launch();
		assertEquals(ClsCommon.ADV_BANNER_ID, activity.mAdView.getAdUnitId());

		stored.edit().putString("advInterId", "stored-inter").commit();
		launch();
		assertEquals("stored-banner", activity.mAdView.getAdUnitId());
		assertEquals("stored-inter", activity.mInterstitialAd.getAdUnitId());
	}

	// The rules the jobs rest on.

	@Test
	public void touchesOutsideTheAimAreaNeitherAimNorShoot() throws Exception {
		launch();
		play();
		float angle = arrow().getAngle();
		// One tap is at the aiming x but halfway down, and the other is at the aiming y but
		// halfway across. Neither may change the arrow count, the arrow's state or its angle.
		tap(view, AIM_X, ApplicationView.displayH * 0.5f);
		tap(view, ApplicationView.displayW * 0.5f, AIM_Y);
		assertEquals(3, ApplicationView.arrowsNum);
		assertEquals(Arrow.STATE_ON_BOW, arrow().getStatus());
		assertEquals(angle, arrow().getAngle(), 0);
	}

	@Test
	public void noArrowSoundWhileSoundIsOff() throws Exception {
		launch();
		play();
		ApplicationView.isSoundOn = false;
		shoot();
		assertEquals(2, ApplicationView.arrowsNum);
		SoundPool sounds = field(view, "soundPool");
		assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.arrowsound));
	}

	@Test
	public void anArrowLeavingTheScreenReturnsToTheBowUntilNoneAreLeft() throws Exception {
		launch();
		play();
		for (int shot = 1; shot <= 3; shot++) {
			shoot();
			view.arr.clear();
			// Draws at most 60 frames, stopping once the arrow leaves the moving state or the
			// round fails. Each shot takes one arrow away, and only the third shot ends the round.
			for (int i = 0; i < 60 && arrow().getStatus() == Arrow.STATE_MOVING && !ApplicationView.isLevelFailed; i++)
				frame(view);
			assertEquals(3 - shot, ApplicationView.arrowsNum);
			assertEquals(shot == 3, ApplicationView.isLevelFailed);
		}
	}

	@Test
	public void backKeyWithoutNetworkLeavesAtOnceAndKeepsTheInterstitial() {
		launch();
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		// A null active network makes ClsCommon.isNetworkAvailable false, so the back press leaves
		// without showing the interstitial.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		activity.onBackPressed();
		assertTrue(activity.mInterstitialAd.isLoaded());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pausingAfterTheRoundIsOverShowsNoPausePanel() throws Exception {
		launch();
		play();
		loseRound();
		controller.pause();
		assertFalse(ApplicationView.isBackButtonPress);
		assertTrue(ApplicationView.isTouchEnable);
	}

	@Test
	public void theHigherOfTheUnlockedAndCurrentLevelIsSaved() {
		launch();
		// With gameLevel 3 and levelno 5, the value read back is 5. With gameLevel 6 and levelno
		// still 5, the value read back is 6.
		AppActivity.gameLevel = 3;
		ApplicationView.levelno = 5;
		activity.saveState();
		AppActivity.gameLevel = 0;
		activity.getState();
		assertEquals(5, AppActivity.gameLevel);
		AppActivity.gameLevel = 6;
		activity.saveState();
		AppActivity.gameLevel = 0;
		activity.getState();
		assertEquals(6, AppActivity.gameLevel);
	}

	@Test
	public void optionButtonsDoNotAnswerWhileAPageIsOpen() {
		launch();
		ApplicationView.isOptionPage = true;
		Options.isHelpPage = true;
		Options.isOptionTouch = false;
		// This tap is on the Settings button, but isOptionTouch is false, so optionTouch returns
		// before it tests any button.
		tap(view, ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.65f + 20);
		assertFalse(ApplicationView.isSettingPage);
		// a release away from every button opens nothing
		Options.isHelpPage = false;
		Options.isOptionTouch = true;
		// At (5, 5) no button contains the point, so hit stays -1 and isOptionTouch is never
		// cleared.
		tap(view, 5, 5);
		assertTrue(Options.isOptionTouch);
		assertFalse(Options.isAboutPage || Options.isHelpPage || ApplicationView.isSettingPage);
	}
}
