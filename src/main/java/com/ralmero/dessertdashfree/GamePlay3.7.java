package com.ralmero.dessertdashfree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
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
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GamePlay3 extends LayoutGameActivity {

	public int myTextureCount;
	AnimatedSprite Beavrage;
	boolean deal_Set = false;

	private PathModifier SunPathModifier;

	String AdPlace = "GamePlay3";

	int GoodInt, Exint, AverageInt, PoorInt;

	ArrayList<Customer> Customers;
	ArrayList<BitmapTextureAtlas> myTextures;
	AnimatedSprite Resume;
	Sprite Loading;
	Scene MyScene;
	Scene LoadingScene;

	AnimatedSprite SmileyMain;

	boolean isLoaded = false;

	@Override
	public Scene onLoadScene() {
		this.LoadingScene.attachChild(Loading);
		LoadingScene.registerUpdateHandler(new IUpdateHandler() {

			public void reset() {
			}

			public void onUpdate(float pSecondsElapsed) {
				// loadRes() runs once, on the first frame of the loading scene, so the loading
				// sprite is already attached before resources load.
				if (!isLoaded) {
					loadRes();
					isLoaded = true;
				}
				for (int i = 0; i < myTextures.size(); i++) {
					if (myTextures.get(i).isLoadedToHardware())
						myTextureCount++;
					else
						myTextureCount = 0;
				}
				if (myTextureCount == myTextures.size()) {
					mEngine.setScene(MyScene);
					// Message 4 is posted only after the engine is switched to MyScene.
					chlHandler.sendEmptyMessage(4);
				}
				log("Yes", "Loading");
			}
		});

		return LoadingScene;
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * The back key is consumed only when KeycodeBack() completes; if it throws, false lets the
	 * system handle the key as usual.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				KeycodeBack();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.inmobigl;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	/**
	 * Shows the tile for the largest of the four counts: Exint 0, GoodInt 1, AverageInt 2, PoorInt
	 * 3. Ties go to Exint, then GoodInt, then AverageInt; PoorInt wins only when strictly largest.
	 * Example: Exint 2, GoodInt 5, AverageInt 5, PoorInt 1 gives tile 1. Any exception leaves the
	 * tile unchanged.
	 */
	public void SetAvegSmiley() {
		try {
			if (Exint >= GoodInt) {// Good is smaller;
				if (Exint >= AverageInt) {
					if (Exint >= PoorInt)
						SmileyMain.setCurrentTileIndex(0);
					else
						SmileyMain.setCurrentTileIndex(3);

				} else {
					if (AverageInt >= PoorInt)
						SmileyMain.setCurrentTileIndex(2);
					else
						SmileyMain.setCurrentTileIndex(3);
				}

			} else {
				if (GoodInt >= AverageInt) {
					if (GoodInt >= PoorInt)
						SmileyMain.setCurrentTileIndex(1);
					else
						SmileyMain.setCurrentTileIndex(3);

				}

				else {
					if (AverageInt >= PoorInt)
						SmileyMain.setCurrentTileIndex(2);
					else
						SmileyMain.setCurrentTileIndex(3);
				}
			}
		} catch (Exception e) {

		}
	}

	AlertDialog SureDialog, GotoStoreDialog;
	AlertDialog UnlockDialog;

	/**
	 * All three dialogs are non-cancelable, so each button path ends in Resume() or finish().
	 */
	private void MakeDialogs() {
		AlertDialog.Builder Temp = new AlertDialog.Builder(this);
		Temp.setMessage(
				"This Item is Locked. Go to store to Unlock this item.")
				.setTitle("Unlock Bevrages").setCancelable(false)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Go to Store",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								GotoStoreDialog.show();
							}
						})
				.setNegativeButton("Not Now",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								UnlockDialog.dismiss();
								Resume();
							}

						});

		UnlockDialog = Temp.create();

		AlertDialog.Builder Temp1 = new AlertDialog.Builder(this);
		Temp1.setMessage("Are you Sure?").setTitle("Unlock Bevrages")
				.setCancelable(false).setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					// Unlocking subtracts Settings.bevrageUnlockValue from the experience points
					// and switches the beverage sprite to tile 0.
					public void onClick(DialogInterface dialog, int id) {
						Prefs.setBevragess();
						SplashScreen.setExpPoint((-1)
								* Settings.bevrageUnlockValue);
						Beavrage.setCurrentTileIndex(0);
						Resume();
					}
				})
				.setNegativeButton("Not Now",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								SureDialog.dismiss();
								Resume();
							}
						});

		SureDialog = Temp1.create();

		AlertDialog.Builder Temp2 = new AlertDialog.Builder(this);
		Temp2.setMessage("Are you Sure? Current Game will be lost.")
				.setTitle("Goto Store").setCancelable(false)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
						SplashScreen.ScnManager.SetInapp();
					}
				})
				.setNegativeButton("Not Now",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								GotoStoreDialog.dismiss();
								Resume();
							}
						});

		GotoStoreDialog = Temp2.create();
	}

	private boolean isPaused;
	long pause_mili_secs = 0;
	long pause_start_time;

	/**
	 * Expects Paused() to have set pause_start_time first; pause_mili_secs sums every paused
	 * interval.
	 */
	private void Resume() {

		this.isPaused = false;
		try {
			for (int i = 0; i < Customers.size(); i++) {
				Customers.get(i).paused = false;
				// Only the first customer's Time animation is resumed; the others just have their
				// paused flag cleared.
				if (i == 0)
					Customers.get(i).Time.ResumeAnimation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (deal_Set)
			SunPathModifier.Resume();
		pause_mili_secs += System.currentTimeMillis() - pause_start_time;
	}

	private void Paused() {
		this.isPaused = true;
		for (int i = 0; i < Customers.size(); i++) {
			Customers.get(i).paused = true;
			if (i == 0) {
				Customers.get(0).Time.PauseAnimation();
			}
		}
		pause_start_time = System.currentTimeMillis();
		SunPathModifier.Pause();
	}

	/**
	 * Every atlas is added to myTextures so the loading scene waits for its hardware upload. The
	 * region is taken from position 0,0, so the atlas must be at least as large as the asset.
	 */
	private TextureRegion get_sprite(int width, int height, String asset_name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height,
				TextureOptions.DEFAULT);
		myTextures.add(texture);
		mEngine.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,
				this, asset_name, 0, 0);
	}

	public void CallPlayhaven() {
		// AdPlace names this screen as the interstitial placement.
		TenlogixAds.getInterestitial(AdPlace, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
