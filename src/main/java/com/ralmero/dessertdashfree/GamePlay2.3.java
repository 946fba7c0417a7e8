package com.ralmero.dessertdashfree;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Activity holding the game screen sprites; setpositions() places them as fractions of the screen
 * size, so the layout scales with resolution.
 */
public class GamePlay2 extends LayoutGameActivity {

	private int CAMERA_WIDTH;
	private int CAMERA_HEIGHT;

	private PathModifier.Path SunPath;
	private PathModifier SunPathModifier;

	AnimatedSprite Cups, Creams, IceCream, Topping;
	AnimatedSprite Trash, TodaysDeal, DealMade, Deliver;
	private AnimatedSprite MoreFromDev;
	Sprite Cream1, Cream2, Cream3, Cream4, Cream5;
	Sprite Cake1, Cake2, Cake3, Cake4, Cake5, Dealtext, Sun;
	Sprite ice1, ice2, ice3, ice4, ice5, top1, top2, top3, top4, top5,
			notAvaiable;

	private AnimatedSprite MainMenu, PlayAgain, SubmitScore;
	AnimatedSprite PMainMenu, Resume, Pause;
	AnimatedSprite Sound, Music;
	
	private float notavailablealpha = 0;


	// Lays out every sprite relative to the screen size and sets up the
	// sun's path, which starts paused.
	public void setpositions() {
		// These use this class's CAMERA_WIDTH and CAMERA_HEIGHT fields, so those must hold the
		// screen size before this runs. Most other sprites here use SplashScreen's values.
		Sound.setPosition(0.4400f * CAMERA_WIDTH, 0.3014f
				* SplashScreen.CAMERA_HEIGHT);
		Music.setPosition(0.5000f * CAMERA_WIDTH, 0.3014f
				* SplashScreen.CAMERA_HEIGHT);
		Dealtext.setPosition(SplashScreen.CAMERA_WIDTH / 2
				- Dealtext.getWidth() / 2, 0.2f * SplashScreen.CAMERA_HEIGHT);
		DealMade.setPosition(SplashScreen.CAMERA_WIDTH / 2
				- DealMade.getWidth() / 2, 0.4f * SplashScreen.CAMERA_HEIGHT);
		PMainMenu.setPosition(0.5500f * SplashScreen.CAMERA_WIDTH, 0.3814f
				* SplashScreen.CAMERA_HEIGHT);
		Resume.setPosition(0.2500f * SplashScreen.CAMERA_WIDTH, 0.3814f
				* SplashScreen.CAMERA_HEIGHT);
		Pause.setPosition(0.0300f * SplashScreen.CAMERA_WIDTH, 0.1714f
				* SplashScreen.CAMERA_HEIGHT);
		PlayAgain.setPosition(0.3100f * CAMERA_WIDTH, 0.7014f * CAMERA_HEIGHT);
		MainMenu.setPosition(0.4700f * CAMERA_WIDTH, 0.7014f * CAMERA_HEIGHT);
		SubmitScore.setPosition(0.6400f * CAMERA_WIDTH, 0.7014f
				* CAMERA_HEIGHT);

		MoreFromDev.setPosition(0.3000f * SplashScreen.CAMERA_WIDTH, 0.2314f
				* SplashScreen.CAMERA_HEIGHT);

		
		// Takes Dealtext's y and its centering width, so it sits where Dealtext does. It starts
		// with notavailablealpha, which is 0 at first, leaving it invisible.
		notAvaiable.setPosition(SplashScreen.CAMERA_WIDTH / 2
				- Dealtext.getWidth() / 2, 0.2f * SplashScreen.CAMERA_HEIGHT);
		notAvaiable.setAlpha(notavailablealpha);
        
		// The sun starts half off the left edge. This must come before building SunPath, whose
		// first waypoint reads the sun's current position.
		Sun.setPosition(-(Sun.getWidthScaled() / 2),
				0.1500f * SplashScreen.CAMERA_HEIGHT);

		// The capacity of 5 matches the five to() calls; adding a waypoint needs a larger count.
		// At 800x480 the sun rises from y 72 to the top edge and ends at (800, 147.6).
		SunPath = new PathModifier.Path(5)
				.to(Sun.getX(), Sun.getY())
				.to(0.3125f * SplashScreen.CAMERA_WIDTH, -0.0000f
						* SplashScreen.CAMERA_HEIGHT)
				.to(0.5960f * SplashScreen.CAMERA_WIDTH, -0.0000f
						* SplashScreen.CAMERA_HEIGHT)
				.to(0.9375f * SplashScreen.CAMERA_WIDTH, -0.0000f
						* SplashScreen.CAMERA_HEIGHT)
				.to(SplashScreen.CAMERA_WIDTH, 0.3074f
						* SplashScreen.CAMERA_HEIGHT);

		// The whole path takes 10 seconds.
		SunPathModifier = new PathModifier(10f, SunPath,
				new PathModifier.IPathModifierListener() {

					@Override
					public void onPathWaypointStarted(
							PathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathWaypointFinished(
							PathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathStarted(PathModifier pPathModifier,
							IEntity pEntity) {
					}

					@Override
					public void onPathFinished(PathModifier pPathModifier,
							IEntity pEntity) {
					}
				});
		

		Sun.registerEntityModifier(SunPathModifier);
		// The modifier is registered but paused, so the sun stays still until it is resumed.
		SunPathModifier.Pause();

		Trash.setPosition(0.0122f * SplashScreen.CAMERA_WIDTH, 0.8048f
				* SplashScreen.CAMERA_HEIGHT);

		 Topping.setPosition(0.67f*SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.5400f);
		 IceCream.setPosition(0.77f*SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.5400f);
		 Creams.setPosition(0.57f*SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.5400f);
		 Cups.setPosition(0.47f*SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.5400f);

		 Deliver.setPosition(0.03f * SplashScreen.CAMERA_WIDTH, .535f * SplashScreen.CAMERA_HEIGHT);

		 // The cakes zigzag between two rows, stepping 0.1 of the width each time (80 px at 800
		 // wide).
		 Cake1.setPosition(0.4537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		 Cake2.setPosition(0.5537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.8229f);
		 Cake3.setPosition(0.6537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		 Cake4.setPosition(0.7537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.8229f);
		 Cake5.setPosition(0.8537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		
		 Cream1.setPosition(0.4537f * SplashScreen.CAMERA_WIDTH, .7429f * SplashScreen.CAMERA_HEIGHT);
		 Cream2.setPosition(0.6537f * SplashScreen.CAMERA_WIDTH, .7429f * SplashScreen.CAMERA_HEIGHT);
		 Cream3.setPosition(0.8537f * SplashScreen.CAMERA_WIDTH, .7429f * SplashScreen.CAMERA_HEIGHT);
		 Cream4.setPosition(0.5537f * SplashScreen.CAMERA_WIDTH, .8629f * SplashScreen.CAMERA_HEIGHT);
		 Cream5.setPosition(0.7537f * SplashScreen.CAMERA_WIDTH, .8629f * SplashScreen.CAMERA_HEIGHT);

		// Each topping copies its cake's position, so the cakes must be placed first.
		top1.setPosition(Cake1);
		top2.setPosition(Cake2);
		top3.setPosition(Cake3);
		top4.setPosition(Cake4);
		top5.setPosition(Cake5);

		 ice1.setPosition(0.4537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		 ice2.setPosition(0.6537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		 ice3.setPosition(0.8537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.7329f);
		 ice4.setPosition(0.5537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.8229f); 
		 ice5.setPosition(0.7537f * SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.8229f);

		 TodaysDeal.setPosition(0.7550f * SplashScreen.CAMERA_WIDTH,
					0.1100f * SplashScreen.CAMERA_HEIGHT);
	}
}
