/*
 * Sprite tagged with an integer type and sized relative to the camera. The first two constructors
 * give the same 0.076 by 0.124 fraction of width and height, and the first also keeps a caller
 * number. Adding a boolean selects the smaller 0.056 by 0.104 size.
 */
package com.ralmero.dessertdashfree;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class CupCake extends Sprite {

	 int type;
	 int my_Caller;
	public CupCake(float pX, float pY, TextureRegion pTextureRegion,int typ,int caller)
	{
		super(pX, pY, pTextureRegion);
		type=typ;
		this.setSize(SplashScreen.CAMERA_WIDTH*0.076f,SplashScreen.CAMERA_HEIGHT*0.124f);
		my_Caller=caller;
	}
	public CupCake(float pX, float pY, TextureRegion pTextureRegion,int typ)
	{
		super(pX, pY, pTextureRegion);
		type=typ;
		this.setSize(SplashScreen.CAMERA_WIDTH*0.076f,SplashScreen.CAMERA_HEIGHT*0.124f);
	}
	public CupCake(float pX, float pY, TextureRegion pTextureRegion,int typ, boolean DailyDeal)
	{
		super(pX, pY, pTextureRegion);
		type=typ;
		this.setSize(SplashScreen.CAMERA_WIDTH*0.056f,SplashScreen.CAMERA_HEIGHT*0.104f);
		
	}


}
