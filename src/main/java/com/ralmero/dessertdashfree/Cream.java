/*
 * Sprite tagged with an integer type and sized relative to the camera. Passing any boolean selects
 * the smaller size, 0.052 by 0.11 of width and height instead of 0.072 by 0.12.
 */
package com.ralmero.dessertdashfree;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Cream extends Sprite {

	 int type;
	
	public Cream(float pX, float pY, TextureRegion pTextureRegion,int typ)
	{
		super(pX, pY, pTextureRegion);
		type=typ;
		this.setSize(SplashScreen.CAMERA_WIDTH*0.072f,SplashScreen.CAMERA_HEIGHT*0.12f);
	}
	public Cream(float pX, float pY, TextureRegion pTextureRegion,int typ, boolean dailyDeal)
	{
		super(pX, pY, pTextureRegion);
		type=typ;
		this.setSize(SplashScreen.CAMERA_WIDTH*0.052f,SplashScreen.CAMERA_HEIGHT*0.11f);
	}

}
