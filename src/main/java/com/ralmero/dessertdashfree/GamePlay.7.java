package com.ralmero.dessertdashfree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import com.ralmero.dynamicads.TenlogixAds;
import java.util.ArrayList;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * GamePlay activity: scene loading loop, topping placement, the unlock and
 * store dialogs, and pausing and resuming play.
 */
public class GamePlay extends LayoutGameActivity {
	String AdPlace="GamePlay";
	ArrayList<BitmapTextureAtlas> myTextures;
	public int myTextureCount;
	boolean isLoaded=false;

	private int CAMERA_WIDTH;
	private int CAMERA_HEIGHT;

	ArrayList<Customer> Customers;
	CupCakeOrder CakeOrder;

	float x, y;
	float ToppingOrderX, ToppingOrderY;
	private boolean isPaused ;

	Sprite Loading;
	int Exint, GoodInt, AverageInt, PoorInt;
	Scene LoadingScene;
	AnimatedSprite Resume;
	Scene MyScene;
	boolean deal_Set=false, Tutorial_Flag=true;

	DailyDeals myDailyDeal;
	
	AnimatedSprite SmileyMain;
	AnimatedSprite Tarrow;
	AnimatedSprite TrashArrow;

	long pause_start_time;
	long pause_mili_secs=0L;


	@Override
	public Scene onLoadScene() {

		LoadingScene.attachChild(Loading);
		/*
		 * Loads the resources and switches to the game scene once every texture is on the hardware
		 */
		LoadingScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// loadRes runs on the first update, after the loading scene is already showing,
				// and isLoaded keeps it from running again.
				if (isLoaded==false) {
					// * The isLoaded variable used to execute the below code only once
					loadRes();
					isLoaded = true;
				}

				// The count carries over between frames and is zeroed whenever a texture is not
				// yet on the hardware, so the scene switches only once the count equals the number
				// of atlases.
				for (int i = 0; i < myTextures.size(); i++) {
					if (myTextures.get(i).isLoadedToHardware()) {
						myTextureCount++;
					} else {
						// Reseting to ZERO
						myTextureCount = 0;
					}
				}
				// Checking the all the resources are set to the engine 
				if (myTextureCount == myTextures.size()) {
					mEngine.setScene(MyScene);
					
					chlHandler.sendEmptyMessage(4);
					
				}
				log("Yes", "Loading");

			}

			@Override
			public void reset() {
			}

		});
		
		return LoadingScene;

	}

	@Override
	public void onLoadComplete() {
	}
	
	@Override
	protected int getLayoutID() {
		return R.layout.inmobigl;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	
	public void SetAvegSmiley(){
		try{
				// Show the smiley of whichever rating count is highest
				if(Exint>=GoodInt){
					if(Exint>=AverageInt){	
						if(Exint>=PoorInt){
							SmileyMain.setCurrentTileIndex(0);
						}
						else{  					// Otherwise POOR  
							SmileyMain.setCurrentTileIndex(3);
						}
					}
					else if( AverageInt>= PoorInt){			// Compare Average with poor
						SmileyMain.setCurrentTileIndex(2);
					}
					else{					// Otherwise POOR
						SmileyMain.setCurrentTileIndex(3);
					}
				}
				else if(GoodInt>=AverageInt){
					if(GoodInt>=PoorInt){
						SmileyMain.setCurrentTileIndex(1);	
					}
					else{
						SmileyMain.setCurrentTileIndex(3);
					}
				}
				else if(AverageInt>=PoorInt){
					SmileyMain.setCurrentTileIndex(2);
				}
				else{
					SmileyMain.setCurrentTileIndex(3);
				}	
		}catch(Exception e){
			
		}
		
	}
	
	public void CallPlayhaven(){

		TenlogixAds.getInterestitial(AdPlace, this);
	}


	
	private TextureRegion get_sprite(int w, int h, String img) {

		BitmapTextureAtlas t = new BitmapTextureAtlas(w, h,
				TextureOptions.DEFAULT);
		// Each atlas joins myTextures so the loading loop waits for it; an atlas created after
		// that loop has switched scenes is not waited on.
		myTextures.add(t);
		mEngine.getTextureManager().loadTexture(t);
		// The region starts at 0,0 and fills the atlas, so each atlas holds one image and w and h
		// must be at least the image size.
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(t, this,
				img, 0, 0);
	}

	private TiledTextureRegion get_animatd_sprite(int w, int h, int cls,
			int rws, String img) {

		BitmapTextureAtlas t = new BitmapTextureAtlas(w, h,
				TextureOptions.DEFAULT);
		myTextures.add(t);
		mEngine.getTextureManager().loadTexture(t);
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(t,
				this, img, 0, 0, cls, rws);

	}

	// Set the device specific X values
	public float getX(float valueX) {
		// Coordinates are authored for a 450 wide layout: valueX 225 on a 720 wide camera gives
		// 225/450*100 = 50, then 0.5*720 = 360.
		x = valueX / 450 * 100;
		return (x / 100) * CAMERA_WIDTH;
	}
	private PathModifier SunPathModifier;
	// Set the device specific Y values
	public float getY(float valueY) {
		// Same scaling against an 800 high layout: valueY 400 on a 1280 high camera gives 640.
		y = valueY / 800 * 100;
		return (y / 100) * CAMERA_HEIGHT;
	}

	TextureRegion top12R, top22R, top32R, top42R, top52R;

	/**
	 * Calls while paused do nothing, and a Typ outside 1 to 5 matches no case and adds nothing.
	 */
	public void addTopping(int Typ) {

		if (isPaused == false)
			if (deal_Set == true)
				switch (Typ) {
				case 1:
					CakeOrder.addTopping(top12R, ToppingOrderX,
							ToppingOrderY, Typ);
					break;
				case 2:
					CakeOrder.addTopping(top22R, ToppingOrderX,
							ToppingOrderY, Typ);
					break;
				case 3:
					CakeOrder.addTopping(top32R, ToppingOrderX + 5,
							ToppingOrderY, Typ);
					break;
				case 4:
					CakeOrder.addTopping(top42R, ToppingOrderX + 5,
							ToppingOrderY, Typ);
					break;
				case 5:
					// The offset follows screen width: 0.022 on a 720 wide camera is about 15.8
					// px.
					CakeOrder.addTopping(top52R, ToppingOrderX + 0.022f
							* CAMERA_WIDTH, ToppingOrderY, Typ);
					break;
				}
			else {
				switch (Typ) {
				case 1:
					myDailyDeal.add_Topping(top12R,Typ);
					break;
				case 2:
					myDailyDeal.add_Topping(top22R,Typ);
					break;
				case 3:
					myDailyDeal.add_Topping(top32R,Typ);
					break;
				case 4:
					myDailyDeal.add_Topping(top42R,Typ);
					break;
				case 5:
					myDailyDeal.add_Topping(top52R,Typ);
					break;
				}
			}
	}

	AnimatedSprite Topping;
	AlertDialog UnlockDialog,SureDialog,GotoStoreDialog;
	
	private void MakeDialogs(){

		AlertDialog.Builder AlDia=new AlertDialog.Builder(this);
		// All three dialogs are not cancelable, so play resumes only through a button that calls
		// Resume.
		AlDia.setMessage("This Item is Locked. Go to store to Unlock this item.").setTitle("Unlock Toppings")
		.setCancelable(false).setIcon(R.drawable.ic_launcher).setPositiveButton("Go to Store",  
				new DialogInterface.OnClickListener(){  
			@Override  
			public void onClick(DialogInterface dialog, int id){
				
				GotoStoreDialog.show();
				
					}  
				}).setNegativeButton("Not Now",new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int which) {  
				UnlockDialog.dismiss();
				Resume();
					}  
		});
		UnlockDialog=AlDia.create();

		AlertDialog.Builder AlDia1=new AlertDialog.Builder(this);
		AlDia1.setMessage("Are you Sure?").setTitle("Unlock Toppings")
		.setCancelable(false).setIcon(R.drawable.ic_launcher).setPositiveButton("Yes",  
				new DialogInterface.OnClickListener(){  
			@Override  
			public void onClick(DialogInterface dialog, int id){
				
				// Unlocking spends Settings.TopingUnlockValue points and shows the topping with
				// tile 0.
				Prefs.setToppings();
				SplashScreen.setExpPoint(-Settings.TopingUnlockValue);
				Topping.setCurrentTileIndex(0);
				Resume();
				
					}  
				}).setNegativeButton("Not Now",new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int which) {  
				SureDialog.dismiss();
				Resume();
					}  
		});
		SureDialog=AlDia1.create();

		AlertDialog.Builder AlDia2=new AlertDialog.Builder(this);
		AlDia2.setMessage("Are you Sure? Current Game will be lost.").setTitle("Goto Store")
		.setCancelable(false).setIcon(R.drawable.ic_launcher).setPositiveButton("Yes",  
				new DialogInterface.OnClickListener(){  
			@Override  
			public void onClick(DialogInterface dialog, int id){
				// The game activity finishes before the store is opened, which is why the dialog
				// warns the current game is lost.
				finish();
				SplashScreen.ScnManager.SetInapp();
					}  
				}).setNegativeButton("Not Now",new DialogInterface.OnClickListener() {  
			public void onClick(DialogInterface dialog, int which) {  
				GotoStoreDialog.dismiss();
					Resume();
					}  
		});
		GotoStoreDialog=AlDia2.create();



		
	}
	
	private void Resume() {
		isPaused = false;

		try {
			for (int i = 0; i < Customers.size(); i++) {
				Customers.get(i).paused = false;
				// Only the first customer's Time animation is resumed, matching Paused.
				if (i == 0)
					Customers.get(i).Time.ResumeAnimation();
			}
			if (Tutorial_Flag == true)
				Tarrow.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (deal_Set == true) {

			SunPathModifier.Resume();
		}

		TrashArrow.ResumeAnimation();
		
		// Adds this pause to the running total, using the start time recorded by Paused.
		pause_mili_secs = pause_mili_secs
				+ (System.currentTimeMillis() - pause_start_time);
	}

	private void Paused() {
		isPaused = true;
		for (int i = 0; i < Customers.size(); i++) {
			Customers.get(i).paused = true;
			if (i == 0)
				Customers.get(0).Time.PauseAnimation();
			if (Tutorial_Flag == true)
				Tarrow.setVisible(false);
		}

		TrashArrow.PauseAnimation();
		pause_start_time = System.currentTimeMillis();
		SunPathModifier.Pause();

		
	}

	@Override
	protected void onDestroy() {
		// Errors here are ignored so super.onDestroy and the ad cleanup still run.
		try{
		SplashScreen.setisPlayedOnce();
		}catch(Exception e){
			
		}

		super.onDestroy();
		TenlogixAds.dismissAll();

	}

}
