/*
 * Builds an AndEngine store screen that turns taps on offer buttons into in-app purchase requests.
 * The constructor only stores the context and billing service and sets asset paths; loadres must
 * be called afterwards, once SplashScreen.eng exists, to create the sound, background, title and
 * four tappable offers. The two texture helpers put every atlas they create into myTextures, so
 * loadres can load them all at once before AttchChilds adds the sprites and touch areas. On
 * ACTION_DOWN each button shows tile 1; on ACTION_UP it shows tile 0, plays the click if sounds
 * are on, and requests the SKU taken from a string resource.
 */
package com.ralmero.dessertdashfree;

import android.util.Log;

import com.ralmero.dessertdashfree.inapp.VMService;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class InAppScene extends Scene {
	BitmapTextureAtlas offer5Atlas;
	TiledTextureRegion offer5Region;
	AnimatedSprite offer5;

	BitmapTextureAtlas offer4Atlas;
	TiledTextureRegion offer4Region;
	AnimatedSprite offer4;

	VMService mBillingService;
	Sprite StoreText;
	TextureRegion StoreTextRegion;
	BitmapTextureAtlas StoreTextAtlas;
	TiledTextureRegion leadofferRegion;
	/**
	 * SKU of the latest released button, overwritten just before each requestPurchase call.
	 */
	private String mSku;

	BitmapTextureAtlas offer1Atlas;
	TiledTextureRegion offer1Region;
	AnimatedSprite offer1;

	BitmapTextureAtlas offer3Atlas;
	TiledTextureRegion offer3Region;
	AnimatedSprite offer3;

	BitmapTextureAtlas offer6Atlas;
	TiledTextureRegion offer6Region;

	BitmapTextureAtlas bgAtlas;
	TextureRegion bgRegion;
	Sprite bg;
	private SplashScreen cxt;
	public int myTextureCount;
	Sound buttonClick;
	/**
	 * Each atlas made by get_sprite or get_animatd_sprite is added here, and loadres loads every
	 * entry into the engine's texture manager.
	 */
	public ArrayList<BitmapTextureAtlas> myTextures;

	public InAppScene(SplashScreen contxt, VMService billingService) {
		// These base paths are static on the factories, so every later load resolves against them:
		// "storebg.jpg" becomes gfx/storebg.jpg.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		this.cxt = contxt;
		myTextures = new ArrayList<BitmapTextureAtlas>();
		this.mBillingService = billingService;
	}

	void loadres() {

		// If the click sound fails to load, the exception is dropped and the scene still loads.
		try {
			buttonClick = SoundFactory.createSoundFromAsset(SplashScreen.eng
					.getSoundManager(), this.cxt, "click.ogg");
		} catch (Exception e) {

		}
		// The background comes from its own 1024x1024 atlas and is stretched to fill the camera.
		bgRegion = get_sprite(bgAtlas, 1024, 1024, "storebg.jpg");
		bg = new Sprite(0, 0, bgRegion);
		bg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);

		StoreTextRegion = get_sprite(StoreTextAtlas, 128, 64, "storetxt.png");
		StoreText = new Sprite(0, 0, StoreTextRegion);
		StoreText.setSize(SplashScreen.CAMERA_WIDTH * .2666f,
				SplashScreen.CAMERA_HEIGHT * .2070f);
		// Centres the title: x = half the camera width minus half the title's scaled width, with y
		// at 5.7% of the camera height.
		StoreText.setPosition(
				SplashScreen.CAMERA_WIDTH / 2 - StoreText.getWidthScaled() / 2,
				SplashScreen.CAMERA_HEIGHT * .0570f);

		// Each offer image sits in a 1024x64 atlas split into 2 columns and 1 row, giving two
		// 512x64 tiles: tile 0 is the normal look, tile 1 the pressed look.
		offer3Region = get_animatd_sprite(offer3Atlas, 1024, 64, 2, 1,
				"offer3.png");
		offer1Region = get_animatd_sprite(offer1Atlas, 1024, 64, 2, 1,
				"offer.png");
		offer4Region = get_animatd_sprite(offer4Atlas, 1024, 64, 2, 1,
				"offer2.png");
		offer5Region = get_animatd_sprite(offer5Atlas, 1024, 64, 2, 1,
				"offer1.png");
		offer6Region = get_animatd_sprite(offer6Atlas, 1024, 64, 2, 1,
				"offer6.png");

		offer1 = new AnimatedSprite(0, 0, offer1Region) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only DOWN and UP are handled; a MOVE changes nothing. Returning true consumes
				// the event in every case.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.sounds)
						buttonClick.play();
					setCurrentTileIndex(0);

					mSku = cxt.getString(R.string.offer1);
					mBillingService.requestPurchase(mSku, null);
				}
				return true;
			};
		};
		offer3 = new AnimatedSprite(0, 0, offer3Region) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.sounds)
						buttonClick.play();
					setCurrentTileIndex(0);

					mSku = cxt.getString(R.string.offer3);
					// A false return from requestPurchase leads to a toast telling the user to
					// update.
					if (!mBillingService.requestPurchase(mSku, null)) {
						SplashScreen
								.makeToast("This version does not suppost app billing. Please update your app.");
					}
				}
				return true;
			};
		};
		offer4 = new AnimatedSprite(0, 0, offer4Region) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.sounds)
						buttonClick.play();
					setCurrentTileIndex(0);

					mSku = cxt.getString(R.string.offer2);
					if (!mBillingService.requestPurchase(mSku, null)) {
						SplashScreen
								.makeToast("This version does not suppost app billing. Please update your app.");
					}
				}
				return true;
			};
		};

		offer5 = new AnimatedSprite(0, 0, offer5Region) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);

				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (Settings.sounds)
						buttonClick.play();
					setCurrentTileIndex(0);

					mSku = cxt.getString(R.string.offer1);
					if (!mBillingService.requestPurchase(mSku, null)) {
						SplashScreen
								.makeToast("This version does not suppost app billing. Please update your app.");
					}
				}
				return true;
			};
		};

		// All four buttons get the same size, 75.91% of the camera width by 16% of its height.
		offer1.setSize(SplashScreen.CAMERA_WIDTH * .7591f,
				SplashScreen.CAMERA_HEIGHT * .16f);
		offer3.setSize(SplashScreen.CAMERA_WIDTH * .7591f,
				SplashScreen.CAMERA_HEIGHT * .16f);
		offer4.setSize(SplashScreen.CAMERA_WIDTH * .7591f,
				SplashScreen.CAMERA_HEIGHT * .16f);
		offer5.setSize(SplashScreen.CAMERA_WIDTH * .7591f,
				SplashScreen.CAMERA_HEIGHT * .16f);

		// offer3's scaled width centres every button, which works because all four share one size.
		// Rows start at 25%, 35%, 45% and 55% of the camera height.
		offer1.setPosition(
				SplashScreen.CAMERA_WIDTH / 2 - offer3.getWidthScaled() / 2,
				SplashScreen.CAMERA_HEIGHT * .25f);
		offer3.setPosition(
				SplashScreen.CAMERA_WIDTH / 2 - offer3.getWidthScaled() / 2,
				SplashScreen.CAMERA_HEIGHT * .35f);
		offer4.setPosition(
				SplashScreen.CAMERA_WIDTH / 2 - offer3.getWidthScaled() / 2,
				SplashScreen.CAMERA_HEIGHT * .45f);
		offer5.setPosition(
				SplashScreen.CAMERA_WIDTH / 2 - offer3.getWidthScaled() / 2,
				SplashScreen.CAMERA_HEIGHT * .55f);

		// This must run after every get_* call above, because an atlas added to myTextures later
		// would never be loaded here.
		for (int i = 0; i < myTextures.size(); i++) {
			SplashScreen.eng.getTextureManager()
					.loadTexture(myTextures.get(i));
		}

		AttchChilds();
	}

	private void AttchChilds() {
		// With binding on, the area that got ACTION_DOWN keeps getting the events that follow, so
		// the release reaches the same button even if the finger slides off.
		this.setTouchAreaBindingEnabled(true);
		// Children draw in attach order, so the background goes first and stays behind the title
		// and offers.
		this.attachChild(bg);
		this.attachChild(StoreText);
		this.attachChild(offer1);
		this.attachChild(offer3);
		this.attachChild(offer4);
		this.attachChild(offer5);
		this.registerTouchArea(offer1);
		this.registerTouchArea(offer3);
		this.registerTouchArea(offer4);
		this.registerTouchArea(offer5);
		// The handler does nothing on update or reset.
		this.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

			}

		});
	}

	/**
	 * Reassigning the atlas parameter does not change the caller's field. The new atlas stays
	 * reachable only through myTextures.
	 */
	private TextureRegion get_sprite(BitmapTextureAtlas texture, int width,
			int height, String asset_name) {

		texture = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR);
		myTextures.add(texture);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,
				cxt, asset_name, 0, 0);

	}

	private TiledTextureRegion get_animatd_sprite(BitmapTextureAtlas texture,
			int width, int height, int columns, int rows, String asset_name) {

		texture = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR);
		myTextures.add(texture);
		// The tiled region divides the atlas into columns × rows equal tiles, starting from its
		// top-left corner.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				texture, cxt, asset_name, 0, 0, columns, rows);

	}

	/**
	 * Writes msg at debug level under the given tag.
	 */
	public void log(String tag, String msg) {
		Log.d(tag, msg);
	}

}
