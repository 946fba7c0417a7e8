package com.ralmero.dessertdashfree;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Score change popup (+5, -5, ...). It rises by 5% of the camera height and fades out over one
 * second of engine time, then hides itself. It stays attached until its layer is cleared.
 */
public class ScoreUp extends Sprite {

	float shownTime;
	float startY;

	public ScoreUp(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		startY = pY;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		shownTime += pSecondsElapsed;
		if (shownTime >= 1) {
			setVisible(false);
		} else {
			setPosition(getX(), startY - SplashScreen.CAMERA_HEIGHT * 0.05f * shownTime);
			setAlpha(1 - shownTime);
		}
	}
}
