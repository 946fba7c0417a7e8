/*
 * Holds a sprite tagged with an integer type, sized as a fraction of the camera width and height.
 * Each constructor sets its own size. The first one also keeps a click sound and a caller number,
 * and adding a boolean selects the 0.0585 by 0.114 size.
 */
package com.ralmero.dessertdashfree;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Bevrage extends Sprite {

	 int type;
	 Sound clicks;
	 int my_Caller;
	public Bevrage(float pX, float pY, TextureRegion pTextureRegion,int typ,Scene Scn,Sound clik,int myCaller)
	{
		super(pX, pY, pTextureRegion);
		type=typ;
		this.setSize(SplashScreen.CAMERA_WIDTH*0.0731f,SplashScreen.CAMERA_HEIGHT*0.1703f);
		my_Caller=myCaller;
		this.clicks = clik;
	}

	
	public Bevrage(float cx, float cy, TextureRegion cream, int typ)
	{
		super (cx, cy, cream);
		type=typ;
		
		this.setSize(SplashScreen.CAMERA_WIDTH*0.0685f,SplashScreen.CAMERA_HEIGHT*0.174f);
	}

	public Bevrage(float cx, float cy, TextureRegion cream, int typ, boolean DailyDeal)
	{
		super (cx, cy, cream);
		type=typ;
		
		this.setSize(SplashScreen.CAMERA_WIDTH*0.0585f,SplashScreen.CAMERA_HEIGHT*0.114f);
		
	}
	

}
