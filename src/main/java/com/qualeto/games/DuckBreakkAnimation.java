/*
 * Draws an image tumbling along a DuckAnimation arc, here with one piece, turning it 3 degrees
 * further per piece on each call.
 */
package com.qualeto.games;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class DuckBreakkAnimation{
	int index,angle;
	Rotate rr =new Rotate();
	public DuckAnimation pieces [] = new DuckAnimation[1];
	Bitmap img;
	public DuckBreakkAnimation(int x, int y,int index,Bitmap img) {
		for(int i=0;i<pieces.length;i++){
			pieces[i]=new DuckAnimation(x,y,i);
		}
		this.index=index;
		this.img=img;
		angle=0;
	}
	
	/**
	 * Each piece is drawn before it is stepped, so the first call shows the start point. The
	 * rotated copy is a new bitmap on each call, and its bounds grow with rotation while it is
	 * drawn from the same top-left corner.
	 */
	protected void paintPieces(Canvas c) { 

		for(int i=0;i<pieces.length;i++){
			 c.drawBitmap(getOrientedPhoto(img, angle),pieces[i].animx,pieces[i].animy,AppActivity.bitmapPaint);
			 pieces[i].projectile_loop();
			 angle+=3;
		}
	}
	
	
	public Bitmap getOrientedPhoto(Bitmap bitmap, int orientation) {
    	int w = bitmap.getWidth();
        int h = bitmap.getHeight(); 
	    Matrix mtx = new Matrix();
	    mtx.postRotate(orientation);
	    return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
	}
	
}//*******************************************************End Class Body*******************************************************
