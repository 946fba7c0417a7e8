/*
 * Builds a scene that shows one image stretched over the whole camera area. The constructor sets
 * the asset folders and keeps the context. Load_res must then be called to create the texture,
 * sprite and handler through the engine in SplashScreen.eng, and it attaches the background.
 */
package com.ralmero.dessertdashfree;

import android.content.Context;

import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Achs extends Scene
{

	private Context cxt;


	Achs(Context contxt )

	{

		super();
		// These base paths are static on the factories, so they apply to every later asset load in
		// the app, not only to this scene.
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		this.cxt =  contxt;



	}



	public void Load_res()

	{

		bgR=get_sprite(bgT,1024,1024,"achimg.jpg");

		//background

		bg=new Sprite(0, 0, bgR);
		bg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);

		attachChild(bg);


		this.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {

			}

			@Override
			public void reset() {

			}
		});    

	}




	


	//textures

	BitmapTextureAtlas bgT;

	TextureRegion bgR;

	//sprites

	Sprite bg;
	


	/**
	 * Makes a new atlas of the given size, loads it through the engine's texture manager and
	 * places the asset at its top-left corner. The size must cover the whole image, as 1024 by
	 * 1024 does for the background.
	 */
	private TextureRegion get_sprite(BitmapTextureAtlas texture,int width,int height,String asset_name)
	{



		BitmapTextureAtlas texture1 = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR);

		SplashScreen.eng.getTextureManager().loadTexture(texture1);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture1, cxt, asset_name, 0, 0);



	}






}
