/*
 * A sprite for one topping that stores an integer type and sizes itself to 5.93% by 10.18% of the
 * camera.
 */
package com.ralmero.dessertdashfree;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Toppings extends Sprite{

	int type;
	
	public Toppings(float pX, float pY,
			TextureRegion mTextureRegion, int typ) {
		super(pX, pY, mTextureRegion);
		type=typ;
		setSize(0.0593f*SplashScreen.CAMERA_WIDTH, 0.1018f*SplashScreen.CAMERA_HEIGHT);
	}

}
