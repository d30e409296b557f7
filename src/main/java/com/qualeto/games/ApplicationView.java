/*
 * Runs a bow-and-arrow shooting game on a SurfaceView. Screen size, arrow and hit counts, and the
 * page flags are static fields that the page classes also read and set. The constructor loads the
 * images, then builds the bow, arrow, background and sound. surfaceCreated starts an AppThread
 * with this view. onDraw draws the page its flags select; in play mode render draws the scene,
 * calls update to move the arrow and test for hits, and spawns ducks on a frame count.
 * onTouchEvent sends each touch to the open page first, then turns a drag into aiming the bow and
 * a release into a shot.
 */
package com.qualeto.games;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class ApplicationView extends SurfaceView implements SurfaceHolder.Callback {
	
    public static SurfaceHolder mSurfaceHolder;
    public static float displayW, displayH;
    public static float blockW;
    public static float blockH;
    public static float imageWidth;
    public static float imageHeight;
    
    /**
     * Arrows left to shoot: set to 3 by resetGameLevel, lowered by one per shot and raised by one
     * when a moving arrow hits a duck.
     */
    public static int arrowsNum=3;    
    /**
     * Hits counted this run; resetGameLevel copies it into AppActivity.highestFruit if it is
     * larger, then sets it back to 0.
     */
    public static int fruitNum=0;	
   
    public static boolean isThrough = false;
    public static boolean isTouchEnable = true;
    /**
     * Break animations added on each hit in update and painted every unpaused frame in render.
     */
    public static ArrayList<DuckBreakkAnimation> slicelist = new ArrayList<DuckBreakkAnimation>();
    public static float x_cor = 0f;
    public static float y_cor = 0f;
    static int total_score, totalCointCollected, bannerId, moves;
    static int downX, downY, upX, upY, distance, jumpCounter;
    private boolean boardShooted = false;
    private Bow bow;
    private Arrow arrow;
    private Background background;
    /**
     * Ducks now on screen; render draws them, update hit-tests them and createDuck adds and culls
     * them.
     */
    ArrayList<Duck> arr = new ArrayList();
    private int score = 0;

   
    static Context ctx;
	private AppActivity appActivity;
	 static boolean 
	 isUpdate=true,
	 isMenuBtnPressed=false,
	 isRetryBtnPressed=false,
	 ishomepage=false,
	 isPlayingMode = false,
	 isSoundOn=true,
	 islevelCleared=false,
	 isBackButtonPress=   false,
	 isLevelFailed=false,
	 isexitpage=false,
	 isReset=false,
	 isResetButton=false,
	 isOptionPage=false, 
	 isSettingPage=false,
	 isNextPageAnimation=false,
	 isNextBtnPressed=false,
	 goToNextLevel=false,
	 resetGameLevel=false,
	 backmove=false;
	 
    private SoundPool soundPool;
    private int arrowSoundID;
    
	    public ApplicationView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        ApplicationView.ctx = context;
			getHolder().addCallback(this);
	        setFocusable(true);

			DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
	ApplicationView.displayW = displayMetrics.widthPixels;
 ApplicationView.displayH = displayMetrics.heightPixels;
 ishomepage=true;
// One block is a square of a ninth... of an eleventh of the screen height, e.g. 1080 px high gives
// 1080/11 ≈ 98.2 px a side.
blockW=displayH / 11;
 blockH=blockW;
 
 	  paint = new Paint();
	    paint.setColor(Color.parseColor("#CD5C5C"));

		// Instance field initializers such as loadImage run right after super(), so the object
		// exists here; the bitmaps must load before init reads the LoadImage statics.
		loadImage.loadBitmap(context);
		init(ctx);
		lf = new LevelFailed();
		bp=new BackButtonPress();
		op=new Options();
		
		// The first call raises counter1 to 1, so the game opens with one type-1 duck.
		createDuck();	
    }
    
			/**
			 * Puts the bow and arrow on the same point, 87% across and 18% down; links the arrow
			 * to the bow and snaps it onto the string. Status 0 makes the first arrow update move
			 * it onto the bow with alpha 0.
			 */
			private void init(Context context) {

	    		ctx = context;
	        background = new Background(new PointF(0, 0), LoadImage.levelpage);
	    		getHolder().addCallback(this);
	    		bow = new Bow(new PointF(displayW * 0.87f, displayH * 0.18f), LoadImage.bowImage);
	    		arrow = new Arrow(new PointF(displayW * 0.87f, displayH * 0.18f), LoadImage.arrowImage);
	    		arrow.bow = bow;
	    		arrow.positionAccordingBow();    
	    		bow.resetForNewShoot();
	    		arrow.setStatus(0);
	    		isPathDotBig = false;
	    		//sound
	    		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
	    		arrowSoundID = soundPool.load(context, R.raw.arrowsound, 1);
	    		sound_initialization();
	    	    
	    	}
			Paint paint;
			    
			    private void sound_initialization() {

				    	// Silent and vibrate modes turn sound off and normal mode turns it on; any
				    	// other mode leaves isSoundOn as it was.
				    	if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
							isSoundOn = false;
						}
				    	if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
							isSoundOn = false;
						}
						if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
							isSoundOn = true;
						}
				    }
	 LoadImage loadImage = new LoadImage();
	 MainPage hp = new MainPage();
	 QuitePage exitPage = new QuitePage();
	 
	    SettingPage sp = new SettingPage();
	    /**
	     * render scales and translates the canvas by these values, and onTouchEvent maps touch
	     * points with the same values.
	     */
	    private float canvasScale=1, canvasX=0, canvasY=0;

	    private boolean isBrustShow = false;
	    private boolean isGameOver = false;
	    
	    AppThread thread = new AppThread();
int count=0;


/**
 * The burst image is a strip of 7 frames of equal width; framecount picks which one is drawn.
 */
int totalFrame = 7;
int framecount = 0;
int bubbleDelay = 0;
int bubbleFrameCount = 0;
int bubbleTotalFrame = 7;
Rect boardRect;
Duck specialDuck;
LevelFailed lf; 
BackButtonPress bp;
Options op;
private boolean isPathDotBig = false;
private boolean isUpDown = false;



/**
 * count rises once per call and times the work below: burst frames, duck activation every 120
 * calls and spawning every 300.
 */
protected void render(Canvas canvas) {

	count++;

	if (canvas != null) {
		canvas.scale(canvasScale, canvasScale);
		canvas.translate(canvasX, canvasY);
		canvas.clipRect(new Rect(0, 0, (int) displayW, (int) displayH));
		background.draw(canvas);

// Kept so gamePlay can draw the back-button dialog onto this same frame's canvas.
playCanvas = canvas;
		for (int i = 0; i < arr.size(); i++) {
			arr.get(i).draw(canvas);
		}
	bow.draw(canvas);
		arrow.draw(canvas);
	if(!isBackButtonPress){
		// Physics and spawning stop while the back-button dialog is open.
		update();
		if(isSoundOn){
			if(count%50==1){	
				if(isBrustShow){
					// Frame i of a strip W wide is the source span i*W/7 to (i+1)*W/7; the
					// destination is one frame centred on brustX, brustY.
					canvas.drawBitmap(LoadImage.duckbrust, new Rect(framecount*(LoadImage.duckbrust.getWidth()/totalFrame), 0, framecount*(LoadImage.duckbrust.getWidth()/totalFrame)+LoadImage.duckbrust.getWidth()/totalFrame, LoadImage.duckbrust.getHeight()), new Rect((int)(brustX-LoadImage.duckbrust.getWidth()/totalFrame/2), (int)(brustY-LoadImage.duckbrust.getHeight()/2), (int)brustX+LoadImage.duckbrust.getWidth()/totalFrame/2, (int)brustY+LoadImage.duckbrust.getHeight()/2), null);
						// The frame moves on only when count%50==1 and count%3==0 both hold, e.g.
						// count 51, 201, 351; after frame 6 the burst is hidden and reset to frame
						// 0.
						if(count%3==0){	
							if(framecount<totalFrame-1)
								framecount++;
							else{
								isBrustShow = false;
								framecount = 0;							
							}
						}

				}
			}
		}
			
		// At count 1, 121, 241 and so on, the most recently added duck is made active.
		if(count%120==1 && arr.size()>0){
			arr.get(arr.size()-1).isActive=true;
			isThrough = true;
		}
	
	
	// Ducks spawn every 300 frames and at once when none are left, but not after the level has
	// failed.
	if(count%300==0  && isLevelFailed==false)
		createDuck();
	
	if(arr.size()==0 && isLevelFailed==false)
		createDuck();
			
	for (int i = 0; i < slicelist.size(); i++) {
		slicelist.get(i).paintPieces(canvas);
	}
	
			
}
	}			

//Bubble
canvas.drawBitmap(LoadImage.bubble, new Rect( bubbleFrameCount * (LoadImage.bubble.getWidth()/bubbleTotalFrame), 0, bubbleFrameCount * (LoadImage.bubble.getWidth()/bubbleTotalFrame) + LoadImage.bubble.getWidth()/bubbleTotalFrame, LoadImage.bubble.getHeight()  ), new Rect((int)(displayW*.5), (int)(displayH*1.1-LoadImage.bubble.getHeight()), (int)(displayW*.5+LoadImage.bubble.getWidth()/bubbleTotalFrame), (int)(displayH)), null); 
canvas.drawBitmap(LoadImage.bubble, new Rect( bubbleFrameCount * (LoadImage.bubble.getWidth()/bubbleTotalFrame), 0, bubbleFrameCount * (LoadImage.bubble.getWidth()/bubbleTotalFrame) + LoadImage.bubble.getWidth()/bubbleTotalFrame, LoadImage.bubble.getHeight()  ), new Rect((int)(displayW*.2), (int)(displayH*1.1-LoadImage.bubble.getHeight()), (int)(displayW*.2+LoadImage.bubble.getWidth()/bubbleTotalFrame), (int)(displayH)), null); 
canvas.drawBitmap(LoadImage.bubble, new Rect( bubbleFrameCount * (LoadImage.bubble.getWidth()/bubbleTotalFrame), 0, bubbleFrameCount * (LoadImage.bubble.getWidth()/bubbleTotalFrame) + LoadImage.bubble.getWidth()/bubbleTotalFrame, LoadImage.bubble.getHeight()  ), new Rect((int)(displayW*.75), (int)(displayH*1.1-LoadImage.bubble.getHeight()), (int)(displayW*.75+LoadImage.bubble.getWidth()/bubbleTotalFrame), (int)(displayH)), null); 
// bubbleDelay counts calls; the bubble frame moves every 8th call and wraps after 7 frames, so one
// loop takes 56 calls. The three bubbles sit at 20%, 50% and 75% of the width, with their bottom
// edge at displayH.
bubbleDelay++;
if(bubbleDelay%8==0){
	bubbleFrameCount++;
}
if(bubbleFrameCount==bubbleTotalFrame){
	bubbleFrameCount = 0;
}

// Drawn last and from half the screen height down, so the water covers the lower half of
// everything drawn before it.
canvas.drawBitmap(LoadImage.waterTrance, 0, displayH * .50f, null);

}	

/**
 * While the arrow is not stuck, moves it one step and tests its tip against each duck's fruitRect.
 * A hit restores the heading from before the step and marks the arrow stuck. If the arrow was
 * moving, it counts the hit, records the burst point and gives the arrow back. A type-6 duck fails
 * the level; types 0 to 3 add two break animations. The duck is then removed.
 */
public void update(){
	if (!isGameOver) {
		
		if (!boardShooted) {

			arrow.update();
		}
		PointF arrowPosition = arrow.getPosition();
		float arrowPreAngle = arrow.getPreAngle();
		if (!boardShooted) {
			for (int i = 0; i < arr.size(); i++) {
				if (arr.get(i).fruitRect != null
						&& arr.get(i).fruitRect.contains((int) arrowPosition.x, (int) arrowPosition.y)) {
					arrow.setAngle(arrowPreAngle);
					boardShooted = true;
					if (arrow.getStatus() == Arrow.STATE_MOVING) {
						fruitNum++;
						brustX = arrow.getPosition().x;
						brustY = arrow.getPosition().y;
					}
					
					if (arr.get(i).index == 6) {
						isLevelFailed = true;
					} else {
						 if (arr.get(i).index == 0) 
						{
							slicelist.add(new DuckBreakkAnimation((int) arrow.getPosition().x,
									(int) arrow.getPosition().y, 1,
									LoadImage.fishgreenbackhunt));
							// Crops from the left edge of the burst strip a piece 14% of the width
							// by 10.7% of the width, e.g. 1920 px wide gives about 268 × 205 px.
							slicelist.add(new DuckBreakkAnimation((int) brustX,
									(int) brustY, 1,
									Bitmap.createBitmap(LoadImage.duckbrust, (int) (0.00f * (displayW * .14f)), 0,
											(int) (displayW * .14f), (int) (displayW * .107f))));
					
						}
					
						else if (arr.get(i).index == 1) {
							slicelist.add(new DuckBreakkAnimation((int) arrow.getPosition().x,
									(int) arrow.getPosition().y, 1,
									LoadImage.fishForwardhunt));
							slicelist.add(new DuckBreakkAnimation((int) brustX,
									(int) brustY, 1,
									Bitmap.createBitmap(LoadImage.duckbrust, (int) (0.00f * (displayW * .14f)), 0,
											(int) (displayW * .14f), (int) (displayW * .107f))));
						
						}
						else if (arr.get(i).index == 2) {
							slicelist.add(new DuckBreakkAnimation((int) arrow.getPosition().x,
									(int) arrow.getPosition().y, 1,
									LoadImage.fishPinkForwardhunt));
							slicelist.add(new DuckBreakkAnimation((int) brustX,
									(int) brustY, 1,
									Bitmap.createBitmap(LoadImage.duckbrust, (int) (0.00f * (displayW * .14f)), 0,
											(int) (displayW * .14f), (int) (displayW * .107f))));
							
						}
						
						else if (arr.get(i).index == 3) {
							slicelist.add(new DuckBreakkAnimation((int) arrow.getPosition().x,
									(int) arrow.getPosition().y, 1,
									LoadImage.fishYellowForwardhunt));
							slicelist.add(new DuckBreakkAnimation((int) brustX,
									(int) brustY, 1,
									Bitmap.createBitmap(LoadImage.duckbrust, (int) (0.00f * (displayW * .14f)), 0,
											(int) (displayW * .14f), (int) (displayW * .107f))));
							
						}
						
						
					}
					 if (arrow.getStatus() == Arrow.STATE_MOVING) {
							arrowsNum++;
							
						}
					arr.remove(arr.get(i));
				}
			}
		}	

		// Once stuck, every 5th frame pushes the arrow past the right edge, which sends it into
		// the reload branch below.
		if (boardShooted) {
			counter++;

			if (counter % 5 == 0) {

				arrowPosition.x = displayW + 10;
			}
		}

		// Only the right, bottom and top edges end a flight. If arrows remain the arrow goes back
		// on the bow and a stuck state is cleared; with 0 arrows left, leaving the screen fails
		// the level.
		if (arrowPosition.x > displayW || arrowPosition.y > displayH
				|| arrowPosition.y < 0) {
			if (arrowsNum > 0) {
				arrow.setStatus(Arrow.STATE_ON_BOW);
				arrow.positionAccordingBow();
			}

			if (boardShooted && arrow.getStatus() == Arrow.STATE_ON_BOW) {
				boardShooted = false;
			} else if (arrowsNum== 0) {
				isLevelFailed = true;
			}
		}

	} 
	
	}
	/**
	 * Marks the level failed and sets the thread's running flag to false.
	 */
	private void gameOver() {
		isLevelFailed = true;
		thread.setRunning(false);
}    
   
	 Paint p = new Paint();
										float down_x, down_y, up_x, up_y;
										float brustX, brustY;
										int angleRandom = 50, angleStart = 110;

	    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	    }

	  public void surfaceCreated(SurfaceHolder holder) {
		    	// A new AppThread is made on each surface creation, because a Java Thread cannot
		    	// be started twice; surfaceDestroyed stops and joins it.
		    	thread = new AppThread(getHolder(), this);
		       
		        thread.setRunning(true);
		      
	            thread.start();		
			}
	
		int temp = 0;
		
		@Override
		protected void onDraw(Canvas canvas) {

			super.onDraw(canvas);
			try {
				if (ishomepage) {
					hp.homepagedraw(canvas);
					
				} else if (isPlayingMode) {
					// The reset request is consumed once, before the first play frame that follows
					// it.
					if (resetGameLevel) {
						resetGameLevel = false;
						resetGameLevel();
					}
					
					 gamePlay(canvas);
				}

				// The exit, option and setting pages are drawn after the main page, so they appear
				// on top of it.
				if (isexitpage) {
					exitPage.drawexitbutton(canvas);
				}

				if (isOptionPage)
					op.drawOptionPage(canvas);
				if (isSettingPage)
					sp.settingpageDraw(canvas);

			} catch (Exception e) {
			}

		}
	
		// for drawing in game
		public void gamePlay(Canvas canvas) {
			
			// Draws the scene, then the level text, then the level-failed screen or the
			// back-button dialog over it. A failure sets backmove and clears isUpdate.
			render(canvas);
			dt.drawlevelandmovetext(canvas);
			
				if (isLevelFailed) {
					backmove=true ;
					isUpdate = false;
					lf.onlevelFailed(canvas);
				}
				if (isBackButtonPress) {
					isTouchEnable = false;
					bp.drawbutton(playCanvas);
				}
	}
   
		Canvas playCanvas;
		
		static Random random=new Random();
		
		DrawString dt = new DrawString();
		int counter = 0, counter1 = 0;
		static int levelno = 15;
		
		int speed = 180;	
		
		/**
		 * counter1%4 picks duck type 0 to 3. Each duck starts at the right edge, at a random
		 * height in the top 30% of the screen, with a speed of 180 to 239. Type 0 takes an angle
		 * from angleStart to angleStart+angleRandom-1, and the others take one 20 lower. Every 9th
		 * call adds a type-6 duck in the band from 55% to 80% of the height, e.g. counter1=36 adds
		 * both a type-0 and a type-6 duck.
		 */
		private void createDuck() {
			try {
				counter1++;

					if (counter1 % 4 == 0)
						arr.add(new Duck(displayW, random.nextInt((int) (displayH * 0.3f)), 0,
								random.nextInt(angleRandom) + angleStart, random.nextInt(60)
										+ speed, true, (displayH *0.2f )+ random.nextInt((int) (displayH *0.2f)),
								false));

					if (counter1 % 4 == 1)
						arr.add(new Duck(displayW, random.nextInt((int) (displayH * 0.3f)), 1,
								random.nextInt(angleRandom) + angleStart - 20, random.nextInt(60)
										+ speed, true, (displayH *0.2f )+ random.nextInt((int) (displayH *0.2f)),
								true));
					else if (counter1 % 4 == 2)
						arr.add(new Duck(displayW, random.nextInt((int) (displayH * 0.3f)), 2,
								random.nextInt(angleRandom) + angleStart - 20, random.nextInt(60)
										+ speed, true, (displayH *0.2f )+ random.nextInt((int) (displayH *0.2f)),
								true));
					else if (counter1 % 4 == 3)
						arr.add(new Duck(displayW, random.nextInt((int) (displayH * 0.3f)), 3,
								random.nextInt(angleRandom) + angleStart - 20, random.nextInt(60)
										+ speed,true, (displayH *0.2f )+ random.nextInt((int) (displayH *0.2f)),
								true));

				if (counter1 % 9 == 0) {
					arr.add(new Duck(displayW,random.nextInt((int) (displayH * 0.25f))+(displayH * 0.55f), 6,
							random.nextInt(angleRandom) + angleStart, random.nextInt(60)+ speed, true, random.nextInt((int) (displayH *0.3f))+(displayH *0.3f),
							false));
				}

				// for remove object from array
				int count;
				// Drops ducks that have left the screen vertically or gone more than 100 px past
				// either side.
				for (count = 0; count < arr.size(); count++) {

					if ((arr.get(count).y_cor < 0)
							|| (arr.get(count).y_cor > displayH)
							||( arr.get(count).x_cor <= -100)
							|| (arr.get(count).x_cor> displayW+100)
							) {
						arr.remove(arr.get(count));
					}

				}
			} catch (Exception e) {
				System.out.println("Eception");
			}
		}
		
		@Override
		public boolean onTouchEvent(MotionEvent event) {
		
			// Only the first open page in this order gets the touch: exit, setting, option, home,
			// back dialog.
			if (isexitpage)
				exitPage.exitTouch(event);
			else if (isSettingPage)
				sp.settingtouch(event);
			else if (isOptionPage)
				op.optionTouch(event);
			else if (ishomepage)
				hp.homeTouch(event);
			else if(isBackButtonPress)
				bp.backtouch(event);
			
			
			// Records the down and up points and passes them to the level-failed screen while it
			// is shown.
			if (isTouchEnable) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = (int) event.getX();
					downY = (int) event.getY();

					if (backmove != true) {
						downX = (int) event.getX();
						downY = (int) event.getY();
						
					}
					if (isLevelFailed)
						lf.onTouchDown(downX, downY);
					
					break;

				case MotionEvent.ACTION_UP:
					upX = (int) event.getX();
					upY = (int) event.getY();

					if (backmove == true) {
					}
					if (isLevelFailed)
						lf.onTouchUp(upX, upY);
					
					
					break;

				
				case MotionEvent.ACTION_MOVE:
					if (backmove != true) {
						

					}
					break;
				}
			}
			if(isBackButtonPress==false && isPlayingMode == true){
				// Maps the touch into game space with canvasX, canvasY and canvasScale; with the
				// defaults 1, 0 and 0 the point is unchanged.
				float x = (event.getX() - canvasX) / canvasScale;
				float y = (event.getY() - canvasY) / canvasScale;
				
				int action = event.getAction();
				// Touches count only while the arrow is on the bow and inside the aiming zone:
				// right of the bow minus one bow width, left of the screen edge and above the bow.
				// A down or move there aims and stretches the bow. An up there shoots with the
				// bow's force, resets the bow, uses one arrow and plays the shot sound at 1.5×
				// speed.
				if (arrow.getStatus() == Arrow.STATE_ON_BOW) {
					if(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_OUTSIDE && x > bow.getPosition().x-LoadImage.bowImage.getWidth() && x < displayW && y < bow.getPosition().y){
							bow.rotateAndStretch(x, y);
							arrow.positionAccordingBow();
							
						}else if(action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && x > bow.getPosition().x-LoadImage.bowImage.getWidth() && x < displayW && y < bow.getPosition().y){
						// shot arrow 
							arrow.setStatus(Arrow.STATE_MOVING);
							arrow.calculateAndSetSpeed(bow.getForce());
							bow.resetForNewShoot();
							arrowsNum--;
							isPathDotBig = false;
							
							if(isSoundOn){
							soundPool.play(arrowSoundID, 1, 1, 0, 0, 1.5f);
							}
						}
					
				}
			}
				// Returning true keeps the move and up events of the gesture coming to this view.
				return true;
		}
		
	    public void surfaceDestroyed(SurfaceHolder holder) {
	        boolean retry = true;
	        thread.setRunning(false);
	        // Sets the stop flag, then joins the thread, retrying after each interrupt until the
	        // join ends.
	        while (retry) {
	            try {
	                thread.join();
	                retry = false;
	            } catch (InterruptedException e) {
	            }
	        }
	    }
	
		static int dY = 0;

		/**
		 * Wraps level 15 back to 1; nextLevel raises levelno first, so 14 becomes 15 and then 1.
		 */
		public void gameLevel() {
			
			if(levelno==15)
			{
				 levelno=1; 
				
			}
		}

		public void nextLevel() {
			levelno++;
			// The unlocked level in AppActivity.gameLevel rises when the current level passes it.
			if (levelno > AppActivity.gameLevel)
				AppActivity.gameLevel++;
		
			gameLevel();
		}
		
		/**
		 * Restores 3 arrows, empties the duck list and narrows the launch angle to 130 to 149. It
		 * saves a new best hit count, then clears the failed, cleared, pause and touch flags.
		 */
		private void resetGameLevel() {
			gameLevel();
			arrowsNum=3;
			arr.removeAll(arr);
			angleStart = 130;
			angleRandom = 20;
			isBackButtonPress=false;
			
			if(AppActivity.highestFruit<fruitNum)
				AppActivity.highestFruit=fruitNum;
			fruitNum=0;
			isLevelFailed=false;
			islevelCleared=false;
			isUpdate=true;
			isTouchEnable=true;
			backmove=false;
		}
		
		/**
		 * Releases the sound pool, then switches to the home page while holding mSurfaceHolder's
		 * monitor.
		 */
		public void cleanUp() {
			soundPool.release();
			synchronized (mSurfaceHolder) {
				isPlayingMode = false;
				ishomepage = true;
			}
		}

}
