/*
 * Shows a help screen: a single background image stretched to the camera, loaded on request and
 * released when the scene exits. The constructor sets the asset folders, Load_res loads and
 * attaches the image, and onExit frees the buffer and texture it created. Load_res must run before
 * onExit, which reads bgR and bgT.
 */
package com.ralmero.dessertdashfree;

import android.content.Context;

import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Help extends Scene
{
	BitmapTextureAtlas bgT; TextureRegion bgR; Sprite bg;
	private Context cxt;

	/**
	 * Setting base paths changes global factory state, so every later asset load in the app
	 * resolves against these folders.
	 */
	Help(Context contxt)
	{
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		cxt=contxt;
	}
	
	/**
	 * The update handler is empty, so nothing changes per frame.
	 */
	public void Load_res()
	{
		//load bg res
		bgR=get_sprite(bgT,1024,1024,"help.jpg");
		bg=new Sprite(0,0,bgR);
		bg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
		attachChild(bg);
		
		registerUpdateHandler(new IUpdateHandler()
		{
			public void reset() { }
			public void onUpdate(final float pSecondsElapsed)
			{
				 
			}
		});
	}
	
	/**
	 * Ignores its texture argument and allocates a new atlas on each call; the image is placed at
	 * atlas position 0,0.
	 */
	private TextureRegion get_sprite(BitmapTextureAtlas texture,int width,int height,String assetName)
	{
		final BitmapTextureAtlas atlas =new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR);
		bgT=atlas; // the scene's only atlas, the background's, which onExit unloads
		SplashScreen.eng.getTextureManager().loadTexture(atlas);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, cxt, assetName, 0, 0);
	}
	
	/**
	 * Frees the region's buffer first, then the atlas; if Load_res never ran, bgR is null.
	 */
	public void onExit()
	{
		BufferObjectManager.getActiveInstance().unloadBufferObject(bgR.getTextureBuffer());
		SplashScreen.eng.getTextureManager().unloadTexture(bgT);
	}
}
