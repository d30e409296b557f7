/*
 * Tracks one arrow through a small state machine. On the bow it sits 87 px along the bow's angle
 * from the bow string centre. Once moving it advances by its speed each update, and gravity bends
 * both its speed and its heading. State 3 or 0 returns it to the bow on the next update. draw
 * rotates the sprite that fits the current state about the arrow's position.
 */
package com.qualeto.games;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public class Arrow {
	public static final int PENETRATION_VALUE = 12;
	public static final int STATE_ON_BOW = 1;
	public static final int STATE_MOVING = 2;
	public static final int STATE_ON_GROUND_OR_BOARD = 3;
	public Bow bow;
	private Bitmap bitmap;
	private PointF prePosition, position, speed;
	private float angle = 0, preAngle = 0;
	private int status = STATE_ON_BOW;
	private Paint paint;
	private float alpha =1;
	
	public Arrow(PointF position, Bitmap bitmap) {
		paint = new Paint();
		prePosition = new PointF();
		this.position = new PointF();
		this.prePosition.x = this.position.x = position.x;
		this.prePosition.y = this.position.y = position.y;
		this.bitmap = bitmap;
		
		speed = new PointF(0, 0);
		
		paint.setFilterBitmap(true);
	}
	
	/**
	 * Splits the force along the angle in radians, e.g. angle π and force 30 give a speed of about
	 * (-30, 0).
	 */
	public void calculateAndSetSpeed(float force){
		speed.x = (float) Math.cos(angle) * force;
		speed.y = (float) Math.sin(angle) * force;
	}
	
	public void draw(Canvas canvas){
		Matrix matrix =new Matrix();
		// Moves the bitmap so its point (90, 6) lies on position, then turns it about position by
		// the angle in degrees.
		matrix.setTranslate(position.x-90, position.y-6);
		matrix.postRotate((float) Math.toDegrees(angle), position.x, position.y);
		paint.setAlpha((int) (alpha* 255));
		if(status == STATE_ON_GROUND_OR_BOARD){
			// In state 3, crops a strip 6.4% by 0.8% of the screen width from the bitmap, draws it
			// and recycles the copy.
			Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, (int)(ApplicationView.displayW*.064f), (int)(ApplicationView.displayW*.008));
			canvas.drawBitmap(b, matrix, null);
			b.recycle();
		}else if(status == STATE_MOVING){
			canvas.drawBitmap(LoadImage.arrowrun, matrix,null );
		}else{
			canvas.drawBitmap(bitmap, matrix,null );

		}
	}
	
	public float getAngle() {
		return angle;
	}
	
	public PointF getPosition() {
		return position;
	}
	
	public float getPreAngle() {
		return preAngle;
	}
	
	public PointF getPrePosition() {
		return prePosition;
	}
	
	public PointF getSpeed() {
		return speed;
	}
	
	public int getStatus() {
		return status;
	}
	
	/**
	 * Sets prePosition and position together, so a new flight does not start from an old previous
	 * point.
	 */
	public void positionAccordingBow(){
		angle = bow.getAngle();
		
		PointF p = bow.getThreadCenterPoint();
		prePosition.x = position.x = p.x + (float)Math.cos(angle)
				*87;
		prePosition.y = position.y = p.y + (float)Math.sin(angle)
				*87;
	}
	
	public void setAngle(float angle) {
		this.angle = angle;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	

	public void update(){
		switch (status) {
		case STATE_ON_BOW:
			positionAccordingBow();
			break;
		case STATE_MOVING:
			// Each call advances the arrow exactly one step, adding 0.5 gravity to speed.y, so the
			// hit checks see every step.
			{
				prePosition.x = position.x;
				prePosition.y = position.y;
				position.x += speed.x;
				position.y += speed.y;
				
				// ApplicationView restores this heading when the arrow hits a duck.
				preAngle = angle;
				angle = (float)Math.atan2(speed.y, speed.x);
				
				speed.y += .5;
				
				
				// Alpha drops 0.04 per step, reaching 0 after 25 steps.
				alpha = alpha- .04f;
			}
			break;
		case STATE_ON_GROUND_OR_BOARD:
			status = STATE_ON_BOW;		
			alpha = 1;
			positionAccordingBow();
			break;
		// Status 0 is set by ApplicationView.init; the arrow then moves onto the bow with alpha 0.
		case 0:
			status = STATE_ON_BOW;		
			alpha = 0;
			positionAccordingBow();
			break;

		default:
			break;
		}
	}
}
