/*
 * A sprite for the daily deal label, resized to a square 0.0766 of the camera width on each side.
 */
package com.ralmero.dessertdashfree;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DailyDealText extends Sprite {

	public DailyDealText(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.setSize(SplashScreen.CAMERA_WIDTH*0.0766f ,SplashScreen.CAMERA_WIDTH*0.0766f);
	}

}
