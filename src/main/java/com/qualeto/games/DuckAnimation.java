/*
 * Moves one point along a ballistic arc from a random upward launch; animx and animy hold the
 * integer position to draw after each step.
 */
package com.qualeto.games;

import android.graphics.Bitmap;

import java.util.Random;

public class DuckAnimation{
	public Bitmap img;  
	private float Scale_x,Scale_y;
    private int angle;
    private float velocity_x,velocity_y;
    private float theta1;
    private int power = 30;
	public int animx,animy;
	public float currX,currY;
    public static boolean isAnimation;
    static Random ranNo = new Random();
    
	DuckAnimation(int x, int y,int index) { 	
		valuesformation(x,y);
		animx=x;
		animy=y;		
	}
	
	
	public void valuesformation(int x, int y) {
		currX=x;
		currY=y;
		
    	angle = (ranNo.nextInt(360));
        // Dividing by 360 maps angles 0 to 359 onto 0 to π, so the launch always goes upward, with
        // horizontal speed within ±10 and vertical speed from 0 to 30.
        theta1 = (float) (Math.PI * angle / (360.0));
        
        Scale_x = (float) Math.cos(theta1);
        Scale_y = (float) Math.sin(theta1);
        velocity_x = Scale_x * 10;
        velocity_y = Scale_y * power;  
	}
	
	public void projectile_loop() {
		animx=(int) (currX+velocity_x);
		animy=(int) (currY-velocity_y);
		currX=animx;
		currY=animy;
		// Starting at 30, the point rises 30, 27, ... pixels per step, peaks after 10 steps, then
		// falls.
		velocity_y = velocity_y - 3;  
	}
 
}//*******************************************************End Class Body*******************************************************
