/*
 * Shows a summary screen with label images, count texts and face icons for the excellent, good,
 * average and poor tallies, plus an overall face that pulses. The constructor sets asset paths and
 * creates the atlas list and the screen capture. loadRes then builds the font, regions and
 * sprites, lays them out, loads every collected atlas and attaches everything, and it must run
 * before reload. reload reads the four counts from SplashScreen, writes them into the texts and
 * picks the overall face from the largest count.
 */
package com.ralmero.dessertdashfree;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.ScreenCapture;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class CommentBook extends Scene

{

	Context cxt;


	public CommentBook(Context contxt )

	{

		super();
		BitmapTextureAtlasTextureRegionFactory
		.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		this.cxt =  contxt;
		// Every atlas made by the two helpers is collected here, so that loadRes can load them all
		// together once all regions exist.
		myTextures=new ArrayList<BitmapTextureAtlas>();
		scr=new ScreenCapture();


	}
	/**
	 * Creates a separate atlas of the given size, places the asset at its top-left corner and
	 * records the atlas in myTextures. The atlas is not loaded here; loadRes loads it later.
	 */
	private TextureRegion get_sprite(BitmapTextureAtlas texture,int width,int height,String asset_name)
	{

		BitmapTextureAtlas texture1 = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR);
		myTextures.add(texture1);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture1, cxt, asset_name, 0, 0);



	}
	/**
	 * Works like get_sprite but splits the image into columns by rows tiles. For example, 256 by
	 * 64 with 4 by 1 gives four frames of 64 by 64.
	 */
	private TiledTextureRegion get_animatd_sprite(BitmapTextureAtlas texture,int width,int height,int columns,int rows,String asset_name)
	{

		BitmapTextureAtlas texture1 = new BitmapTextureAtlas(width, height, TextureOptions.BILINEAR);
		myTextures.add(texture1);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture1, cxt, asset_name, 0, 0,columns, rows);



	}

	public void loadRes()
	{
		// If the click sound fails to load, the exception is caught and buttonClick stays null.
		try {
			buttonClick = SoundFactory.createSoundFromAsset(SplashScreen.eng.getSoundManager(), cxt,"click.ogg"); 
		} catch (Exception e) {
			
		}
		

		//font
	
		mFontTexture = new BitmapTextureAtlas(256,256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The font size is 2% of the camera width, so text scales with the screen. The font atlas
		// is loaded directly and not through myTextures.
		mFont = FontFactory.createFromAsset(mFontTexture, this.cxt, "ObelixProB-cyr.ttf", 0.02f*SplashScreen.CAMERA_WIDTH, true, Color.GRAY);
		
		SplashScreen.eng.getTextureManager().loadTexture(mFontTexture);
		SplashScreen.eng.getFontManager().loadFont(mFont);
		
		

		bgR=get_sprite(bgT,1024,1024,"commentbg.png");
	

		bg=new Sprite(0, 0, bgR);
		bg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);


		//text
		ExcellentR=get_sprite(ExcellentT,128,32,"excellenti.png");
		GoodR=get_sprite(GoodT,128,32,"goodi.png");
		AverageR=get_sprite(AverageT,128,32,"averagei.png");
		PoorR=get_sprite(PoorT,128,32,"poori.png");
		OverallR=get_sprite(OverallT,128,64,"overalli.png");

		Excellent=new Sprite(0, 0, ExcellentR);
		Good=new Sprite(0, 0, GoodR);
		Average=new Sprite(0, 0, AverageR);
		Poor=new Sprite(0, 0, PoorR);
		Overall=new Sprite(0, 0, OverallR);

		// Each count text holds at most five characters, so counts up to 99999 fit.
		Excellenttext=new ChangeableText(0, 0, mFont,"", 5);
		GoodText=new ChangeableText(0, 0, mFont,"",5);
		Averagetext=new ChangeableText(0, 0, mFont,"",5);
		PoorText=new ChangeableText(0, 0, mFont,"",5);

		//sprites
		ExcellentSR=get_animatd_sprite(ExcellentST,256,64,4,1,"smily.png");
		GoodSR=get_animatd_sprite(GoodST,256,64,4,1,"smily.png");
		AverageSR=get_animatd_sprite(AverageST,256,64,4,1,"smily.png");
		PoorSR=get_animatd_sprite(PoorST,256,64,4,1,"smily.png");
		OverAllSR=get_animatd_sprite(OverAllST,256,64,4,1,"smily.png");

		ExcellentS=new AnimatedSprite(0, 0, ExcellentSR);
		ExcellentS.setCurrentTileIndex(0);
		GoodS=new AnimatedSprite(0, 0, GoodSR);
		GoodS.setCurrentTileIndex(1);
		AverageS=new AnimatedSprite(0, 0, AverageSR);
		AverageS.setCurrentTileIndex(2);
		PoorS=new AnimatedSprite(0, 0, PoorSR);
		PoorS.setCurrentTileIndex(3);
		OverAllS=new AnimatedSprite(0, 0, OverAllSR);

		// Layout chains each position off earlier widths: labels first, then texts, then faces.
		// That is why it runs after every sprite exists.
		this.setPositions();
		

		// Loading runs only after every helper call, so each atlas in myTextures is loaded.
		for(int i =0 ; i<myTextures.size();i++)
		{
			SplashScreen.eng.getTextureManager().loadTexture(myTextures.get(i));
		}
		AttchChilds();
	}
	private void AttchChilds()
	{
		attachChild(bg);
		attachChild(Excellent);
		attachChild(Good);

		attachChild(Average);
		attachChild(Poor);
		attachChild(Overall);

		attachChild(Excellenttext);
		attachChild(GoodText);
		attachChild(Averagetext);
		attachChild(PoorText);

		attachChild(ExcellentS);
		attachChild(GoodS);
		attachChild(PoorS);
		attachChild(AverageS);
		attachChild(OverAllS);
		attachChild(scr);

		// Each frame moves the overall face's scale by 0.002, turning back at 1.0 or above and
		// below 0.7. Starting at 1.0 it shrinks first and takes about 150 frames to pass 0.7. The
		// step is per frame and not per second, so speed follows the frame rate.
		this.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {

				if(ScaleX >= 1.0f )
				{

					isGrowing=false;
				}
				else if(ScaleX < 0.7)
				{
					isGrowing=true;
				}
				if(isGrowing)
				{
					ScaleX += 0.002;
				}
				else
				{
					ScaleX -= 0.002;
				}

				OverAllS.setScale(ScaleX);
			}

			@Override
			public void reset() {

			}
		});


	}
	private void setPositions()
	{
		Excellent.setSize(SplashScreen.CAMERA_WIDTH*0.1333f,SplashScreen.CAMERA_HEIGHT*0.0592f);
		Good.setSize(SplashScreen.CAMERA_WIDTH*0.1333f,SplashScreen.CAMERA_HEIGHT*0.0592f);
		Average.setSize(SplashScreen.CAMERA_WIDTH*0.1333f,SplashScreen.CAMERA_HEIGHT*0.0592f);
		Poor.setSize(SplashScreen.CAMERA_WIDTH*0.1333f,SplashScreen.CAMERA_HEIGHT*0.0592f);
		Overall.setSize(SplashScreen.CAMERA_WIDTH*0.1333f,SplashScreen.CAMERA_HEIGHT*0.1185f);

		// Faces are square, with both sides taken from the camera width.
		ExcellentS.setSize(SplashScreen.CAMERA_WIDTH*0.0333f,SplashScreen.CAMERA_WIDTH*0.0333f);
		AverageS.setSize(SplashScreen.CAMERA_WIDTH*0.0333f,SplashScreen.CAMERA_WIDTH*0.0333f);
		PoorS.setSize(SplashScreen.CAMERA_WIDTH*0.0333f,SplashScreen.CAMERA_WIDTH*0.0333f);
		GoodS.setSize(SplashScreen.CAMERA_WIDTH*0.0333f,SplashScreen.CAMERA_WIDTH*0.0333f);
		OverAllS.setSize(SplashScreen.CAMERA_WIDTH*0.0633f,SplashScreen.CAMERA_WIDTH*0.0633f);


		Excellent.setPosition(SplashScreen.CAMERA_WIDTH*0.43f,SplashScreen.CAMERA_HEIGHT*0.2592f);
		Good.setPosition(SplashScreen.CAMERA_WIDTH*0.43f,SplashScreen.CAMERA_HEIGHT*0.3592f);
		Average.setPosition(SplashScreen.CAMERA_WIDTH*0.43f,SplashScreen.CAMERA_HEIGHT*0.4592f);
		Poor.setPosition(SplashScreen.CAMERA_WIDTH*0.43f,SplashScreen.CAMERA_HEIGHT*0.5592f);
		Overall.setPosition(SplashScreen.CAMERA_WIDTH*0.43f,SplashScreen.CAMERA_HEIGHT*0.7085f);




		// Each count text starts 2% of the camera width to the right of its label. With a label at
		// 0.43 and width 0.1333, that is 0.5833 of the width.
		Excellenttext.setPosition(Excellent.getX()+Excellent.getWidthScaled()+SplashScreen.CAMERA_WIDTH*0.02f, SplashScreen.CAMERA_HEIGHT*0.2592f);
		GoodText.setPosition(Good.getX()+Good.getWidthScaled()+SplashScreen.CAMERA_WIDTH*0.02f, SplashScreen.CAMERA_HEIGHT*0.3592f);
		Averagetext.setPosition(Average.getX()+Average.getWidthScaled()+SplashScreen.CAMERA_WIDTH*0.02f, SplashScreen.CAMERA_HEIGHT*0.4592f);
		PoorText.setPosition(Poor.getX()+Poor.getWidthScaled()+SplashScreen.CAMERA_WIDTH*0.02f, SplashScreen.CAMERA_HEIGHT*0.5592f);

		// Faces sit 4% of the width past their text and 0.02 of the height above the row. They use
		// each text's width at layout time, before reload fills in counts, so later counts do not
		// move them.
		ExcellentS.setPosition(Excellenttext.getX()+Excellenttext.getWidthScaled()+SplashScreen.CAMERA_WIDTH*0.04f, SplashScreen.CAMERA_HEIGHT*0.2392f);
		GoodS.setPosition(GoodText.getX()+GoodText.getWidthScaled()+SplashScreen.CAMERA_WIDTH*0.04f, SplashScreen.CAMERA_HEIGHT*0.3392f);
		AverageS.setPosition(Averagetext.getX()+Averagetext.getWidthScaled()+SplashScreen.CAMERA_WIDTH*0.04f, SplashScreen.CAMERA_HEIGHT*0.4392f);
		PoorS.setPosition(PoorText.getX()+PoorText.getWidthScaled()+SplashScreen.CAMERA_WIDTH*0.04f, SplashScreen.CAMERA_HEIGHT*0.5392f);
		OverAllS.setPosition(Overall.getX()+Overall.getWidthScaled()+SplashScreen.CAMERA_WIDTH*0.04f, SplashScreen.CAMERA_HEIGHT*0.69f);
	}

	public void reload()
	{
		// The counts are kept in fields for the comparison below, while the texts call the getters
		// again.
		excellentScore = SplashScreen.getExcellent();
		goodScore = SplashScreen.getGood();
		averageScore = SplashScreen.getAverage();
		poorScore = SplashScreen.getPoor();

		Excellenttext.setText(""+SplashScreen.getExcellent());
		GoodText.setText(""+SplashScreen.getGood());
		Averagetext.setText(""+SplashScreen.getAverage());
		PoorText.setText(""+SplashScreen.getPoor());



		//for over all smily

		if(excellentScore >= goodScore)
		{
			if(excellentScore >= averageScore)
			{
				if(excellentScore >= poorScore)
				{
					OverAllS.setCurrentTileIndex(0);
				}
				else
				{
					OverAllS.setCurrentTileIndex(3);
				}
			}
			else
			{
				if(averageScore >= poorScore)
				{
					OverAllS.setCurrentTileIndex(2);
				}
				else
				{
					OverAllS.setCurrentTileIndex(3);
				}
			}

		}
		else
		{
			if(goodScore >= averageScore)
			{
				if(goodScore >= poorScore)
				{
					OverAllS.setCurrentTileIndex(1);
				}
				else
				{
					OverAllS.setCurrentTileIndex(3);
				}
			}
			else
			{
				if(averageScore >= poorScore)
				{
					OverAllS.setCurrentTileIndex(2);
				}
				else
				{
					OverAllS.setCurrentTileIndex(3);
				}
			}


		}
	}




	//textures
	public int myTextureCount;
	/**
	 * Current scale of the overall face, changed only by the update handler.
	 */
	float ScaleX=1f;
	/**
	 * Pulse direction, set again from ScaleX on each frame before the step.
	 */
	boolean isGrowing= false;
	BitmapTextureAtlas bgT;
	TextureRegion bgR;
	TextureRegion ExcellentR;
	BitmapTextureAtlas ExcellentT;
	TextureRegion GoodR;
	BitmapTextureAtlas GoodT;
	TextureRegion AverageR;
	BitmapTextureAtlas AverageT;
	TextureRegion PoorR;
	BitmapTextureAtlas PoorT;
	TextureRegion OverallR;
	BitmapTextureAtlas OverallT;

	//textures for animated
	TiledTextureRegion ExcellentSR;
	BitmapTextureAtlas ExcellentST;
	TiledTextureRegion GoodSR;
	BitmapTextureAtlas GoodST;
	TiledTextureRegion AverageSR;
	BitmapTextureAtlas AverageST;
	TiledTextureRegion PoorSR;
	BitmapTextureAtlas PoorST;
	TiledTextureRegion OverAllSR;
	BitmapTextureAtlas OverAllST;
	//sprites
	Sprite bg;
	Sprite Excellent;
	Sprite Good;
	Sprite Average;
	Sprite Poor;
	Sprite Overall;

	//texts
	ChangeableText Excellenttext;
	ChangeableText GoodText;
	ChangeableText Averagetext;
	ChangeableText PoorText;

	//animatedsprites

	AnimatedSprite ExcellentS;
	AnimatedSprite GoodS;
	AnimatedSprite AverageS;
	AnimatedSprite PoorS;
	AnimatedSprite OverAllS;
	int excellentScore;
	int goodScore;
	int averageScore;
	int poorScore;




	ArrayList<BitmapTextureAtlas> myTextures;
	Sound buttonClick;
	
	private BitmapTextureAtlas mFontTexture;
	private Font mFont;
	
	ScreenCapture scr;
}
