package com.ralmero.dessertdashfree;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GamePlay3 extends LayoutGameActivity {
		


	AnimatedSprite Beavrage;
	AnimatedSprite Topping;
	AnimatedSprite IceCream;
	AnimatedSprite Creams;
	AnimatedSprite Cups;
	AnimatedSprite Deliver;
	AnimatedSprite Trash;
	Sprite  Cake1,Cake2, Cake3,Cake4,Cake5;
	Sprite ice1,ice2,ice3,ice4,ice5;
	Sprite  bev1,bev2,bev3,bev4,bev5;
	Sprite Cream1,Cream2, Cream3,Cream4,Cream5;
	Sprite  top1,top2,top3,top4,top5;
	Sprite Sun;

	Sprite Dealtext;

	private PathModifier.Path SunPath;
	private PathModifier SunPathModifier;


	AnimatedSprite Pause;
	AnimatedSprite Resume;
	AnimatedSprite DealMade;

	private AnimatedSprite MainMenu;
	private AnimatedSprite PlayAgain;


	AnimatedSprite PMainMenu;

	private AnimatedSprite SubmitScore;

	AnimatedSprite Music;

	private AnimatedSprite MoreFromDev;
	
	AnimatedSprite TodaysDeal;
	
	AnimatedSprite Sound;

	private int CAMERA_HEIGHT;
	private int CAMERA_WIDTH;

	
	
	/**
	 * Places every sprite as a fraction of the screen size, so the layout scales with resolution.
	 * All sprites must already exist; a null one throws here. Most values come from SplashScreen,
	 * but Sound, Music, PlayAgain, MainMenu and SubmitScore use this class's own CAMERA_WIDTH and
	 * CAMERA_HEIGHT, which must be set first.
	 */
	public void setpositions(){

		Sound.setPosition(CAMERA_WIDTH*.44f, SplashScreen.CAMERA_HEIGHT*.3014f);

		Music.setPosition(CAMERA_WIDTH*.5f, SplashScreen.CAMERA_HEIGHT*.3014f);

		// Centred horizontally: with a width of 800 and a Dealtext width of 200, x is 400 - 100 =
		// 300.
		Dealtext.setPosition((SplashScreen.CAMERA_WIDTH/2)-(Dealtext.getWidth()/2), SplashScreen.CAMERA_HEIGHT*.2f);

		DealMade.setPosition((SplashScreen.CAMERA_WIDTH/2)-(DealMade.getWidth()/2), SplashScreen.CAMERA_HEIGHT*.4f);

		PMainMenu.setPosition(SplashScreen.CAMERA_WIDTH*.55f, SplashScreen.CAMERA_HEIGHT*.3814f);

		Resume.setPosition(SplashScreen.CAMERA_WIDTH*.25f, SplashScreen.CAMERA_HEIGHT*.3814f);

		Pause.setPosition(SplashScreen.CAMERA_WIDTH*.03f, SplashScreen.CAMERA_HEIGHT*.1714f);

		PlayAgain.setPosition(CAMERA_WIDTH*.31f, CAMERA_HEIGHT*.7014f);

		MainMenu.setPosition(CAMERA_WIDTH*.47f, CAMERA_HEIGHT*.7014f);

		SubmitScore.setPosition(CAMERA_WIDTH*.64f, CAMERA_HEIGHT*.7014f);

		MoreFromDev.setPosition(SplashScreen.CAMERA_WIDTH*.3f, SplashScreen.CAMERA_HEIGHT*.2314f);

		// Starts half its scaled width past the left edge, so the sun rises from off screen.
		Sun.setPosition(-(Sun.getWidthScaled()/2),SplashScreen.CAMERA_HEIGHT*.15f);

		// The first point is read from Sun's current position, so the setPosition above must come
		// first. Path(5) holds exactly the five points given, ending at the right edge.
		SunPath = new PathModifier.Path(5).to(Sun.getX(), Sun.getY()).to(SplashScreen.CAMERA_WIDTH*.3125f, -(SplashScreen.CAMERA_HEIGHT*.000f)).to(SplashScreen.CAMERA_WIDTH*.596f, -(SplashScreen.CAMERA_HEIGHT*.000f)).to(SplashScreen.CAMERA_WIDTH*.9375f, -(SplashScreen.CAMERA_HEIGHT*.000f)).to(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.3074f);

		// Five-second run over the path; the listener callbacks do nothing.
		SunPathModifier = new PathModifier(5, SunPath, new PathModifier.IPathModifierListener() {
		@Override
		public void onPathStarted(PathModifier pathModifier, IEntity entity) { }
	
		@Override
		public void onPathWaypointStarted(PathModifier pathModifier, IEntity entity, int waypointIndex) { }
	
		@Override
		public void onPathWaypointFinished(PathModifier pathModifier, IEntity entity, int waypointIndex) { } 			
	
		@Override
		public void onPathFinished(PathModifier pathModifier, IEntity entity) { } 

	}); 
		// Each call to setpositions registers one more modifier on Sun. It is paused at once, so
		// the sun stays at its start until resumed.
		Sun.registerEntityModifier(SunPathModifier);
		SunPathModifier.Pause();

		
		Trash.setPosition(SplashScreen.CAMERA_WIDTH*.0122f,SplashScreen.CAMERA_HEIGHT*.8048f);

		// The five item buttons sit 0.10 of the width apart on one row.
		Beavrage.setPosition(SplashScreen.CAMERA_WIDTH*.87f, SplashScreen.CAMERA_HEIGHT* .54f);
		
		Topping.setPosition(SplashScreen.CAMERA_WIDTH*.77f, SplashScreen.CAMERA_HEIGHT* .54f);
		
		IceCream.setPosition(SplashScreen.CAMERA_WIDTH*.67f, SplashScreen.CAMERA_HEIGHT* .54f);
		
		Creams.setPosition(SplashScreen.CAMERA_WIDTH*.57f, SplashScreen.CAMERA_HEIGHT* .54f);

		Cups.setPosition(SplashScreen.CAMERA_WIDTH*.47f, SplashScreen.CAMERA_HEIGHT* .54f);
		
		Deliver.setPosition(SplashScreen.CAMERA_WIDTH* .03f,SplashScreen.CAMERA_HEIGHT*.535f);

		// Cakes zigzag between two rows while stepping right by 0.10 of the width.
		Cake1.setPosition(SplashScreen.CAMERA_WIDTH*.4537f, SplashScreen.CAMERA_HEIGHT*.7329f);
		
		Cake2.setPosition(SplashScreen.CAMERA_WIDTH*.5537f, SplashScreen.CAMERA_HEIGHT*.8229f);
		
		Cake3.setPosition(SplashScreen.CAMERA_WIDTH*.6537f, SplashScreen.CAMERA_HEIGHT*.7329f);
		
		Cake4.setPosition(SplashScreen.CAMERA_WIDTH*.7537f, SplashScreen.CAMERA_HEIGHT*.8229f);
		
		Cake5.setPosition(SplashScreen.CAMERA_WIDTH*.8537f, SplashScreen.CAMERA_HEIGHT*.7329f);
		
		// Creams, beverages and ice creams fill the upper-row slots first, then the lower ones.
		Cream1.setPosition(SplashScreen.CAMERA_WIDTH*.4537f, SplashScreen.CAMERA_HEIGHT*.7429f);
		
		Cream2.setPosition(SplashScreen.CAMERA_WIDTH*.6537f, SplashScreen.CAMERA_HEIGHT*.7429f);
		
		Cream3.setPosition(SplashScreen.CAMERA_WIDTH*.8537f, SplashScreen.CAMERA_HEIGHT*.7429f);
		
		Cream4.setPosition(SplashScreen.CAMERA_WIDTH*.5537f, SplashScreen.CAMERA_HEIGHT*.8629f);
		
		Cream5.setPosition(SplashScreen.CAMERA_WIDTH*.7537f, SplashScreen.CAMERA_HEIGHT*.8629f);
		
		bev1.setPosition(SplashScreen.CAMERA_WIDTH*.4537f, SplashScreen.CAMERA_HEIGHT*.7329f);
		
		bev2.setPosition(SplashScreen.CAMERA_WIDTH*.6537f, SplashScreen.CAMERA_HEIGHT*.7429f);
		
		bev3.setPosition(SplashScreen.CAMERA_WIDTH*.8537f, SplashScreen.CAMERA_HEIGHT*.7429f);
		
		bev4.setPosition(SplashScreen.CAMERA_WIDTH*.5537f, SplashScreen.CAMERA_HEIGHT*.8429f);
		
		bev5.setPosition(SplashScreen.CAMERA_WIDTH*.7537f, SplashScreen.CAMERA_HEIGHT*.8429f);
		
		// Copies each cake's current position, so the cakes must be placed before this.
		top1.setPosition(Cake1);
		
		top2.setPosition(Cake2);
		
		top3.setPosition(Cake3);
		
		top4.setPosition(Cake4);
		
		top5.setPosition(Cake5);
		
		ice1.setPosition(SplashScreen.CAMERA_WIDTH*.4537f, SplashScreen.CAMERA_HEIGHT*.7329f);

		ice2.setPosition(SplashScreen.CAMERA_WIDTH*.6537f, SplashScreen.CAMERA_HEIGHT*.7329f);
		
		ice3.setPosition(SplashScreen.CAMERA_WIDTH*.8537f, SplashScreen.CAMERA_HEIGHT*.7329f);
		
		ice4.setPosition(SplashScreen.CAMERA_WIDTH*.5537f, SplashScreen.CAMERA_HEIGHT*.8229f);
		
		ice5.setPosition(SplashScreen.CAMERA_WIDTH*.7537f, SplashScreen.CAMERA_HEIGHT*.8229f);

		TodaysDeal.setPosition(SplashScreen.CAMERA_WIDTH*.755f, SplashScreen.CAMERA_HEIGHT*.110f);
	}

}
