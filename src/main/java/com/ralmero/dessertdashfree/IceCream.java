/*
 * An ice-cream sprite that stores an integer type and sizes itself from the camera dimensions,
 * with an optional caller value.
 */
package com.ralmero.dessertdashfree;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class IceCream extends Sprite {
	int type;
	int my_Caller;
	
	public IceCream(float pX, float pY, TextureRegion pTextureRegion,
			int typ,int myCaller) 
	{
		super(pX, pY, pTextureRegion);
		type = typ;
		setSize((0.0685f) * SplashScreen.CAMERA_WIDTH,((0.1303f) * SplashScreen.CAMERA_HEIGHT));
		my_Caller= myCaller;
	}

	
	public IceCream(float cx, float cy,
			TextureRegion cream, int typ) {
		
		super(cx, cy, cream);
		type = typ;

		setSize((0.0685f) * SplashScreen.CAMERA_WIDTH,(0.1303f) * SplashScreen.CAMERA_HEIGHT);

	}
	
	
	public IceCream(float cx, float cy,
			TextureRegion cream, int typ,boolean DailyDeal) {
		
		super(cx, cy, cream);
		type = typ;

		// The overload with a boolean gives the smaller size, 0.0485 × 0.1003 of the camera,
		// instead of 0.0685 × 0.1303.
		setSize((0.0485f) * SplashScreen.CAMERA_WIDTH,(0.1003f) * SplashScreen.CAMERA_HEIGHT);

	}

}
