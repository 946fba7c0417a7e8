/*
 * Runs one day of a serving game as an AndEngine activity. onLoadEngine sizes a landscape camera
 * to the display, and onLoadScene shows a loading scene whose handler calls loadRes once. loadRes
 * builds every object, places them with setpositions, layers them with AttchChilds and registers
 * the per-frame loop; the engine then switches to MyScene once every collected atlas is in
 * hardware. Taps run on the update thread and share state with that loop: isPaused, deal_Set,
 * earnings, ExpPoints and the Customers queue. Before deal_Set, ingredient taps fill the daily
 * deal; afterwards they fill the current order, which Deliver checks against the head customer.
 */
package com.ralmero.dessertdashfree;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alrovan.CustomerPool;
import com.ralmero.dynamicads.TenlogixAds;
import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import java.io.IOException;
import javax.microedition.khronos.opengles.GL10;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;

/**
 * Extends LayoutGameActivity so the GL surface sits inside the XML layout named by getLayoutID,
 * next to the banner and close button that onCreate looks up.
 */
public class GamePlay3 extends LayoutGameActivity {
	ImageView adcrossingbtn;
	/**
	 * Placement name handed to the ads helper in onCreate and again with every interstitial
	 * request from CallPlayhaven.
	 */
	String AdPlace="GamePlay3";
	private FrameLayout adLayout;
	/**
	 * Milliseconds spent paused since the clock last started. The loop subtracts it from elapsed
	 * time so the day clock stands still while paused. Example: starts 10,000 and now 70,000 with
	 * 15,000 paused gives 45,000 ms, shown as 0 minutes 45 seconds.
	 */
	long pause_mili_secs=0;
	private Font mFont3;
	private ChangeableText TipText;
	/**
	 * The four tray layers are static, so the anonymous touch handlers reach them as
	 * GamePlay3.TrayCakeLayer and the rest. Every instance of this activity shares them, and
	 * loadRes replaces them with new entities each time it runs.
	 */
	static Entity TrayCreamLayer;
	static Entity TrayCakeLayer;
	static Entity TrayIceCreamLayer;
	static Entity TrayToppingLayer;
	Context myCxt;
	/**
	 * Experience target of a challenge, read from the launching intent's "exp" extra. A challenge
	 * counts as won only when the day's ExpPoints are strictly above it, so 40.0 against a target
	 * of 40 still loses.
	 */
	private int TargetExp;
	/**
	 * Read from the "ischl" extra. If the intent has no extras the exception is swallowed in
	 * onCreate, leaving this false and TargetExp at 0.
	 */
	private boolean isChallnge;
	private ChangeableText EandExp;
	/**
	 * Recomputed at the start of every frame. It is true only while beverages are locked but total
	 * experience already covers the unlock cost. It is passed to OrderCompleted, and on delivery
	 * it rates any order that includes a beverage as Poor.
	 */
	boolean isPartialOrder;
	AnimatedSprite PMainMenu;
	TiledTextureRegion PMainMenuR;
	BitmapTextureAtlas PMainMenuT;
	Sprite ChallngeWon;
	Sprite ChallengeLost;
	BitmapTextureAtlas ChallngeWonT;
	BitmapTextureAtlas ChallengeLostT;
	TextureRegion ChallngeWonR;
	TextureRegion ChallengeLostR;
	private Entity FontLayer;
	private Sound WrongOrderSound;
	AnimatedSprite PSound;
	TiledTextureRegion PSoundR;
	BitmapTextureAtlas PSoundT;
	AnimatedSprite pMusic;
	TiledTextureRegion pMusicR;
	BitmapTextureAtlas pMusicT;
	private Sound CompleteSound;

	/**
	 * Experience earned in this day only. setEnd hands it to SplashScreen and resetScene zeroes
	 * it. Deliveries add 0.5 to 4.5, deals add 2 to 10, and the trash removes 3.5 when at least
	 * that much is held.
	 */
	float ExpPoints;
	DailyDeals myDailyDeal;
	AnimatedSprite Beavrage;
	Sound GoodS;
	Sound AvgSound;
	Sound PoorS;
	Entity Tray;
	/**
	 * Shared position of the four rating sprites in CommentLayer. The loop hides them again when a
	 * served head customer is recycled, so each customer shows at most one rating.
	 */
	float CommentX;
	float CommentY;

	/**
	 * Start point of each floating ScoreUp label, as fractions of SplashScreen's camera width and
	 * height.
	 */
	private float ScoreUPX;
	private float ScoreUPY;
	/**
	 * Latched at day end when a challenge is running and ExpPoints beat TargetExp. setEnd then
	 * shows the won badge, and otherwise the lost one. resetScene clears it.
	 */
	private boolean ChallengeCompleted;
	private Sound LevelClearSound;
	Entity levelClearLayer;
	private ChangeableText EndOrderComplete;
	private ChangeableText EndOrderMissed;
	private ChangeableText EndSatis;
	private ChangeableText EndEarn;
	Sound LostSound;
	Sound WonSound;
	Sound ExcSound;
	private ChangeableText EndLoss;
	/**
	 * Per-day counts of Excellent, Average, Good and Poor ratings. SetAvegSmiley picks the main
	 * smiley's face from the largest of them, and setEnd stores them in SplashScreen and then
	 * zeroes them.
	 */
	int Exint;
	int AverageInt;
	int GoodInt;
	int PoorInt;
	Sprite Excellent;
	BitmapTextureAtlas ExcellentT;
	TextureRegion ExcellentR;

	Sprite Average;
	BitmapTextureAtlas AverageT;
	TextureRegion AverageR;

	Sprite Good;
	BitmapTextureAtlas GoodT;
	TextureRegion GoodR;

	Sprite Poor;
	BitmapTextureAtlas PoorT;
	TextureRegion PoorR;
	Entity YesNoLayer;
	Sprite Loading;
	BitmapTextureAtlas LoadingT;
	TextureRegion LoadingR;
	Scene LoadingScene;

	Sound buttonClick;
	boolean Dialog_showing;
	/**
	 * Seconds value at which a night overlay last grew. Because alpha only rises when seconds is
	 * greater than this, each overlay gains at most one step per new second value.
	 */
	private int tempSeconds;
	/**
	 * Latch for the ClickHere hint, set the first time DealMade shows it. Nothing in this class
	 * clears it.
	 */
	boolean ClickHereShown;
	Sprite ClickHere;
	TextureRegion ClickHereR;
	AnimatedSprite YesNoYesBtn;
	TiledTextureRegion YesNoYesBtnR;
	BitmapTextureAtlas YesNoYesBtnT;

	AnimatedSprite YesNoNobtn;
	TiledTextureRegion YesNoNobtnR;
	BitmapTextureAtlas YesNoNobtnT;

	Sprite YesNoBg;
	TextureRegion YesNoBgR;
	BitmapTextureAtlas YesNoBgT;

	TextureRegion TopBarR;
	BitmapTextureAtlas TopBarT;
	private Sound trashSound;
	/**
	 * Set by MakeOrder when the random beverage slot is empty. In partial mode this lets a
	 * delivery be rated by the timer instead of always being rated Poor.
	 */
	boolean noBevrage;

	TextureRegion DailyDealTextR;
	BitmapTextureAtlas DailyDealTextT;
	Entity DealLayerBiscuit;
	private ChangeableText Time_Text;
	private ChangeableText Earnings_Text;

	private ChangeableText Experience_Text;
	private ChangeableText OrderMissed_Text;
	private ChangeableText OrderCompleted_Text;
	private Font mFont;
	Sprite TopBar;
	private Font mFont2;
	private BitmapTextureAtlas mFontTexture2;
	private BitmapTextureAtlas mFontTexture;
	private BitmapTextureAtlas mFontTexture3;
	/**
	 * Counts onResume calls. The first resume starts the game without a dialog; later ones ask for
	 * managed dialog 100.
	 */
	int resume_counter;

	AnimatedSprite Deliver;
	TiledTextureRegion DeliverR;
	BitmapTextureAtlas DeliverT;

	AnimatedSprite DealMade;
	TiledTextureRegion DealMadeR;
	BitmapTextureAtlas DealMadeT;

	/**
	 * False while the player is building the daily deal. In that state ingredient taps go to
	 * myDailyDeal, the sun stays paused and Add_Cutomer adds nobody. DealMade sets it true. From
	 * day two on, resetScene clears it again; on day one setEnd leaves it true.
	 */
	boolean deal_Set=false;
	TiledTextureRegion Cus1R;
	BitmapTextureAtlas Cus1T;

	TiledTextureRegion Cus2R;
	BitmapTextureAtlas Cus2T;

	TiledTextureRegion Cus3R;
	BitmapTextureAtlas Cus3T;

	TiledTextureRegion Cus4R;
	BitmapTextureAtlas Cus4T;

	TiledTextureRegion Cus5R;
	BitmapTextureAtlas Cus5T;
	BitmapTextureAtlas DealBoxT;
	TextureRegion DealBoxR;

	TextureRegion trashDownR;
	BitmapTextureAtlas trashDownT;

	TextureRegion goodUpR;
	BitmapTextureAtlas goodUpT;

	TextureRegion excellentUpR;
	BitmapTextureAtlas excellentUpT;

	BitmapTextureAtlas averageUpT;
	TextureRegion averageUpR;

	Entity DealLayerIce;
	Entity DealLayerBev;
	Entity DealLayerCup;
	Entity DealLayerTop;
	Entity DealLayer;
	Entity DealLayerCream;
	AnimatedSprite Trash;
	TiledTextureRegion TrashR;
	BitmapTextureAtlas TrashT;
	BitmapTextureAtlas SmileyMainT;
	TiledTextureRegion SmileyMainR;
	AnimatedSprite SmileyMain;
	/**
	 * Current scale of the pulsing main smiley, kept between about 0.9 and 1.0 by its
	 * onManagedUpdate.
	 */
	float SmileyMainS=1;
	Sprite bg, bg2;
	private boolean isPaused;
	Entity IceCreamLayer;
	TiledTextureRegion IceCreamR;
	float IceCreamX;
	float IceCreamY;
	Scene MyScene;
	/**
	 * Indexed by ice-cream number 1 to 5. Index 0 and one trailing entry are null so that
	 * MakeOrder's random pick can leave ice cream out of an order.
	 */
	ArrayList<TextureRegion> IceCreamRegions;
	/**
	 * Queue of customers at the stand. Index 0 is the one being served: Deliver, the deal board,
	 * the pause code and the loop all consult only that head. Add_Cutomer appends from the pools,
	 * and the loop removes the head when it is delete_me or OrderMissed.
	 */
	ArrayList<Customer> Customers;
	/**
	 * Orders made since the day started. MakeOrder turns every fifth one into a deal while DealQty
	 * lasts, and resetScene and setEnd reset it to 0.
	 */
	int orders_generated=0;
	float CustomerX;
	float CustomerY;
	// Beverage unlock prompts: 2 asks for confirmation, 3 points the player to the store
	Handler chlHandler=new Handler(){
		// The Handler is created in a field initializer while the activity is constructed on the
		// main thread, so it runs on the main looper. Touch code on the update thread sends it
		// messages so that the dialogs are shown from the UI thread.
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==2){
				Log.d("Tut", "Yes");
				// Paused runs first so that customer timers, the sun and the clock stop while the
				// dialog is up. Each "Not Now" button later calls Resume, which adds the time
				// spent paused to pause_mili_secs.
				Paused();
				SureDialog.setMessage("It will cost you "+Settings.bevrageUnlockValue+" Exp Points. Are you sure?");
				SureDialog.show();
			}else if(msg.what==3){
				Log.d("Tut", "No");
				Paused();
				// Shows the cost next to the player's current total, taken from SplashScreen
				// rather than from this day's ExpPoints.
				UnlockDialog.setMessage("Cost: "+Settings.bevrageUnlockValue+" Exp Points\nCurrent Exp Points: "+SplashScreen.getExpPoint()+"\nGoto Store to get Exp Points.");
				UnlockDialog.show();
			}
			super.handleMessage(msg);
		}
	};
	ArrayList<TextureRegion> ToppingRegions;
	ArrayList<TextureRegion> CreamRegions;

	/**
	 * Every atlas made by the get_sprite helpers is appended here. loadRes loads them all at its
	 * end, and the loading scene waits until each one reports being loaded to hardware.
	 */
	ArrayList<BitmapTextureAtlas> myTextures;
	/**
	 * Seconds value at which a customer was last added. The five-second spawn rule therefore fires
	 * once per matching second rather than on every frame of that second.
	 */
	int temp_seconds;
	/**
	 * Count of atlases found loaded on the current loading-scene frame. It is compared with
	 * myTextures.size() to decide when MyScene can be shown.
	 */
	public int myTextureCount;
	/**
	 * Gross money earned this day. Trash penalties go to Loss instead, and setEnd stores earnings
	 * minus Loss.
	 */
	float earnings;

	float CakeOrderX;
	float CakeOrderY;
	CupCakeOrder CakeOrder;

	TextureRegion OrderBoxR;
	BitmapTextureAtlas OrderBoxT;

	AnimatedSprite IceCream;
	private int CAMERA_WIDTH;
	private int CAMERA_HEIGHT;
	/**
	 * Which of the five customer pools Add_Cutomer draws from next. It cycles 0, 1, 2, 3, 4 and
	 * then back to 0.
	 */
	private int nextCustomerPool;
	BitmapTextureAtlas SmileyT;
	BitmapTextureAtlas mBitmapTextureAtlas;
	BitmapTextureAtlas pl30T;
	BitmapTextureAtlas pl25T;
	BitmapTextureAtlas pl22T;
	BitmapTextureAtlas pl15T;
	BitmapTextureAtlas pl12T;

	TextureRegion mParticleTextureRegion;
	Music bg_sound;
	private Camera mCamera;
	/**
	 * Latch so that the end-of-day block in the loop runs once. resetScene clears it for the next
	 * day.
	 */
	private boolean TouchRegistered;
	Entity PauseLayer;
	private TiledTextureRegion MainMenuR;
	private BitmapTextureAtlas MainMenuT;
	private AnimatedSprite MainMenu;
	AnimatedSprite Smiley;
	/**
	 * Direction of the unlock badge's pulse. True means the scale is growing.
	 */
	boolean isGrowing;
	/**
	 * Set after the loading scene's first frame so that loadRes runs only once.
	 */
	boolean isLoaded=false;
	PathModifier.Path SmileyPath ;
	PathModifier smilyPathModifier;
	CustomerPool CustomersPool ;
	CustomerPool CustomersPool2 ;
	CustomerPool CustomersPool3 ;
	CustomerPool CustomersPool4 ;
	CustomerPool CustomersPool5 ;
	TiledTextureRegion BeavrageR;
	ArrayList<TextureRegion> BevRegions;

	Entity BevrageLayer;
	BitmapTextureAtlas BeavrageT;
	BitmapTextureAtlas Cake1T;
	BitmapTextureAtlas Cake2T;
	BitmapTextureAtlas Cake3T;
	BitmapTextureAtlas Cake4T;
	BitmapTextureAtlas Cake5T;
	BitmapTextureAtlas Cream1T;
	BitmapTextureAtlas Cream2T;
	BitmapTextureAtlas Cream3T;
	BitmapTextureAtlas Cream4T;
	BitmapTextureAtlas Cream5T;
	BitmapTextureAtlas ToppingT;
	BitmapTextureAtlas CupsT;
	TextureRegion bgR;
	TextureRegion bg2R;
	TiledTextureRegion ToppingR;
	TiledTextureRegion CreamsR;
	AnimatedSprite Creams;
	TiledTextureRegion CupsR;
	AnimatedSprite Cups;

	TextureRegion Cake1R;
	Sprite Cake1;

	TextureRegion Cake2R;
	Sprite Cake2;

	TextureRegion Cake3R;
	Sprite Cake3;

	TextureRegion Cake4R;
	Sprite Cake4;

	TextureRegion Cake5R;
	Sprite Cake5;

	TextureRegion Cream1R;
	Sprite Cream1;

	TextureRegion Cream2R;
	Sprite Cream2;

	TextureRegion Cream3R;
	Sprite Cream3;

	TextureRegion Cream4R;
	Sprite Cream4;

	TextureRegion Cream5R;
	Sprite Cream5;
	TextureRegion StandR;
	BitmapTextureAtlas StandT;
	Sprite Stand;
	TextureRegion UmbrellaR;
	BitmapTextureAtlas UmbrellaT;

	Sprite Umbrella;

	BitmapTextureAtlas combgT;
	TextureRegion combgR;
	Sprite combg;

	BitmapTextureAtlas bgT;
	float BevOrderX;
	float BevOrderY;
	float CreamOrderX;
	float CreamOrderY;
	float ToppingOrderX;
	float ToppingOrderY;
	private PathModifier SunPathModifier;

	BitmapTextureAtlas TodaysDealT;
	AnimatedSprite TodaysDeal;
	TiledTextureRegion TodaysDealR;

	TiledTextureRegion TimeR;
	BitmapTextureAtlas TimeT;

	TextureRegion SunR;
	BitmapTextureAtlas SunT;

	Sprite Sun;
	Entity SunLayar;

	AnimatedSprite Sound;
	TiledTextureRegion SoundR;
	BitmapTextureAtlas SoundT;
	/**
	 * Current scale of the pulsing Unlock badge, shared with ClickHere so the two stay the same
	 * size.
	 */
	float unlockScale=1;

	/**
	 * Day clock, recomputed each frame from starts and pause_mili_secs. seconds wraps at 60 and
	 * minutes counts whole minutes. Example: 130,500 ms gives 130 seconds, so minutes 2 and
	 * seconds 10.
	 */
	int seconds;
	int minutes;
	long miliseconds;
	TextureRegion UnlockR;
	Sprite Unlock;
	AlertDialog SureDialog;
	AlertDialog GotoStoreDialog;
	AlertDialog UnlockDialog;
	Random RandommNumber;

	TiledTextureRegion SmileyR;
	TextureRegion nightBGR;
	Sprite nightBG;
	BitmapTextureAtlas nightBGT;
	TextureRegion nightBGR2;
	Sprite nightBG2;
	BitmapTextureAtlas nightBGT2;
	/**
	 * Alpha of the first night overlay. After minute two it rises by 0.1 per new second value
	 * until it passes 1, and then nightalpha2 starts rising the same way.
	 */
	float nightalpha=0.0f;
	float nightalpha2=0.0f;

	boolean isSmileyIncreasing;
	BitmapTextureAtlas PauseBGT;
	Sprite PauseBG;
	TextureRegion PauseBGR;
	AnimatedSprite Music;
	TiledTextureRegion MusicR;
	BitmapTextureAtlas MusicT;
	TiledTextureRegion PauseR;
	BitmapTextureAtlas PauseT;
	AnimatedSprite Resume;
	TiledTextureRegion ResumeR;
	BitmapTextureAtlas ResumeT;
	Sprite NewAch;
	TextureRegion NewAchR;
	BitmapTextureAtlas NewAchT;
	/**
	 * Pulse scale shared by the achievement and challenge badges while the level-clear screen is
	 * visible, moving between 0.5 and 1.0.
	 */
	float NewAchSize=.5f;
	Boolean NewAchFlag;
	private AnimatedSprite MoreFromDev;
	private TiledTextureRegion MoreFromDevR;
	private BitmapTextureAtlas MoreFromDevT;
	private Entity ScoreUpLayer;

	Entity CommentLayer;
	/**
	 * Set when the day ends. The loop then waits for the restarted clock to pass three seconds,
	 * shows the level-clear screen and clears this flag again.
	 */
	private boolean game_over;
	int orders_completed;
	int orders_missed;
	/**
	 * True until the first frame after the deal is confirmed. That frame restarts the clock origin
	 * and the music, so the time spent building the deal does not count.
	 */
	private boolean firstTime=true;
	/**
	 * Daily deals left to give out this day. It is set from the achievement level (1 gives 2, 2
	 * gives 4, 3 gives 5, 4 or 5 gives 10, and any other level keeps the current value, 2 at
	 * start) and decremented by MakeOrder for each deal order.
	 */
	int DealQty=2;

	Entity CakeLayer;
	ArrayList<TextureRegion> CakeRegions;
	Entity CreamLayer;
	BitmapTextureAtlas CreamsT;
	private Entity CustomerLayer;
	float DealBoxX;
	float DealBoxY;
	Sprite Dealtext;
	TextureRegion DealtextR;
	BitmapTextureAtlas DealtextT;
	BitmapTextureAtlas IceCreamT;
	/**
	 * Money penalty from trashing trays, 10 per trash while earnings exceed 5. It is shown as
	 * Total Loss and taken off earnings when setEnd saves them.
	 */
	private int Loss;
	Entity OrderLayer;
	AnimatedSprite Pause;
	private AnimatedSprite PlayAgain;
	private TiledTextureRegion PlayAgainR;
	private BitmapTextureAtlas PlayAgainT;
	private AnimatedSprite SubmitScore;
	private TiledTextureRegion SubmitScoreR;
	private BitmapTextureAtlas SubmitScoreT;
	private PathModifier.Path SunPath;
	AnimatedSprite Topping;
	Entity ToppingLayer;

	Sprite bev1;
	TextureRegion bev1R;
	BitmapTextureAtlas bev1T;
	Sprite bev2;
	TextureRegion bev2R;
	BitmapTextureAtlas bev2T;
	Sprite bev3;
	TextureRegion bev3R;
	BitmapTextureAtlas bev3T;
	Sprite bev4;
	TextureRegion bev4R;
	BitmapTextureAtlas bev4T;
	Sprite bev5;
	TextureRegion bev5R;
	BitmapTextureAtlas bev5T;
	BitmapTextureAtlas bg2T;
	Handler delayHandler;

	Sprite ice1;
	TextureRegion ice12R;
	BitmapTextureAtlas ice12T;
	TextureRegion ice1R;
	BitmapTextureAtlas ice1T;
	Sprite ice2;
	TextureRegion ice22R;
	BitmapTextureAtlas ice22T;
	TextureRegion ice2R;
	BitmapTextureAtlas ice2T;
	Sprite ice3;
	TextureRegion ice32R;
	BitmapTextureAtlas ice32T;
	TextureRegion ice3R;
	BitmapTextureAtlas ice3T;
	Sprite ice4;
	TextureRegion ice42R;
	BitmapTextureAtlas ice42T;
	TextureRegion ice4R;
	BitmapTextureAtlas ice4T;
	Sprite ice5;
	TextureRegion ice52R;
	BitmapTextureAtlas ice52T;
	TextureRegion ice5R;
	BitmapTextureAtlas ice5T;

	/**
	 * Set by setEnd when an achievement level is reached, so NewAch is shown if no challenge is
	 * running. PlayAgain and the menu buttons clear it.
	 */
	boolean newachvisibilityflag;
	ParticleSystem particleSystem;
	/**
	 * Time when the current pause began. Resume and the Resume button add now minus this value to
	 * pause_mili_secs.
	 */
	long pause_start_time;
	TextureRegion pl12R;
	TextureRegion pl17R;
	TextureRegion pl22R;
	TextureRegion pl25R;
	TextureRegion pl30R;

	Sprite top1;
	TextureRegion top12R;
	BitmapTextureAtlas top12T;
	TextureRegion top1R;
	BitmapTextureAtlas top1T;
	Sprite top2;
	TextureRegion top22R;
	BitmapTextureAtlas top22T;
	TextureRegion top2R;
	BitmapTextureAtlas top2T;
	Sprite top3;
	TextureRegion top32R;
	BitmapTextureAtlas top32T;
	TextureRegion top3R;
	BitmapTextureAtlas top3T;
	Sprite top4;
	TextureRegion top42R;
	BitmapTextureAtlas top42T;
	TextureRegion top4R;
	BitmapTextureAtlas top4T;
	Sprite top5;
	TextureRegion top52R;
	BitmapTextureAtlas top52T;
	TextureRegion top5R;
	BitmapTextureAtlas top5T;

	/**
	 * Frame durations in milliseconds for Deliver's ready blink, 80 ms for each of the two tiles.
	 */
	long[] animArray={80, 80};
	/**
	 * Origin of the day clock. It is reset when the deal is first confirmed, when the day ends,
	 * and by resetScene.
	 */
	long starts=System.currentTimeMillis();
	/**
	 * Passed unchanged to CupCakeOrder, DailyDeals, addBevrages and every customer's SetParams.
	 */
	int caller=3;
	// On message 0, shows the interstitial on every even number handed out by SplashScreen
	Handler AispushHandler=new Handler(){
		// This Handler is also bound to the main looper, so the interstitial request runs on the
		// UI thread even when the message comes from a touch handler on the update thread.
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==0){
				// Alternates with SplashScreen's counter. For example, 4 requests the ad and 5
				// does not.
				if(SplashScreen.getNextNumber()%2==0){
					CallPlayhaven();
				}
			}
		}
	};

	/**
	 * Reads the challenge extras and wires up the ad banner. The game objects are built later by
	 * the engine callbacks and the loading scene.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate has to come first, because LayoutGameActivity sets the content view from
		// getLayoutID there; without it the findViewById calls below would find nothing.
		super.onCreate(savedInstanceState);
		// getExtras() is null when the intent has no extras. The empty catch then leaves TargetExp
		// at 0 and isChallnge false, which means a normal day.
		try {
			TargetExp=this.getIntent().getExtras().getInt("exp");
			isChallnge=this.getIntent().getExtras().getBoolean("ischl");
		}
		catch (Exception e) {
		}

		adLayout = findViewById(R.id.adslayout);
		adcrossingbtn=findViewById(R.id.adcrossingbtn);
		delayHandler=new Handler();
		// The close button hides both the banner and itself for 30,000 ms (30 s), after which
		// delayHandler makes both visible again on the main thread.
		adcrossingbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v1) {
				
				adcrossingbtn.setVisibility(View.INVISIBLE);
				adLayout.setVisibility(View.INVISIBLE);
				delayHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						adcrossingbtn.setVisibility(View.VISIBLE);
						adLayout.setVisibility(View.VISIBLE);
						
					}
				},30000);
			}
		});
		
		// Hands the banner layout, placement name and close button to the ads helper.
		TenlogixAds.onCreate(this, adLayout,AdPlace,adcrossingbtn);
		
		// The close button is shown only if the ads helper reports a connection at creation time;
		// the check is not repeated later.
		if(TenlogixAds.isInternetOn()){
		adcrossingbtn.setVisibility(View.VISIBLE);
		}else {
			adcrossingbtn.setVisibility(View.INVISIBLE);
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Keeps the ads helper in step with the activity lifecycle, paired with the onPause and
		// onDestroy calls.
		TenlogixAds.onResume(this);
		
		// Coming back to a running game shows dialog 100
		if(resume_counter>0){
			this.showDialog(100);
			Dialog_showing=true;
		}
		// Incremented after the check, so the first resume, which is part of starting the game,
		// never shows the dialog.
		resume_counter++;

	}
	@Override
	public void onPause() {
		super.onPause();
		// bg_sound is null until loadRes has run. The catch covers a pause that happens before
		// loading finishes, as well as any player error.
		try {
			bg_sound.pause();
		} catch (Exception e) {
			
		}
		TenlogixAds.onPause(this);
	}
	
	
	
	@Override
	public void onStop() {
		super.onStop();
		


	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes whatever the ads helper still has open when the activity is destroyed.
		TenlogixAds.dismissAll();
	}

    /**
     * Builds every game object. It is called once, on the update thread, from the loading scene's
     * handler. Atlases from the get_sprite helpers collect in myTextures and are loaded in a
     * single pass near the end. setpositions must run after every sprite and size exists, and
     * AttchChilds after that, because it attaches the objects and registers the frame loop that
     * reads SunPathModifier.
     */
    public void loadRes() {
        // Created before anything else because every get_sprite call below appends to it.
        this.myTextures = new ArrayList<>();
        // The five-argument overload gives the particle image DEFAULT texture options instead of
        // BILINEAR.
        this.mParticleTextureRegion = get_sprite(this.mBitmapTextureAtlas, 64, 64, "snow.png", true);
        // This three-argument overload loads its atlas straight away instead of waiting for the
        // loop at the end.
        this.UnlockR = get_sprite(128, 64, "unlock.png");
        this.ClickHereR = get_sprite(128, 64, "clickhere.png");
        this.ClickHere = new Sprite(0.0F, 0.0F, this.ClickHereR);
        this.ClickHere.setVisible(false);
        this.Unlock = new Sprite(0.0F, 0.0F, this.UnlockR) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // The badge is shown only while beverages are locked and total experience covers
                // the unlock cost. The moment it becomes visible it hides the ClickHere hint,
                // because the hint is meant only for players who cannot afford the unlock yet.
                if (!Prefs.getBevragess()) {
                    if (SplashScreen.getExpPoint() >= Settings.bevrageUnlockValue) {
                        if (!isVisible()) {
                            setVisible(true);
                            GamePlay3.this.ClickHere.setVisible(false);
                        }
                    } else {
                        setVisible(false);
                    }
                } else {
                    setVisible(false);
                }
                // pulse the unlock badge between 0.8 and 1.2 scale
                if (GamePlay3.this.isGrowing) {
                    GamePlay3.this.unlockScale += 0.01;
                } else {
                    GamePlay3.this.unlockScale -= 0.01;
                }
                // Steps happen per update, not per second, so one half swing from 0.8 to 1.2 takes
                // about 40 updates. ClickHere gets the same scale so the hint stays matched to the
                // badge.
                if (GamePlay3.this.unlockScale > 1.2) {
                    GamePlay3.this.isGrowing = false;
                } else if (GamePlay3.this.unlockScale <= 0.8) {
                    GamePlay3.this.isGrowing = true;
                }
                setScale(GamePlay3.this.unlockScale);
                GamePlay3.this.ClickHere.setScale(GamePlay3.this.unlockScale);
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        this.SmileyR = get_animatd_sprite(this.SmileyT, 256, 64, 4, 1, "smily.png");
        this.SmileyMainR = get_animatd_sprite(this.SmileyMainT, 256, 64, 4, 1, "smily.png");
        // Placed at fractions of the camera width for both x and y, so its spot matches the end of
        // SmileyPath.
        this.SmileyMain = new AnimatedSprite(0.6433f * SplashScreen.CAMERA_WIDTH, 0.005f * SplashScreen.CAMERA_WIDTH, this.SmileyMainR) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Swings between 0.9 and 1.0 in steps of 0.002, which is about 50 updates each
                // way.
                if (GamePlay3.this.SmileyMainS >= 1.0f) {
                    GamePlay3.this.isSmileyIncreasing = false;
                } else if (GamePlay3.this.SmileyMainS <= 0.9) {
                    GamePlay3.this.isSmileyIncreasing = true;
                }
                if (GamePlay3.this.isSmileyIncreasing) {
                    GamePlay3.this.SmileyMainS += 0.002;
                } else {
                    GamePlay3.this.SmileyMainS -= 0.002;
                }
                GamePlay3.this.SmileyMain.setScale(GamePlay3.this.SmileyMainS);
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        this.SmileyMain.setVisible(false);
        this.Smiley = new AnimatedSprite(0.0f, 0.0f, this.SmileyR);
        // The last point equals SmileyMain's position, so each flying rating smiley lands on the
        // main one. Every coordinate is a fraction of the width, so the path scales with width
        // alone.
        this.SmileyPath = new PathModifier.Path(3).to(0.5533f * SplashScreen.CAMERA_WIDTH, 0.1033f * SplashScreen.CAMERA_WIDTH).to(0.5933f * SplashScreen.CAMERA_WIDTH, 0.2633f * SplashScreen.CAMERA_WIDTH).to(0.6433f * SplashScreen.CAMERA_WIDTH, 0.005f * SplashScreen.CAMERA_WIDTH);
        this.Smiley.setVisible(false);
        // 150 is the flight's speed in pixels per second, about 2.3 s over this path at 800 wide.
        this.smilyPathModifier = new PathModifier(150.0f, this.SmileyPath, new PathModifier.IPathModifierListener() {
            @Override
            public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {
            }

            @Override
            public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
            }

            @Override
            public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
                // The modifier is unregistered and reset, so the next rating can register the same
                // instance from its start. Deliver's ratings also unregister and reset it before
                // registering it, so a rating during a flight restarts it instead of running it twice.
                GamePlay3.this.Smiley.unregisterEntityModifier(GamePlay3.this.smilyPathModifier);
                GamePlay3.this.Smiley.setVisible(false);
                GamePlay3.this.smilyPathModifier.reset();
                // After each flight the main face is recomputed from the rating counts and shown.
                // It first appears when the first rating flight of the day finishes.
                GamePlay3.this.SetAvegSmiley();
                if (!GamePlay3.this.SmileyMain.isVisible()) {
                    GamePlay3.this.SmileyMain.setVisible(true);
                }
            }
        });
        this.SoundR = get_animatd_sprite(this.SoundT, 256, 128, 2, 1, "sounds.png");
        this.MusicR = get_animatd_sprite(this.MusicT, 256, 128, 2, 1, "music.png");
        this.Sound = new AnimatedSprite(0.0f, 0.0f, this.SoundR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Acts only on release and only while the pause menu is visible. Tile 0 means on
                // and tile 1 means off. The new value goes to Settings and SplashScreen, and
                // commitPref stores it.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && GamePlay3.this.PauseLayer.isVisible()) {
                    if (Settings.sounds) {
                        Settings.sounds = false;
                        SplashScreen.setSounds(false);
                        setCurrentTileIndex(1);
                    } else {
                        Settings.sounds = true;
                        SplashScreen.setSounds(true);
                        setCurrentTileIndex(0);
                        // Checked after the flag has been set to true, so the click plays only
                        // when sounds are being switched on.
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    }
                    SplashScreen.commitPref();
                }
                return true;
            }
        };
        this.Music = new AnimatedSprite(0.0f, 0.0f, this.MusicR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && GamePlay3.this.PauseLayer.isVisible()) {
                    // Switching music off pauses the shared bg_sound and switching it on plays it.
                    // Player errors are swallowed so the toggle still saves the setting.
                    if (Settings.music) {
                        Settings.music = false;
                        SplashScreen.setMusic(false);
                        setCurrentTileIndex(1);
                        try {
                            GamePlay3.this.bg_sound.pause();
                        } catch (Exception e) {
                        }
                    } else {
                        Settings.music = true;
                        SplashScreen.setMusic(true);
                        setCurrentTileIndex(0);
                        try {
                            GamePlay3.this.bg_sound.play();
                        } catch (Exception e2) {
                        }
                    }
                    SplashScreen.commitPref();
                }
                return true;
            }
        };
        this.CommentLayer = new Entity();
        this.CommentX = 0.4133f * SplashScreen.CAMERA_WIDTH;
        this.CommentY = 0.0833f * SplashScreen.CAMERA_WIDTH;
        this.ExcellentR = get_sprite(this.ExcellentT, 256, 256, "excellent.png");
        this.GoodR = get_sprite(this.GoodT, 256, 256, "good.png");
        this.AverageR = get_sprite(this.AverageT, 256, 256, "average.png");
        this.PoorR = get_sprite(this.PoorT, 256, 256, "poor.png");
        this.Excellent = new Sprite(this.CommentX, this.CommentY, this.ExcellentR);
        this.Good = new Sprite(this.CommentX, this.CommentY, this.GoodR);
        this.Average = new Sprite(this.CommentX, this.CommentY, this.AverageR);
        this.Poor = new Sprite(this.CommentX, this.CommentY, this.PoorR);
        this.Excellent.setVisible(false);
        this.Good.setVisible(false);
        this.Average.setVisible(false);
        this.Poor.setVisible(false);
        this.Excellent.setSize(0.17f * SplashScreen.CAMERA_WIDTH, 0.15f * SplashScreen.CAMERA_WIDTH);
        this.Good.setSize(0.17f * SplashScreen.CAMERA_WIDTH, 0.15f * SplashScreen.CAMERA_WIDTH);
        this.Average.setSize(0.17f * SplashScreen.CAMERA_WIDTH, 0.15f * SplashScreen.CAMERA_WIDTH);
        this.Poor.setSize(0.17f * SplashScreen.CAMERA_WIDTH, 0.15f * SplashScreen.CAMERA_WIDTH);
        this.Music.setSize(0.075f * SplashScreen.CAMERA_WIDTH, 0.1222f * SplashScreen.CAMERA_HEIGHT);
        this.Sound.setSize(0.075f * SplashScreen.CAMERA_WIDTH, 0.1222f * SplashScreen.CAMERA_HEIGHT);
        this.CommentLayer.attachChild(this.Excellent);
        this.CommentLayer.attachChild(this.Good);
        this.CommentLayer.attachChild(this.Average);
        this.CommentLayer.attachChild(this.Poor);
        this.Unlock.setSize(0.155f * SplashScreen.CAMERA_WIDTH, 0.1022f * SplashScreen.CAMERA_HEIGHT);
        this.Unlock.setPosition(0.855f * SplashScreen.CAMERA_WIDTH, 0.4522f * SplashScreen.CAMERA_HEIGHT);
        this.ClickHere.setSize(0.155f * SplashScreen.CAMERA_WIDTH, 0.1022f * SplashScreen.CAMERA_HEIGHT);
        // ClickHere takes Unlock's size and position, so the hint sits exactly over the unlock
        // badge.
        this.ClickHere.setPosition(this.Unlock);
        this.TopBarR = get_sprite(this.TopBarT, 1024, 32, "topbar.png");
        this.Cake1R = get_sprite(this.Cake1T, 128, 128, "newyork/cake1.png");
        this.Cake2R = get_sprite(this.Cake2T, 128, 128, "newyork/cake2.png");
        this.Cake3R = get_sprite(this.Cake3T, 128, 128, "newyork/cake3.png");
        this.Cake4R = get_sprite(this.Cake4T, 128, 128, "newyork/cake4.png");
        this.Cake5R = get_sprite(this.Cake5T, 128, 128, "newyork/cake5.png");
        this.Cream1R = get_sprite(this.Cream1T, 128, 128, "newyork/cream1.png");
        this.Cream2R = get_sprite(this.Cream2T, 128, 128, "newyork/cream2.png");
        this.Cream3R = get_sprite(this.Cream3T, 128, 128, "newyork/cream3.png");
        this.Cream4R = get_sprite(this.Cream4T, 128, 128, "newyork/cream4.png");
        this.Cream5R = get_sprite(this.Cream5T, 128, 128, "newyork/cream5.png");
        this.ice1R = get_sprite(this.ice1T, 128, 128, "newyork/ice1.png");
        this.ice2R = get_sprite(this.ice2T, 128, 128, "newyork/ice2.png");
        this.ice3R = get_sprite(this.ice3T, 128, 128, "newyork/ice3.png");
        this.ice4R = get_sprite(this.ice4T, 128, 128, "newyork/ice4.png");
        this.ice5R = get_sprite(this.ice5T, 128, 128, "newyork/ice5.png");
        this.ice12R = get_sprite(this.ice12T, 128, 128, "newyork/ice12.png");
        this.ice22R = get_sprite(this.ice22T, 128, 128, "newyork/ice22.png");
        this.ice32R = get_sprite(this.ice32T, 128, 128, "newyork/ice32.png");
        this.ice42R = get_sprite(this.ice42T, 128, 128, "newyork/ice42.png");
        this.ice52R = get_sprite(this.ice52T, 128, 128, "newyork/ice52.png");
        this.DealtextR = get_sprite(this.DealtextT, 512, 128, "dealtext.png");
        this.YesNoLayer = new Entity();
        this.YesNoBgR = get_sprite(this.YesNoBgT, 1024, 1024, "ybg.jpg");
        this.YesNoBg = new Sprite(0.0f, 0.0f, this.YesNoBgR);
        this.YesNoBg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
        this.YesNoNobtnR = get_animatd_sprite(this.YesNoNobtnT, 512, 128, 2, 1, "no.png");
        this.YesNoYesBtnR = get_animatd_sprite(this.YesNoYesBtnT, 512, 128, 2, 1, "yehbtn.png");
        this.YesNoYesBtn = new AnimatedSprite(0.0f, 0.0f, this.YesNoYesBtnR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Acts only while the confirm layer is visible. Release resets the day, asks
                // SplashScreen's scene manager for the main menu, removes the pause and confirm
                // buttons from the touch areas and finishes this activity.
                if (GamePlay3.this.YesNoLayer.isVisible()) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        setCurrentTileIndex(1);
                    } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                            setCurrentTileIndex(0);
                        }
                        // Resetting first pauses the music and clears the counters, queue and
                        // trays before the menu screen is requested.
                        GamePlay3.this.resetScene();
                        SplashScreen.check_rate = true;
                        SplashScreen.ScnManager.setMainMenuScreen();
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.PMainMenu);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Resume);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Sound);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Music);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.YesNoNobtn);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.YesNoYesBtn);
                        GamePlay3.this.YesNoLayer.setVisible(false);
                        GamePlay3.this.finish();
                    }
                }
                return true;
            }
        };
        this.YesNoNobtn = new AnimatedSprite(0.0f, 0.0f, this.YesNoNobtnR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Cancelling returns to the pause menu: its four buttons are registered again, and
                // the confirm buttons are removed so they no longer react under the pause menu.
                if (GamePlay3.this.YesNoLayer.isVisible()) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        setCurrentTileIndex(1);
                    } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        setCurrentTileIndex(0);
                        GamePlay3.this.YesNoLayer.setVisible(false);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.PMainMenu);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Resume);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Sound);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Music);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.YesNoNobtn);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.YesNoYesBtn);
                    }
                }
                return true;
            }
        };
        this.YesNoLayer.attachChild(this.YesNoBg);
        this.YesNoLayer.attachChild(this.YesNoYesBtn);
        this.YesNoLayer.attachChild(this.YesNoNobtn);
        this.Smiley.setSize(0.04f * SplashScreen.CAMERA_WIDTH, 0.061f * SplashScreen.CAMERA_HEIGHT);
        this.SmileyMain.setSize(0.04f * SplashScreen.CAMERA_WIDTH, 0.061f * SplashScreen.CAMERA_HEIGHT);
        this.YesNoYesBtn.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f * SplashScreen.CAMERA_HEIGHT);
        this.YesNoNobtn.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f * SplashScreen.CAMERA_HEIGHT);
        this.YesNoNobtn.setPosition(0.5835f * SplashScreen.CAMERA_WIDTH, 0.6814f * SplashScreen.CAMERA_HEIGHT);
        this.YesNoYesBtn.setPosition(0.3535f * SplashScreen.CAMERA_WIDTH, 0.6814f * SplashScreen.CAMERA_HEIGHT);
        this.YesNoLayer.setVisible(false);
        this.NewAchR = get_sprite(this.NewAchT, 128, 128, "newach.png");
        this.NewAch = new Sprite(0.0f, 0.0f, this.NewAchR);
        this.NewAch.setSize(0.2033f * SplashScreen.CAMERA_WIDTH, 0.2033f * SplashScreen.CAMERA_WIDTH);
        this.NewAch.setPosition(0.7833f * SplashScreen.CAMERA_WIDTH, 0.02f * SplashScreen.CAMERA_WIDTH);
        this.NewAch.setVisible(false);
        this.ChallengeLostR = get_sprite(this.ChallengeLostT, 128, 128, "lost.png");
        this.ChallengeLost = new Sprite(0.0f, 0.0f, this.ChallengeLostR);
        // The challenge badges are sized and placed from this activity's own display width, which
        // is set in onLoadEngine, while NewAch uses SplashScreen's width.
        this.ChallengeLost.setSize(0.2033f * this.CAMERA_WIDTH, 0.2033f * this.CAMERA_WIDTH);
        this.ChallengeLost.setPosition(0.7833f * this.CAMERA_WIDTH, 0.02f * this.CAMERA_WIDTH);
        this.ChallngeWonR = get_sprite(this.ChallngeWonT, 128, 128, "won.png");
        this.ChallngeWon = new Sprite(0.0f, 0.0f, this.ChallngeWonR);
        this.ChallngeWon.setSize(0.2033f * this.CAMERA_WIDTH, 0.2033f * this.CAMERA_WIDTH);
        this.ChallngeWon.setPosition(0.7833f * this.CAMERA_WIDTH, 0.02f * this.CAMERA_WIDTH);
        this.ChallngeWon.setVisible(false);
        this.ChallengeLost.setVisible(false);
        this.TopBar = new Sprite(0.0f, 0.0f, this.TopBarR);
        this.PauseLayer = new Entity();
        this.PauseLayer.setVisible(false);
        this.PauseBGR = get_sprite(this.PauseBGT, 1024, 1024, "pausebg.png");
        this.PauseBG = new Sprite(0.0f, 0.0f, this.PauseBGR);
        this.PlayAgainR = get_animatd_sprite(this.PlayAgainT, 512, 128, 2, 1, "dayend/again.png");
        this.MainMenuR = get_animatd_sprite(this.MainMenuT, 512, 128, 2, 1, "dayend/menu.png");
        this.SubmitScoreR = get_animatd_sprite(this.SubmitScoreT, 512, 128, 2, 1, "dayend/submit.png");
        this.MoreFromDevR = get_animatd_sprite(this.MoreFromDevT, 512, 128, 2, 1, "dayend/moredev.png");
        this.ScoreUPX = 0.35f * SplashScreen.CAMERA_WIDTH;
        this.ScoreUPY = 0.6f * SplashScreen.CAMERA_HEIGHT;
        levelClearLayer = new Entity();
        levelClearLayer.setVisible(false);
        this.combgR = get_sprite(this.combgT, 1024, 1024, "dayend/daycompleted.png");
        this.combg = new Sprite(0.0f, 0.0f, this.combgR);
        this.OrderBoxR = get_sprite(this.OrderBoxT, 128, 128, "orderbox2.png");
        // Timer strip of 5 by 2 tiles, 10 frames in all, handed to each customer. Deliver rates a
        // delivery by which of these frames the head customer's Time shows.
        this.TimeR = get_animatd_sprite(this.TimeT, 512, 64, 5, 2, "time.png");
        this.RandommNumber = new Random();
        this.OrderLayer = new Entity();
        this.SunLayar = new Entity();
        this.CakeLayer = new Entity();
        this.CreamLayer = new Entity();
        this.CreamLayer.setVisible(false);
        this.Tray = new Entity();
        TrayCakeLayer = new Entity();
        TrayCreamLayer = new Entity();
        TrayToppingLayer = new Entity();
        TrayIceCreamLayer = new Entity();
        this.CustomerLayer = new Entity();
        this.pl17R = get_sprite(this.pl15T, 64, 32, "pl17.png");
        this.pl12R = get_sprite(this.pl12T, 64, 32, "pl12.png");
        this.pl22R = get_sprite(this.pl22T, 64, 32, "pl22.png");
        this.pl25R = get_sprite(this.pl25T, 64, 32, "pl25.png");
        this.pl30R = get_sprite(this.pl30T, 64, 32, "pl30.png");
        this.SunR = get_sprite(this.SunT, 512, 512, "sun.png");
        this.Sun = new Sprite(0.0f, 0.0f, this.SunR);
        this.goodUpR = get_sprite(this.goodUpT, 128, 32, "plus10.png");
        this.excellentUpR = get_sprite(this.excellentUpT, 128, 32, "plus15.png");
        this.averageUpR = get_sprite(this.averageUpT, 128, 32, "plus7.png");
        this.trashDownR = get_sprite(this.trashDownT, 64, 32, "minus10.png");
        this.ScoreUpLayer = new Entity();
        // The spot where the customer being served stops. move_customers copies it into the head's
        // TempXX and TempYY.
        this.CustomerX = 0.3004f * SplashScreen.CAMERA_WIDTH;
        this.CustomerY = 0.307f * SplashScreen.CAMERA_HEIGHT;
        // Each customer sheet has 4 tiles. The rating code sets tile 3 for Excellent and for
        // deals, 0 for Good, 1 for Average and 2 for Poor.
        this.Cus1R = get_animatd_sprite(this.Cus1T, 512, 256, 4, 1, "cus10.png");
        this.Cus2R = get_animatd_sprite(this.Cus2T, 512, 256, 4, 1, "cus1.png");
        this.Cus3R = get_animatd_sprite(this.Cus3T, 512, 256, 4, 1, "cus7.png");
        this.Cus4R = get_animatd_sprite(this.Cus4T, 512, 256, 4, 1, "cus4.png");
        this.Cus5R = get_animatd_sprite(this.Cus5T, 512, 256, 4, 1, "cus9.png");
        this.Customers = new ArrayList<>();
        this.CakeRegions = new ArrayList<>();
        this.CreamRegions = new ArrayList<>();
        this.IceCreamRegions = new ArrayList<>();
        this.ToppingRegions = new ArrayList<>();
        this.BevRegions = new ArrayList<>();
        this.IceCreamLayer = new Entity();
        this.IceCreamLayer.setVisible(false);
        this.ToppingLayer = new Entity();
        this.ToppingLayer.setVisible(false);
        this.BevrageLayer = new Entity();
        this.BevrageLayer.setVisible(false);
        this.bgR = get_sprite(this.bgT, 1024, 256, "bg2.png");
        this.bg2R = get_sprite(this.bg2T, 1024, 1024, "bgmode3.png");
        this.nightBGR = get_sprite(this.nightBGT, 1024, 1024, "bg24.png");
        this.nightBG = new Sprite(0.0f, 0.0f, this.nightBGR);
        this.nightBG.setAlpha(this.nightalpha);
        this.nightBGR2 = get_sprite(this.nightBGT2, 1024, 1024, "bg25.png");
        this.nightBG2 = new Sprite(0.0f, 0.0f, this.nightBGR2);
        this.nightBG2.setAlpha(this.nightalpha2);
        this.UmbrellaR = get_sprite(this.bgT, 1024, 1024, "umbrella.png");
        this.StandR = get_sprite(this.StandT, 1024, 1024, "stand.png");
        this.bg = new Sprite(0.0f, 0.0f, this.bgR);
        this.bg2 = new Sprite(0.0f, 0.0f, this.bg2R);
        this.Stand = new Sprite(0.0f, 0.0f, this.StandR);
        this.Umbrella = new Sprite(0.0f, 0.0f, this.UmbrellaR);
        // TopBar is attached as a child of Umbrella, so it is drawn together with it and on top of
        // it.
        this.Umbrella.attachChild(this.TopBar);
        this.bg.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f * SplashScreen.CAMERA_HEIGHT);
        this.bg2.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f * SplashScreen.CAMERA_HEIGHT);
        this.Stand.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
        this.Umbrella.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
        // All sounds load in one try block, so an IOException on one asset skips every load after
        // it.
        try {
            this.buttonClick = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.ogg");
            this.trashSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "trash.ogg");
            this.CompleteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "completed.ogg");
            this.WrongOrderSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "wrong.ogg");
            this.LevelClearSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "clear.ogg");
            this.bg_sound = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "bg3.ogg");
            this.ExcSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "ex.ogg");
            this.GoodS = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "good.ogg");
            this.AvgSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "avg.ogg");
            this.PoorS = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "poor.ogg");
            this.WonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "won.ogg");
            this.LostSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "lost.ogg");
        } catch (IOException e2) {
        }
        // The track loops even when music is off at load, so music turned on later keeps playing.
        // With music on it is started and paused at once; later handlers call resume() on it.
        this.bg_sound.setLooping(true);
        if (Settings.music) {
            this.bg_sound.play();
            this.bg_sound.pause();
        }
        this.TodaysDealR = get_animatd_sprite(this.TodaysDealT, 256, 128, 2, 1, "todaysdeal.png");
        this.TodaysDeal = new AnimatedSprite(0.0f, 0.0f, this.TodaysDealR);
        this.TodaysDeal.setSize(0.1333f * SplashScreen.CAMERA_WIDTH, 0.237f * SplashScreen.CAMERA_HEIGHT);
        this.TrashR = get_animatd_sprite(this.TrashT, 256, 128, 2, 1, "trash.png");
        this.PauseR = get_animatd_sprite(this.PauseT, 256, 128, 2, 1, "pause.png");
        this.Pause = new AnimatedSprite(0.0f, 0.0f, this.PauseR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Ignored while the pause menu covers it, so a tap there keeps the pause's start time.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !GamePlay3.this.PauseLayer.isVisible()) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !GamePlay3.this.PauseLayer.isVisible()) {
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    // Freezes the day in this order: the sun path, the music, every customer's
                    // paused flag and the head customer's Time animation.
                    GamePlay3.this.SunPathModifier.Pause();
                    GamePlay3.this.bg_sound.pause();
                    int i = 0;
                    try {
                        while (i < GamePlay3.this.Customers.size()) {
                            GamePlay3.this.Customers.get(i).paused = true;
                            if (i == 0) {
                                GamePlay3.this.Customers.get(0).Time.PauseAnimation();
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the visible panel's five buttons are unregistered. The Resume button
                    // re-registers the panel that is visible at that point, so the pair stays
                    // matched while the panel does not change during the pause.
                    if (GamePlay3.this.CakeLayer.isVisible()) {
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake1);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake2);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake3);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake4);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake5);
                    } else if (GamePlay3.this.CreamLayer.isVisible()) {
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream1);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream2);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream3);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream4);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream5);
                    } else if (GamePlay3.this.IceCreamLayer.isVisible()) {
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice1);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice2);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice3);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice4);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice5);
                    } else if (GamePlay3.this.ToppingLayer.isVisible()) {
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top1);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top2);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top3);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top4);
                        GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top5);
                    }
                    GamePlay3.this.isPaused = true;
                    setCurrentTileIndex(0);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Resume);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.PMainMenu);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Sound);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Music);
                    // The toggle tiles are brought in line with the current settings each time the
                    // menu opens, because the settings may have changed elsewhere.
                    if (Settings.sounds) {
                        GamePlay3.this.Sound.setCurrentTileIndex(0);
                    } else {
                        GamePlay3.this.Sound.setCurrentTileIndex(1);
                    }
                    if (Settings.music) {
                        GamePlay3.this.Music.setCurrentTileIndex(0);
                    } else {
                        GamePlay3.this.Music.setCurrentTileIndex(1);
                    }
                    GamePlay3.this.PauseLayer.setVisible(true);
                    // Stamp used by the Resume button to add the length of this pause to
                    // pause_mili_secs.
                    GamePlay3.this.pause_start_time = System.currentTimeMillis();
                    try {
                        // Message 0 makes AispushHandler request an interstitial on the main
                        // thread when SplashScreen's counter is even.
                        GamePlay3.this.AispushHandler.sendEmptyMessage(0);
                    } catch (Exception e2) {
                        Log.d("Error", "Error in    " + e2);
                    }
                }
                return true;
            }
        };
        this.PMainMenuR = get_animatd_sprite(this.PMainMenuT, 512, 128, 2, 1, "dayend/menu.png");
        this.ResumeR = get_animatd_sprite(this.ResumeT, 512, 128, 2, 1, "resume.png");
        this.Resume = new AnimatedSprite(0.0f, 0.0f, this.ResumeR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    setCurrentTileIndex(0);
                    // Mirrors Pause: it clears isPaused, wakes the customers and the head's timer,
                    // re-registers the visible panel, hides the menu and removes the menu buttons
                    // from the touch areas.
                    GamePlay3.this.isPaused = false;
                    int i = 0;
                    try {
                        while (i < GamePlay3.this.Customers.size()) {
                            GamePlay3.this.Customers.get(i).paused = false;
                            if (i == 0) {
                                GamePlay3.this.Customers.get(i).Time.ResumeAnimation();
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (GamePlay3.this.CakeLayer.isVisible()) {
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake1);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake2);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake3);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake4);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake5);
                    } else if (GamePlay3.this.CreamLayer.isVisible()) {
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream1);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream2);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream3);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream4);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream5);
                    } else if (GamePlay3.this.IceCreamLayer.isVisible()) {
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice1);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice2);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice3);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice4);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice5);
                    } else if (GamePlay3.this.ToppingLayer.isVisible()) {
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top1);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top2);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top3);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top4);
                        GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top5);
                    }
                    GamePlay3.this.PauseLayer.setVisible(false);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Resume);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.PMainMenu);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Sound);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Music);
                    // The sun moves only after the deal is set, so resuming during deal building
                    // leaves it paused.
                    if (GamePlay3.this.deal_Set) {
                        GamePlay3.this.SunPathModifier.Resume();
                    }
                    // Uses resume() rather than play(), continuing the looping track that was
                    // paused at load or by Pause.
                    if (Settings.music) {
                        GamePlay3.this.bg_sound.resume();
                    }
                    // Example: paused at 100,000 ms and resumed at 112,000 ms adds 12,000, so the
                    // clock leaves out those 12 seconds.
                    GamePlay3.this.pause_mili_secs += System.currentTimeMillis() - GamePlay3.this.pause_start_time;
                }
                return true;
            }
        };
        this.PMainMenu = new AnimatedSprite(0.0f, 0.0f, this.PMainMenuR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Opens the confirm layer instead of leaving at once, swapping the touch areas so
                // that only Yes and No react.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    setCurrentTileIndex(0);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.PMainMenu);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Resume);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Sound);
                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Music);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.YesNoNobtn);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.YesNoYesBtn);
                    GamePlay3.this.YesNoLayer.setVisible(true);
                }
                return true;
            }
        };
        this.PlayAgain = new AnimatedSprite(0.0f, 0.0f, this.PlayAgainR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    setCurrentTileIndex(0);
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    // resetScene clears the day. The category buttons that the loop removed at day
                    // end are registered again so the next day can be played.
                    GamePlay3.this.resetScene();
                    if (Settings.music) {
                        GamePlay3.this.bg_sound.resume();
                    }
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Creams);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cups);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.IceCream);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Topping);
                    GamePlay3.this.NewAch.setVisible(false);
                    GamePlay3.this.newachvisibilityflag = false;
                    GamePlay3.this.AispushHandler.sendEmptyMessage(1);
                }
                return true;
            }
        };
        this.MainMenu = new AnimatedSprite(0.0f, 0.0f, this.MainMenuR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    setCurrentTileIndex(0);
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    GamePlay3.this.resetScene();
                    SplashScreen.check_rate = true;
                    SplashScreen.ScnManager.setMainMenuScreen();
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Creams);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cups);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.IceCream);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Topping);
                    GamePlay3.this.NewAch.setVisible(false);
                    GamePlay3.this.newachvisibilityflag = false;
                    GamePlay3.this.finish();
                }
                return true;
            }
        };
        this.SubmitScore = new AnimatedSprite(0.0f, 0.0f, this.SubmitScoreR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Behaves like MainMenu except that SplashScreen.check_rate is left unchanged.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    setCurrentTileIndex(0);
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    GamePlay3.this.resetScene();
                    SplashScreen.ScnManager.setMainMenuScreen();
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Creams);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cups);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.IceCream);
                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Topping);
                    GamePlay3.this.NewAch.setVisible(false);
                    GamePlay3.this.newachvisibilityflag = false;
                    GamePlay3.this.finish();
                }
                return true;
            }
        };
        this.MoreFromDev = new AnimatedSprite(0.0f, 0.0f, this.MoreFromDevR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    setCurrentTileIndex(0);
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    // Touch events run on the update thread (see onLoadEngine), so the
                    // interstitial call is moved to the UI thread.
                    GamePlay3.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GamePlay3.this.CallPlayhaven();
                        }
                    });
                }
                return true;
            }
        };
        this.Trash = new AnimatedSprite(0.0f, 0.0f, this.TrashR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !GamePlay3.this.PauseLayer.isVisible()) {
                    setCurrentTileIndex(1);
                }
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !GamePlay3.this.PauseLayer.isVisible()) {
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    setCurrentTileIndex(0);
                    // Runs only when at least one tray layer holds something, so tapping an empty
                    // tray costs nothing.
                    if (GamePlay3.TrayCakeLayer.getChildCount() > 0 || GamePlay3.TrayCreamLayer.getChildCount() > 0 || GamePlay3.TrayIceCreamLayer.getChildCount() > 0 || GamePlay3.TrayToppingLayer.getChildCount() > 0) {
                        try {
                            // Cake and ice-cream tray children are unregistered as touch areas
                            // before the order is reset. Any exception, including a failed cast,
                            // is printed and the trash still goes ahead.
                            for (int i = 0; i < GamePlay3.TrayCakeLayer.getChildCount(); i++) {
                                GamePlay3.this.MyScene.unregisterTouchArea((Scene.ITouchArea) GamePlay3.TrayCakeLayer.getChild(i));
                            }
                            for (int i2 = 0; i2 < GamePlay3.TrayIceCreamLayer.getChildCount(); i2++) {
                                GamePlay3.this.MyScene.unregisterTouchArea((Scene.ITouchArea) GamePlay3.TrayIceCreamLayer.getChild(i2));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        GamePlay3.this.CakeOrder.reseME();
                        // The 3.5 exp penalty applies only when the points cover it, so they never
                        // go negative. For example, 4.0 becomes 0.5, while 3.0 stays 3.0.
                        if (GamePlay3.this.ExpPoints >= 3.5f) {
                            GamePlay3.this.ExpPoints -= 3.5;
                        }
                        // Loss grows by 10 only while earnings are above 5. For example, earnings
                        // of 5 leave Loss unchanged, while 5.5 adds 10. earnings itself is not
                        // reduced; Loss is subtracted when the day ends.
                        if (GamePlay3.this.earnings > 5.0f) {
                            GamePlay3.this.Loss = GamePlay3.this.Loss + 10;
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.trashDownR));
                        }
                        if (Settings.sounds) {
                            GamePlay3.this.trashSound.play();
                        }
                        // Stops Deliver's ready blink, since the tray no longer matches anything.
                        GamePlay3.this.Deliver.stopAnimation();
                    }
                }
                return true;
            }
        };
        // Category sheets have 3 tiles: 0 is normal and 1 is selected, and Beavrage uses tile 2
        // while locked. Deliver's 3 tiles are idle, blink and pressed.
        this.CreamsR = get_animatd_sprite(this.CreamsT, 512, 128, 3, 1, "cream.png");
        this.IceCreamR = get_animatd_sprite(this.IceCreamT, 512, 128, 3, 1, "biscuit.png");
        this.ToppingR = get_animatd_sprite(this.ToppingT, 512, 128, 3, 1, "jelly.png");
        this.CupsR = get_animatd_sprite(this.CupsT, 512, 128, 3, 1, "cup.png");
        this.BeavrageR = get_animatd_sprite(this.BeavrageT, 512, 128, 3, 1, "bevrage.png");
        this.DeliverR = get_animatd_sprite(this.DeliverT, 512, 256, 3, 1, "deliver.png");
        this.Creams = new AnimatedSprite(0.0f, 0.0f, this.CreamsR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The category buttons act as tabs. A press highlights this one and clears the
                // others; Beavrage is cleared only when unlocked, so its locked tile stays. A
                // release shows this panel, hides the rest and swaps the registered touch areas so
                // that only the shown panel's five buttons react.
                if (!GamePlay3.this.isPaused) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        setCurrentTileIndex(1);
                        if (Prefs.getBevragess()) {
                            GamePlay3.this.Beavrage.setCurrentTileIndex(0);
                        }
                        GamePlay3.this.Topping.setCurrentTileIndex(0);
                        GamePlay3.this.Cups.setCurrentTileIndex(0);
                        GamePlay3.this.IceCream.setCurrentTileIndex(0);
                    } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        try {
                            if (Settings.sounds) {
                                GamePlay3.this.buttonClick.play();
                            }
                        } catch (Exception e) {
                        }
                        if (!GamePlay3.this.CreamLayer.isVisible()) {
                            GamePlay3.this.CreamLayer.setVisible(true);
                            GamePlay3.this.CakeLayer.setVisible(false);
                            GamePlay3.this.ToppingLayer.setVisible(false);
                            GamePlay3.this.IceCreamLayer.setVisible(false);
                            GamePlay3.this.BevrageLayer.setVisible(false);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream1);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream2);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream3);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream4);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cream5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice5);
                        }
                    }
                }
                return true;
            }
        };
        this.Cups = new AnimatedSprite(0.0f, 0.0f, this.CupsR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Cups opens the cake panel, whose buttons call addCake.
                if (!GamePlay3.this.isPaused) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        setCurrentTileIndex(1);
                        if (Prefs.getBevragess()) {
                            GamePlay3.this.Beavrage.setCurrentTileIndex(0);
                        }
                        GamePlay3.this.Topping.setCurrentTileIndex(0);
                        GamePlay3.this.IceCream.setCurrentTileIndex(0);
                        GamePlay3.this.Creams.setCurrentTileIndex(0);
                    } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        try {
                            if (Settings.sounds) {
                                GamePlay3.this.buttonClick.play();
                            }
                        } catch (Exception e) {
                        }
                        if (!GamePlay3.this.CakeLayer.isVisible()) {
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake1);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake2);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake3);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake4);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.Cake5);
                            GamePlay3.this.CakeLayer.setVisible(true);
                            GamePlay3.this.IceCreamLayer.setVisible(false);
                            GamePlay3.this.CreamLayer.setVisible(false);
                            GamePlay3.this.ToppingLayer.setVisible(false);
                            GamePlay3.this.BevrageLayer.setVisible(false);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice5);
                        }
                    }
                }
                return true;
            }
        };
        this.Topping = new AnimatedSprite(0.0f, 0.0f, this.ToppingR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Topping opens the jelly panel, whose buttons call addTopping.
                if (!GamePlay3.this.isPaused) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        GamePlay3.this.Topping.setCurrentTileIndex(1);
                        GamePlay3.this.IceCream.setCurrentTileIndex(0);
                        GamePlay3.this.Creams.setCurrentTileIndex(0);
                        GamePlay3.this.Cups.setCurrentTileIndex(0);
                        if (Prefs.getBevragess()) {
                            GamePlay3.this.Beavrage.setCurrentTileIndex(0);
                        }
                    } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        try {
                            if (Settings.sounds) {
                                GamePlay3.this.buttonClick.play();
                            }
                        } catch (Exception e) {
                        }
                        if (!GamePlay3.this.ToppingLayer.isVisible()) {
                            GamePlay3.this.ToppingLayer.setVisible(true);
                            GamePlay3.this.BevrageLayer.setVisible(false);
                            GamePlay3.this.CakeLayer.setVisible(false);
                            GamePlay3.this.CreamLayer.setVisible(false);
                            GamePlay3.this.IceCreamLayer.setVisible(false);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev5);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top1);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top2);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top3);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top4);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.top5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice5);
                        }
                    }
                }
                return true;
            }
        };
        this.IceCream = new AnimatedSprite(0.0f, 0.0f, this.IceCreamR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // IceCream opens the ice panel, whose buttons call addIceCream.
                if (!GamePlay3.this.isPaused) {
                    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                        setCurrentTileIndex(1);
                        if (Prefs.getBevragess()) {
                            GamePlay3.this.Beavrage.setCurrentTileIndex(0);
                        }
                        GamePlay3.this.Topping.setCurrentTileIndex(0);
                        GamePlay3.this.Cups.setCurrentTileIndex(0);
                        GamePlay3.this.Creams.setCurrentTileIndex(0);
                    } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                        try {
                            if (Settings.sounds) {
                                GamePlay3.this.buttonClick.play();
                            }
                        } catch (Exception e) {
                        }
                        if (!GamePlay3.this.IceCreamLayer.isVisible()) {
                            GamePlay3.this.BevrageLayer.setVisible(false);
                            GamePlay3.this.CakeLayer.setVisible(false);
                            GamePlay3.this.CreamLayer.setVisible(false);
                            GamePlay3.this.ToppingLayer.setVisible(false);
                            GamePlay3.this.IceCreamLayer.setVisible(true);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.bev5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream5);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top1);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top2);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top3);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top4);
                            GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top5);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice1);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice2);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice3);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice4);
                            GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.ice5);
                        }
                    }
                }
                return true;
            }
        };
        this.Beavrage = new AnimatedSprite(0.0f, 0.0f, this.BeavrageR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!GamePlay3.this.isPaused) {
                    // Release is handled first. A press only highlights the button when beverages
                    // are unlocked, so a locked button keeps its locked tile.
                    if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) {
                        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                            try {
                                if (Settings.sounds) {
                                    GamePlay3.this.buttonClick.play();
                                }
                            } catch (Exception e) {
                            }
                            if (Prefs.getBevragess()) {
                                if (!GamePlay3.this.BevrageLayer.isVisible()) {
                                    GamePlay3.this.BevrageLayer.setVisible(true);
                                    GamePlay3.this.CakeLayer.setVisible(false);
                                    GamePlay3.this.CreamLayer.setVisible(false);
                                    GamePlay3.this.ToppingLayer.setVisible(false);
                                    GamePlay3.this.IceCreamLayer.setVisible(false);
                                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.bev1);
                                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.bev2);
                                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.bev3);
                                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.bev4);
                                    GamePlay3.this.MyScene.registerTouchArea(GamePlay3.this.bev5);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake1);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake2);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake3);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake4);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cake5);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream1);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream2);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream3);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream4);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.Cream5);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top1);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top2);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top3);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top4);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.top5);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice1);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice2);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice3);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice4);
                                    GamePlay3.this.MyScene.unregisterTouchArea(GamePlay3.this.ice5);
                                }
                            } else {
                                // While locked, a release offers the unlock instead. It sends
                                // message 3 (store prompt) if total points are below the cost and
                                // 2 (confirm) otherwise. For example, with a cost of 50 and 30
                                // points, 3 is sent.
                                GamePlay3.this.ClickHere.setVisible(false);
                                if (SplashScreen.getExpPoint() < Settings.bevrageUnlockValue) {
                                    GamePlay3.this.chlHandler.sendEmptyMessage(3);
                                } else {
                                    GamePlay3.this.chlHandler.sendEmptyMessage(2);
                                }
                            }
                        }
                    } else if (Prefs.getBevragess()) {
                        setCurrentTileIndex(1);
                        GamePlay3.this.IceCream.setCurrentTileIndex(0);
                        GamePlay3.this.Topping.setCurrentTileIndex(0);
                        GamePlay3.this.Cups.setCurrentTileIndex(0);
                        GamePlay3.this.Creams.setCurrentTileIndex(0);
                    }
                }
                return true;
            }
        };
        this.Deliver = new AnimatedSprite(0.0f, 0.0f, this.DeliverR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // A press shows the pressed tile and stops the ready blink for the moment.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !GamePlay3.this.PauseLayer.isVisible()) {
                    stopAnimation();
                    setCurrentTileIndex(2);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && !GamePlay3.this.PauseLayer.isVisible()) {
                    try {
                        setCurrentTileIndex(0);
                        // Only the head customer can be served. OrderCompleted compares the built
                        // order with that customer's order, in partial mode when isPartialOrder is
                        // set.
                        if (GamePlay3.this.Customers.size() > 0) {
                            if (GamePlay3.this.CakeOrder.OrderCompleted(GamePlay3.this.Customers.get(0).myOrder, GamePlay3.this.isPartialOrder)) {
                                GamePlay3.this.Customers.get(0).Time.setVisible(false);
                                GamePlay3.this.Customers.get(0).delivered = true;
                                // Stamps when the customer was served, for the customer's own use,
                                // and marks it delivered so the loop stops blinking Deliver for
                                // it.
                                GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                                GamePlay3.this.OrderLayer.detachChildren();
                                stopAnimation();
                                GamePlay3.this.CakeOrder.reseME();
                                // the customer's timer frame decides the rating
                                if (!GamePlay3.this.isPartialOrder || GamePlay3.this.noBevrage) {
                                    // Timer frames 0 to 3 give Excellent (+15 money, +4.5 exp), 4
                                    // and 5 give Good (+10, +2.5), above 8 gives Poor, and 6 to 8
                                    // give Average; Poor and Average both give +7 and +0.5.
                                    // Example: frame 5 gives Good.
                                    if (GamePlay3.this.Customers.get(0).Time.getCurrentTileIndex() < 4) {
                                        GamePlay3.this.earnings += 15.0f;
                                        GamePlay3.this.ExpPoints += 4.5;
                                        GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.excellentUpR));
                                        GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                                        GamePlay3.this.Excellent.setVisible(true);
                                        GamePlay3.this.Exint++;
                                        GamePlay3.this.Smiley.setCurrentTileIndex(0);
                                        GamePlay3.this.Smiley.setVisible(true);
                                        GamePlay3.this.Smiley.unregisterEntityModifier(GamePlay3.this.smilyPathModifier);
                                        GamePlay3.this.smilyPathModifier.reset();
                                        GamePlay3.this.Smiley.registerEntityModifier(GamePlay3.this.smilyPathModifier);
                                        if (Settings.sounds) {
                                            GamePlay3.this.ExcSound.play();
                                        }
                                    } else if (GamePlay3.this.Customers.get(0).Time.getCurrentTileIndex() >= 4 && GamePlay3.this.Customers.get(0).Time.getCurrentTileIndex() < 6) {
                                        GamePlay3.this.earnings += 10.0f;
                                        GamePlay3.this.ExpPoints += 2.5;
                                        GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.goodUpR));
                                        GamePlay3.this.Good.setVisible(true);
                                        GamePlay3.this.Customers.get(0).setCurrentTileIndex(0);
                                        GamePlay3.this.GoodInt++;
                                        GamePlay3.this.Smiley.setCurrentTileIndex(1);
                                        GamePlay3.this.Smiley.setVisible(true);
                                        GamePlay3.this.Smiley.unregisterEntityModifier(GamePlay3.this.smilyPathModifier);
                                        GamePlay3.this.smilyPathModifier.reset();
                                        GamePlay3.this.Smiley.registerEntityModifier(GamePlay3.this.smilyPathModifier);
                                        if (Settings.sounds) {
                                            GamePlay3.this.GoodS.play();
                                        }
                                    } else if (GamePlay3.this.Customers.get(0).Time.getCurrentTileIndex() < 6 || GamePlay3.this.Customers.get(0).Time.getCurrentTileIndex() > 8) {
                                        GamePlay3.this.Poor.setVisible(true);
                                        GamePlay3.this.Customers.get(0).setCurrentTileIndex(2);
                                        GamePlay3.this.PoorInt++;
                                        GamePlay3.this.Smiley.setCurrentTileIndex(3);
                                        GamePlay3.this.Smiley.setVisible(true);
                                        GamePlay3.this.Smiley.unregisterEntityModifier(GamePlay3.this.smilyPathModifier);
                                        GamePlay3.this.smilyPathModifier.reset();
                                        GamePlay3.this.Smiley.registerEntityModifier(GamePlay3.this.smilyPathModifier);
                                        if (Settings.sounds) {
                                            GamePlay3.this.PoorS.play();
                                        }
                                        GamePlay3.this.earnings += 7.0f;
                                        GamePlay3.this.ExpPoints += 0.5;
                                        GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.averageUpR));
                                    } else {
                                        GamePlay3.this.Average.setVisible(true);
                                        GamePlay3.this.Customers.get(0).setCurrentTileIndex(1);
                                        GamePlay3.this.AverageInt++;
                                        GamePlay3.this.Smiley.setCurrentTileIndex(2);
                                        GamePlay3.this.Smiley.setVisible(true);
                                        GamePlay3.this.Smiley.unregisterEntityModifier(GamePlay3.this.smilyPathModifier);
                                        GamePlay3.this.smilyPathModifier.reset();
                                        GamePlay3.this.Smiley.registerEntityModifier(GamePlay3.this.smilyPathModifier);
                                        if (Settings.sounds) {
                                            GamePlay3.this.AvgSound.play();
                                        }
                                        GamePlay3.this.earnings += 7.0f;
                                        GamePlay3.this.ExpPoints += 0.5;
                                        GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.averageUpR));
                                    }
                                } else {
                                    // Partial mode with a beverage in the order always gives Poor,
                                    // whatever the timer shows.
                                    GamePlay3.this.Poor.setVisible(true);
                                    GamePlay3.this.Customers.get(0).setCurrentTileIndex(2);
                                    GamePlay3.this.PoorInt++;
                                    GamePlay3.this.Smiley.setCurrentTileIndex(3);
                                    GamePlay3.this.Smiley.setVisible(true);
                                    GamePlay3.this.Smiley.unregisterEntityModifier(GamePlay3.this.smilyPathModifier);
                                    GamePlay3.this.smilyPathModifier.reset();
                                    GamePlay3.this.Smiley.registerEntityModifier(GamePlay3.this.smilyPathModifier);
                                    if (Settings.sounds) {
                                        GamePlay3.this.PoorS.play();
                                    }
                                    GamePlay3.this.earnings += 7.0f;
                                    GamePlay3.this.ExpPoints += 0.5;
                                    GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.averageUpR));
                                }
                                // Counted for every accepted delivery. A mismatch only plays the
                                // wrong-order sound and changes no score.
                                GamePlay3.this.orders_completed++;
                            } else if (Settings.sounds) {
                                GamePlay3.this.WrongOrderSound.play();
                            }
                        }
                    } catch (IllegalStateException e2) {
                        e2.printStackTrace();
                    }
                }
                return true;
            }
        };
        // Tile 0 is the normal unlocked look and tile 2 the locked look. SureDialog switches it to
        // 0 after unlocking.
        if (Prefs.getBevragess()) {
            this.Beavrage.setCurrentTileIndex(0);
        } else {
            this.Beavrage.setCurrentTileIndex(2);
        }
        this.Cake1 = new Sprite(0.0f, 0.0f, this.Cake1R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Each ingredient button reacts only on release and passes its number, 1 to 5, to
                // its add method. The add method decides between the order and the deal based on
                // deal_Set.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCake(1);
                }
                return true;
            }
        };
        this.Cake2 = new Sprite(0.0f, 0.0f, this.Cake2R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCake(2);
                }
                return true;
            }
        };
        this.Cake3 = new Sprite(0.0f, 0.0f, this.Cake3R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCake(3);
                }
                return true;
            }
        };
        this.Cake4 = new Sprite(0.0f, 0.0f, this.Cake4R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCake(4);
                }
                return true;
            }
        };
        this.Cake5 = new Sprite(0.0f, 0.0f, this.Cake5R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCake(5);
                }
                return true;
            }
        };
        this.Cream1 = new Sprite(0.0f, 0.0f, this.Cream1R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCream(1);
                }
                return true;
            }
        };
        this.Cream2 = new Sprite(0.0f, 0.0f, this.Cream2R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCream(2);
                }
                return true;
            }
        };
        this.Cream3 = new Sprite(0.0f, 0.0f, this.Cream3R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCream(3);
                }
                return true;
            }
        };
        this.Cream4 = new Sprite(0.0f, 0.0f, this.Cream4R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCream(4);
                }
                return true;
            }
        };
        this.Cream5 = new Sprite(0.0f, 0.0f, this.Cream5R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addCream(5);
                }
                return true;
            }
        };
        this.bev1R = get_sprite(this.bev1T, 128, 128, "bv1.png");
        this.bev2R = get_sprite(this.bev2T, 128, 128, "bv2.png");
        this.bev3R = get_sprite(this.bev3T, 128, 128, "bv3.png");
        this.bev4R = get_sprite(this.bev4T, 128, 128, "bv4.png");
        this.bev5R = get_sprite(this.bev5T, 128, 128, "bv5.png");
        this.bev1 = new Sprite(0.0f, 0.0f, this.bev1R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Unlike the other ingredient buttons, addbev is called inside the try here, so an
                // exception it throws is swallowed as well.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        GamePlay3.this.addbev(1);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        };
        this.bev2 = new Sprite(0.0f, 0.0f, this.bev2R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        GamePlay3.this.addbev(2);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        };
        this.bev3 = new Sprite(0.0f, 0.0f, this.bev3R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        GamePlay3.this.addbev(3);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        };
        this.bev4 = new Sprite(0.0f, 0.0f, this.bev4R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        GamePlay3.this.addbev(4);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        };
        this.bev5 = new Sprite(0.0f, 0.0f, this.bev5R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                        GamePlay3.this.addbev(5);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        };
        this.top1R = get_sprite(this.top1T, 128, 128, "newyork/top1.png");
        this.top2R = get_sprite(this.top2T, 128, 128, "newyork/top2.png");
        this.top3R = get_sprite(this.top3T, 128, 128, "newyork/top3.png");
        this.top4R = get_sprite(this.top4T, 128, 128, "newyork/top4.png");
        this.top5R = get_sprite(this.top5T, 128, 128, "newyork/top5.png");
        this.top12R = get_sprite(this.top12T, 128, 128, "newyork/top12.png");
        this.top22R = get_sprite(this.top22T, 128, 128, "newyork/top22.png");
        this.top32R = get_sprite(this.top32T, 128, 128, "newyork/top32.png");
        this.top42R = get_sprite(this.top42T, 128, 128, "newyork/top42.png");
        this.top52R = get_sprite(this.top52T, 128, 128, "newyork/top52.png");
        this.top1 = new Sprite(0.0f, 0.0f, this.top1R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addTopping(1);
                }
                return true;
            }
        };
        this.top2 = new Sprite(0.0f, 0.0f, this.top2R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addTopping(2);
                }
                return true;
            }
        };
        this.top3 = new Sprite(0.0f, 0.0f, this.top3R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addTopping(3);
                }
                return true;
            }
        };
        this.top4 = new Sprite(0.0f, 0.0f, this.top4R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addTopping(4);
                }
                return true;
            }
        };
        this.top5 = new Sprite(0.0f, 0.0f, this.top5R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addTopping(5);
                }
                return true;
            }
        };
        this.ice1 = new Sprite(0.0f, 0.0f, this.ice1R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addIceCream(1);
                }
                return true;
            }
        };
        this.ice2 = new Sprite(0.0f, 0.0f, this.ice2R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addIceCream(2);
                }
                return true;
            }
        };
        this.ice3 = new Sprite(0.0f, 0.0f, this.ice3R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addIceCream(3);
                }
                return true;
            }
        };
        this.ice4 = new Sprite(0.0f, 0.0f, this.ice4R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addIceCream(4);
                }
                return true;
            }
        };
        this.ice5 = new Sprite(0.0f, 0.0f, this.ice5R) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    try {
                        if (Settings.sounds) {
                            GamePlay3.this.buttonClick.play();
                        }
                    } catch (Exception e) {
                    }
                    GamePlay3.this.addIceCream(5);
                }
                return true;
            }
        };
        // Holds the order being built on the tray. resetScene replaces it with a fresh one each
        // day.
        this.CakeOrder = new CupCakeOrder(caller);
        // Where chosen items are drawn on the tray, as fractions of the camera. Toppings share the
        // cream's x position.
        this.BevOrderX = 0.2869f * SplashScreen.CAMERA_WIDTH;
        this.BevOrderY = 0.7269f * SplashScreen.CAMERA_HEIGHT;
        this.CakeOrderX = 0.1975f * SplashScreen.CAMERA_WIDTH;
        this.CakeOrderY = 0.7569f * SplashScreen.CAMERA_HEIGHT;
        this.CreamOrderX = 0.2f * SplashScreen.CAMERA_WIDTH;
        this.CreamOrderY = 0.7f * SplashScreen.CAMERA_HEIGHT;
        this.IceCreamX = 0.2669f * SplashScreen.CAMERA_WIDTH;
        this.IceCreamY = 0.7269f * SplashScreen.CAMERA_HEIGHT;
        this.ToppingOrderX = this.CreamOrderX;
        this.ToppingOrderY = 0.705f * SplashScreen.CAMERA_HEIGHT;
        // One pool per customer sheet. The number given here is the my_type value that the loop
        // later uses to send a customer back to this pool.
        this.CustomersPool = new CustomerPool(this.Cus1R, 1);
        this.CustomersPool2 = new CustomerPool(this.Cus2R, 2);
        this.CustomersPool3 = new CustomerPool(this.Cus3R, 3);
        this.CustomersPool4 = new CustomerPool(this.Cus4R, 4);
        this.CustomersPool5 = new CustomerPool(this.Cus5R, 5);
        // index 0 stays empty so item numbers 1-5 map straight to their regions
        this.CakeRegions.add(null);
        this.CakeRegions.add(this.Cake1R);
        this.CakeRegions.add(this.Cake2R);
        this.CakeRegions.add(this.Cake3R);
        this.CakeRegions.add(this.Cake4R);
        this.CakeRegions.add(this.Cake5R);
        this.CreamRegions.add(null);
        this.CreamRegions.add(this.Cream1R);
        this.CreamRegions.add(this.Cream2R);
        this.CreamRegions.add(this.Cream3R);
        this.CreamRegions.add(this.Cream4R);
        this.CreamRegions.add(this.Cream5R);
        this.IceCreamRegions.add(null);
        this.IceCreamRegions.add(this.ice12R);
        this.IceCreamRegions.add(this.ice22R);
        this.IceCreamRegions.add(this.ice32R);
        this.IceCreamRegions.add(this.ice42R);
        this.IceCreamRegions.add(this.ice52R);
        // Trailing nulls: one here, two for toppings and three for beverages. Counting index 0, a
        // random pick leaves out ice cream 1 time in 6, toppings 2 in 7 and beverages 3 in 8.
        this.IceCreamRegions.add(null);
        this.ToppingRegions.add(null);
        this.ToppingRegions.add(this.top12R);
        this.ToppingRegions.add(this.top22R);
        this.ToppingRegions.add(this.top32R);
        this.ToppingRegions.add(this.top42R);
        this.ToppingRegions.add(this.top52R);
        this.ToppingRegions.add(null);
        this.ToppingRegions.add(null);
        this.BevRegions.add(null);
        this.BevRegions.add(this.bev1R);
        this.BevRegions.add(this.bev2R);
        this.BevRegions.add(this.bev3R);
        this.BevRegions.add(this.bev4R);
        this.BevRegions.add(this.bev5R);
        this.BevRegions.add(null);
        this.BevRegions.add(null);
        this.BevRegions.add(null);
        this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size is 0.021 of the camera width, so 16.8 on an 800-wide camera. The colour is near
        // black with alpha 100 of 255. Fonts 2 and 3 are opaque white.
        this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "ObelixProB-cyr.ttf", 0.021f * SplashScreen.CAMERA_WIDTH, true, Color.argb(100, 10, 10, 10));
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
        this.mEngine.getFontManager().loadFont(this.mFont);
        this.mFontTexture2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mFont2 = FontFactory.createFromAsset(this.mFontTexture2, this, "ObelixProB-cyr.ttf", 0.02f * this.CAMERA_WIDTH, true, Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture2);
        this.mEngine.getFontManager().loadFont(this.mFont2);
        this.mFontTexture3 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mFont3 = FontFactory.createFromAsset(this.mFontTexture3, this, "ObelixProB-cyr.ttf", 0.021f * SplashScreen.CAMERA_WIDTH, true, Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture3);
        this.mEngine.getFontManager().loadFont(this.mFont3);
        // The last argument reserves room for characters: "Current Earnings: XXXXXX" is 24 long,
        // so each of these texts holds up to 24 characters.
        this.Earnings_Text = new ChangeableText(0.15f * this.CAMERA_WIDTH, 0.59f * this.CAMERA_HEIGHT, this.mFont, "Current Earnings: 00", "Current Earnings: XXXXXX".length());
        this.Experience_Text = new ChangeableText(0.15f * this.CAMERA_WIDTH, 0.64f * this.CAMERA_HEIGHT, this.mFont, "Experience Points: 00", "Current Earnings: XXXXXX".length());
        this.EndOrderComplete = new ChangeableText(0.3f * this.CAMERA_WIDTH, 0.36f * this.CAMERA_HEIGHT, this.mFont3, "Orders Completed: 00", "Current Earnings: XXXXXX".length());
        this.EndOrderMissed = new ChangeableText(0.6f * this.CAMERA_WIDTH, 0.36f * this.CAMERA_HEIGHT, this.mFont3, "Orders Missed: 00", "Current Earnings: XXXXXX".length());
        // The tip text reserves 52 characters, enough for the longer tip strings set in setEnd.
        this.TipText = new ChangeableText(0.3f * this.CAMERA_WIDTH, 0.65f * this.CAMERA_HEIGHT, this.mFont3, "Unlock Paris, Serve Ice Creams & Candies.", "Current Earnings: XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX".length());
        this.EndEarn = new ChangeableText(0.3f * this.CAMERA_WIDTH, 0.42f * this.CAMERA_HEIGHT, this.mFont3, "Current Earnings: 00", "Current Earnings: XXXXXXX".length());
        this.EndLoss = new ChangeableText(0.6f * this.CAMERA_WIDTH, 0.42f * this.CAMERA_HEIGHT, this.mFont3, "Total Loss: 00", "Current Earnings: XXXXXX".length());
        this.EndSatis = new ChangeableText(0.3f * this.CAMERA_WIDTH, 0.57f * this.CAMERA_HEIGHT, this.mFont3, "Customer Satisfaction: 00", "Customer Satisfaction: XXXXxx".length());
        this.EandExp = new ChangeableText(0.3f * this.CAMERA_WIDTH, 0.5f * this.CAMERA_HEIGHT, this.mFont3, "Experience Points: 00", "Current Earnings: XXXXXX".length());
        // Despite its name, the loop uses this text for the day number, not for the clock.
        this.Time_Text = new ChangeableText(0.45f * this.CAMERA_WIDTH, 0.02f * this.CAMERA_HEIGHT, this.mFont, "Time: 10:10", "Current Earnings: XXXXXX".length());
        this.OrderCompleted_Text = new ChangeableText(0.06f * this.CAMERA_WIDTH, 0.02f * this.CAMERA_HEIGHT, this.mFont, "Orders Completed: 10", "Current Earnings: XXXXXX".length());
        this.OrderMissed_Text = new ChangeableText(0.75f * this.CAMERA_WIDTH, 0.02f * this.CAMERA_HEIGHT, this.mFont, "Orders Missed: 10", "Current Earnings: XXXXXX".length());
        this.FontLayer = new Entity();
        this.FontLayer.attachChild(this.Earnings_Text);
        this.FontLayer.attachChild(this.Experience_Text);
        this.FontLayer.attachChild(this.Time_Text);
        this.FontLayer.attachChild(this.OrderCompleted_Text);
        this.FontLayer.attachChild(this.OrderMissed_Text);
        this.Sun.setSize(0.3f * SplashScreen.CAMERA_WIDTH, 0.3f * SplashScreen.CAMERA_WIDTH);
        this.Trash.setSize(0.0822f * SplashScreen.CAMERA_WIDTH, 0.1648f * SplashScreen.CAMERA_HEIGHT);
        this.Creams.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
        this.Beavrage.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
        this.IceCream.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
        this.Topping.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
        this.Cups.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.18f * SplashScreen.CAMERA_HEIGHT);
        this.Deliver.setSize(0.1258f * SplashScreen.CAMERA_WIDTH, 0.2f * SplashScreen.CAMERA_HEIGHT);
        this.Cake1.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f * SplashScreen.CAMERA_HEIGHT);
        this.Cake2.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f * SplashScreen.CAMERA_HEIGHT);
        this.Cake3.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f * SplashScreen.CAMERA_HEIGHT);
        this.Cake4.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f * SplashScreen.CAMERA_HEIGHT);
        this.Cake5.setSize(0.076f * SplashScreen.CAMERA_WIDTH, 0.124f * SplashScreen.CAMERA_HEIGHT);
        this.Cream1.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.Cream2.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.Cream3.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.Cream4.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.Cream5.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.TopBar.setHeight(0.0792f * SplashScreen.CAMERA_HEIGHT);
        this.TopBar.setWidth(this.CAMERA_WIDTH);
        this.top1.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.top2.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.top3.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.top4.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.top5.setSize(0.077f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.ice1.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.ice2.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.ice3.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.ice4.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.ice5.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.bev1.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.bev2.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.bev3.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.bev4.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.bev5.setSize(0.0885f * SplashScreen.CAMERA_WIDTH, 0.1503f * SplashScreen.CAMERA_HEIGHT);
        this.nightBG.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f * SplashScreen.CAMERA_HEIGHT);
        this.nightBG2.setSize(SplashScreen.CAMERA_WIDTH, 0.5203f * SplashScreen.CAMERA_HEIGHT);
        this.combg.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
        this.PlayAgain.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f * SplashScreen.CAMERA_HEIGHT);
        this.MainMenu.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f * SplashScreen.CAMERA_HEIGHT);
        this.SubmitScore.setSize(0.1735f * SplashScreen.CAMERA_WIDTH, 0.1214f * SplashScreen.CAMERA_HEIGHT);
        this.MoreFromDev.setSize(0.1104f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.PauseBG.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);
        this.Pause.setSize(0.0781f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.PMainMenu.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        this.Resume.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        // Deal quantity from the achievement level. The same mapping is applied again in
        // resetScene and setEnd.
        if (SplashScreen.getAch() == 1) {
            this.DealQty = 2;
        } else if (SplashScreen.getAch() == 2) {
            this.DealQty = 4;
        } else if (SplashScreen.getAch() == 3) {
            this.DealQty = 5;
        } else if (SplashScreen.getAch() == 4) {
            this.DealQty = 10;
        } else if (SplashScreen.getAch() == 5) {
            this.DealQty = 10;
        }
        this.DealLayer = new Entity();
        this.DealLayerCup = new Entity();
        this.DealLayerCream = new Entity();
        this.DealLayerIce = new Entity();
        this.DealLayerTop = new Entity();
        this.DealLayerBev = new Entity();
        this.DealLayerBiscuit = new Entity();
        this.DealLayer.attachChild(this.DealLayerCup);
        this.DealLayer.attachChild(this.DealLayerCream);
        this.DealLayer.attachChild(this.DealLayerIce);
        this.DealLayer.attachChild(this.DealLayerTop);
        this.DealLayer.attachChild(this.DealLayerBev);
        this.DealLayer.attachChild(this.DealLayerBiscuit);
        this.DailyDealTextR = get_sprite(this.DailyDealTextT, 64, 64, "dailydeal.png");
        this.DealBoxR = get_sprite(this.DealBoxT, 256, 256, "board1.png");
        this.DealBoxX = 0.8008f * SplashScreen.CAMERA_WIDTH;
        this.DealBoxY = 0.2008f * SplashScreen.CAMERA_HEIGHT;
        this.myDailyDeal = new DailyDeals(this.DealBoxX, this.DealBoxY, this.DealBoxR, this.MyScene, this.DealLayer, this.caller, this.DealQty, this.mFont2) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Tapping the deal board serves the head customer from the prepared deal. This
                // needs deals left on the board, and the customer must have ordered the deal and
                // not yet been served.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    if (GamePlay3.this.DealLayer.isVisible() && Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    // orders_completed rises as soon as these checks pass, before the item count
                    // is looked at.
                    if (GamePlay3.this.Customers.size() > 0 && GamePlay3.this.myDailyDeal.Quantity > 0 && GamePlay3.this.Customers.get(0).daily_deal && !GamePlay3.this.Customers.get(0).delivered) {
                        GamePlay3.this.log("Deal", " DailyDeal");
                        GamePlay3.this.orders_completed++;
                        // Reward by deal size: 1 item gives +12 money and +2 exp, 2 gives +17 and
                        // +4, 3 gives +22 and +6, 4 gives +25 and +7, 5 gives +30 and +10. Each
                        // also calls DecreaseQty and marks the customer served with tile 3.
                        if (GamePlay3.this.myDailyDeal.my_items == 2) {
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.pl17R));
                            GamePlay3.this.earnings += 17.0f;
                            GamePlay3.this.ExpPoints += 4.0f;
                            DecreaseQty();
                            GamePlay3.this.Customers.get(0).Time.setVisible(false);
                            GamePlay3.this.Customers.get(0).delivered = true;
                            GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                            GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                            GamePlay3.this.OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                GamePlay3.this.CompleteSound.play();
                            }
                        } else if (GamePlay3.this.myDailyDeal.my_items == 1) {
                            GamePlay3.this.log("Deal", " ==1");
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.pl12R));
                            GamePlay3.this.earnings += 12.0f;
                            GamePlay3.this.ExpPoints += 2.0f;
                            DecreaseQty();
                            GamePlay3.this.Customers.get(0).Time.setVisible(false);
                            GamePlay3.this.Customers.get(0).delivered = true;
                            GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                            GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                            GamePlay3.this.OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                GamePlay3.this.CompleteSound.play();
                            }
                        } else if (GamePlay3.this.myDailyDeal.my_items == 3) {
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.pl22R));
                            GamePlay3.this.earnings += 22.0f;
                            GamePlay3.this.ExpPoints += 6.0f;
                            DecreaseQty();
                            GamePlay3.this.Customers.get(0).Time.setVisible(false);
                            GamePlay3.this.Customers.get(0).delivered = true;
                            GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                            GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                            GamePlay3.this.OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                GamePlay3.this.CompleteSound.play();
                            }
                        } else if (GamePlay3.this.myDailyDeal.my_items == 4) {
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.pl25R));
                            GamePlay3.this.earnings += 25.0f;
                            GamePlay3.this.ExpPoints += 7.0f;
                            DecreaseQty();
                            GamePlay3.this.Customers.get(0).Time.setVisible(false);
                            GamePlay3.this.Customers.get(0).delivered = true;
                            GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                            GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                            GamePlay3.this.OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                GamePlay3.this.CompleteSound.play();
                            }
                        } else if (GamePlay3.this.myDailyDeal.my_items == 5) {
                            GamePlay3.this.ScoreUpLayer.attachChild(new ScoreUp(GamePlay3.this.ScoreUPX, GamePlay3.this.ScoreUPY, GamePlay3.this.pl30R));
                            GamePlay3.this.earnings += 30.0f;
                            GamePlay3.this.ExpPoints += 10.0f;
                            DecreaseQty();
                            GamePlay3.this.Customers.get(0).Time.setVisible(false);
                            GamePlay3.this.Customers.get(0).delivered = true;
                            GamePlay3.this.Customers.get(0).setCurrentTileIndex(3);
                            GamePlay3.this.Customers.get(0).myTime = System.currentTimeMillis();
                            GamePlay3.this.OrderLayer.detachChildren();
                            if (Settings.sounds) {
                                GamePlay3.this.CompleteSound.play();
                            }
                        }
                    }
                }
                return true;
            }
        };
        this.Dealtext = new Sprite(0.0f, 0.0f, this.DealtextR);
        this.DealMadeR = get_animatd_sprite(this.DealMadeT, 512, 128, 2, 1, "dealmade.png");
        this.DealMade = new AnimatedSprite(0.0f, 0.0f, this.DealMadeR) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Reacts only while visible, so once hidden it no longer responds even if it is
                // still registered.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && isVisible()) {
                    setCurrentTileIndex(1);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && isVisible()) {
                    if (Settings.sounds) {
                        GamePlay3.this.buttonClick.play();
                    }
                    setCurrentTileIndex(0);
                    // ClickHere is shown at most once per activity, through the ClickHereShown
                    // latch, and only while beverages are locked and experience is below the
                    // unlock value.
                    if (!Prefs.getBevragess() && !(SplashScreen.getExpPoint() >= Settings.bevrageUnlockValue)) {
                        if (!GamePlay3.this.ClickHereShown) {
                            GamePlay3.this.ClickHere.setVisible(true);
                            GamePlay3.this.ClickHereShown = true;
                        }
                    } else {
                        GamePlay3.this.ClickHere.setVisible(false);
                    }
                    // A deal is accepted only when myCaketype is not -1. Confirming removes this
                    // button, sets deal_Set, which also starts the clock on the next frame,
                    // resumes the sun and fixes the deal's price.
                    if (GamePlay3.this.myDailyDeal.myCaketype != -1) {
                        GamePlay3.this.MyScene.unregisterTouchArea(this);
                        GamePlay3.this.deal_Set = true;
                        setVisible(false);
                        GamePlay3.this.Dealtext.setVisible(false);
                        GamePlay3.this.SunPathModifier.Resume();
                        GamePlay3.this.myDailyDeal.setPrice();
                    }
                }
                return true;
            }
        };
        this.Dealtext.setSize(0.5f * SplashScreen.CAMERA_WIDTH, 0.2f * SplashScreen.CAMERA_HEIGHT);
        this.DealMade.setSize(0.2135f * SplashScreen.CAMERA_WIDTH, 0.1314f * SplashScreen.CAMERA_HEIGHT);
        // Loads every atlas collected above in one pass. The loading scene then waits for all of
        // them to reach hardware.
        for (int i = 0; i < this.myTextures.size(); i++) {
            this.mEngine.getTextureManager().loadTexture(this.myTextures.get(i));
        }
        // The emitter rectangle is the camera size, centred 100 pixels above the top edge. The
        // system spawns 50 to 100 particles per second, with at most 50 alive at once.
        RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(184.0f, 44.0f, CAMERA_WIDTH, CAMERA_HEIGHT);
        this.particleSystem = new ParticleSystem(particleEmitter, 50.0f, 100.0f, 50, this.mParticleTextureRegion);
        particleEmitter.setCenter(CAMERA_WIDTH / 2, -100.0f);
        this.particleSystem.addParticleInitializer(new ColorInitializer(1.0f, 1.0f, 1.0f));
        this.particleSystem.addParticleInitializer(new AlphaInitializer(0.0f));
        // GL_ONE, GL_ONE gives additive blending.
        this.particleSystem.setBlendFunction(GL10.GL_ONE, GL10.GL_ONE);
        // Particles start invisible, fade in over their first second, fade out between 5 and 6
        // seconds and expire after 3 to 6 seconds, so many vanish before they fade out.
        this.particleSystem.addParticleInitializer(new VelocityInitializer(-200.0f, 150.0f, -200.0f, 150.0f));
        this.particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
        this.particleSystem.addParticleModifier(new ScaleModifier(1.0f, 1.2f, 0.0f, 5.0f));
        this.particleSystem.addParticleModifier(new ColorModifier(1.0f, 0.98f, 1.0f, 0.96f, 1.0f, 0.82f, 0.0f, 3.0f));
        this.particleSystem.addParticleModifier(new ColorModifier(1.0f, 1.0f, 0.5f, 1.0f, 0.0f, 1.0f, 4.0f, 6.0f));
        this.particleSystem.addParticleModifier(new AlphaModifier(0.0f, 1.0f, 0.0f, 1.0f));
        this.particleSystem.addParticleModifier(new AlphaModifier(1.0f, 0.0f, 5.0f, 6.0f));
        this.particleSystem.addParticleModifier(new ExpireModifier(3.0f, 6.0f));
        // Runs after all the setSize calls, because Dealtext and DealMade are centred using their
        // widths.
        setpositions();
        AttchChilds();
    }


	
	
	/**
	 * Places the sprites as fractions of the camera and rebuilds the sun's path. resetScene calls
	 * it again, so each call makes a new SunPathModifier, registers it on Sun and leaves it paused
	 * until DealMade or a resume starts it.
	 */
	public void setpositions(){

		Sound.setPosition(CAMERA_WIDTH*.44f, SplashScreen.CAMERA_HEIGHT*.3014f);

		Music.setPosition(CAMERA_WIDTH*.5f, SplashScreen.CAMERA_HEIGHT*.3014f);

		// Centred horizontally using the width set in loadRes. Example: an 800-wide camera and a
		// 400-wide text gives x = 200.
		Dealtext.setPosition((SplashScreen.CAMERA_WIDTH/2)-(Dealtext.getWidth()/2), SplashScreen.CAMERA_HEIGHT*.2f);

		DealMade.setPosition((SplashScreen.CAMERA_WIDTH/2)-(DealMade.getWidth()/2), SplashScreen.CAMERA_HEIGHT*.4f);

		PMainMenu.setPosition(SplashScreen.CAMERA_WIDTH*.55f, SplashScreen.CAMERA_HEIGHT*.3814f);

		Resume.setPosition(SplashScreen.CAMERA_WIDTH*.25f, SplashScreen.CAMERA_HEIGHT*.3814f);

		Pause.setPosition(SplashScreen.CAMERA_WIDTH*.03f, SplashScreen.CAMERA_HEIGHT*.1714f);

		PlayAgain.setPosition(CAMERA_WIDTH*.31f, CAMERA_HEIGHT*.7014f);

		MainMenu.setPosition(CAMERA_WIDTH*.47f, CAMERA_HEIGHT*.7014f);

		SubmitScore.setPosition(CAMERA_WIDTH*.64f, CAMERA_HEIGHT*.7014f);

		MoreFromDev.setPosition(SplashScreen.CAMERA_WIDTH*.3f, SplashScreen.CAMERA_HEIGHT*.2314f);

		// The sun starts half off the left edge, at 0.15 of the height.
		Sun.setPosition(-(Sun.getWidthScaled()/2),SplashScreen.CAMERA_HEIGHT*.15f);

		// The path goes from the start point across the top edge at y 0 to the right edge, ending
		// at 0.3074 of the height.
		SunPath = new PathModifier.Path(5).to(Sun.getX(), Sun.getY()).to(SplashScreen.CAMERA_WIDTH*.3125f, -(SplashScreen.CAMERA_HEIGHT*.000f)).to(SplashScreen.CAMERA_WIDTH*.596f, -(SplashScreen.CAMERA_HEIGHT*.000f)).to(SplashScreen.CAMERA_WIDTH*.9375f, -(SplashScreen.CAMERA_HEIGHT*.000f)).to(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT*.3074f);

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
		Sun.registerEntityModifier(SunPathModifier);
		// Paused at once so the sun waits for the deal to be confirmed, and for the day to start
		// when there is no deal.
		SunPathModifier.Pause();

		
		Trash.setPosition(SplashScreen.CAMERA_WIDTH*.0122f,SplashScreen.CAMERA_HEIGHT*.8048f);

		Beavrage.setPosition(SplashScreen.CAMERA_WIDTH*.87f, SplashScreen.CAMERA_HEIGHT* .54f);
		
		Topping.setPosition(SplashScreen.CAMERA_WIDTH*.77f, SplashScreen.CAMERA_HEIGHT* .54f);
		
		IceCream.setPosition(SplashScreen.CAMERA_WIDTH*.67f, SplashScreen.CAMERA_HEIGHT* .54f);
		
		Creams.setPosition(SplashScreen.CAMERA_WIDTH*.57f, SplashScreen.CAMERA_HEIGHT* .54f);

		Cups.setPosition(SplashScreen.CAMERA_WIDTH*.47f, SplashScreen.CAMERA_HEIGHT* .54f);
		
		Deliver.setPosition(SplashScreen.CAMERA_WIDTH* .03f,SplashScreen.CAMERA_HEIGHT*.535f);

		Cake1.setPosition(SplashScreen.CAMERA_WIDTH*.4537f, SplashScreen.CAMERA_HEIGHT*.7329f);
		
		Cake2.setPosition(SplashScreen.CAMERA_WIDTH*.5537f, SplashScreen.CAMERA_HEIGHT*.8229f);
		
		Cake3.setPosition(SplashScreen.CAMERA_WIDTH*.6537f, SplashScreen.CAMERA_HEIGHT*.7329f);
		
		Cake4.setPosition(SplashScreen.CAMERA_WIDTH*.7537f, SplashScreen.CAMERA_HEIGHT*.8229f);
		
		Cake5.setPosition(SplashScreen.CAMERA_WIDTH*.8537f, SplashScreen.CAMERA_HEIGHT*.7329f);
		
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
		
		// Topping buttons reuse the cake buttons' positions, because only one panel is visible at
		// a time.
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

	/**
	 * Sets the draw order, since children attached later draw on top. Backdrop, sun, second
	 * backdrop and snow come first, then the night overlays, then customers behind the stand, then
	 * controls, panels, tray, order boxes, deals, ratings, the level-clear screen and finally the
	 * pause menu. It also registers the frame loop that runs the day.
	 */
	public void AttchChilds()
	{
		this.MyScene.registerUpdateHandler(SmileyMain);
		this.levelClearLayer.attachChild(combg);
		levelClearLayer.attachChild(PlayAgain);
		levelClearLayer.attachChild(MainMenu);
		levelClearLayer.attachChild(SubmitScore);
		levelClearLayer.attachChild(MoreFromDev);
		levelClearLayer.attachChild(this.EndEarn);
		levelClearLayer.attachChild(this.EandExp);
		levelClearLayer.attachChild(this.EndLoss);
		levelClearLayer.attachChild(this.EndSatis); 
		levelClearLayer.attachChild(this.TipText);
        levelClearLayer.attachChild(this.EndOrderComplete);
        levelClearLayer.attachChild(this.EndOrderMissed); 
        levelClearLayer.attachChild(NewAch);
        levelClearLayer.attachChild(ChallengeLost);
        levelClearLayer.attachChild(ChallngeWon);
        Tray.attachChild(TrayCakeLayer);
        Tray.attachChild(TrayCreamLayer);
        Tray.attachChild(TrayToppingLayer);
        Tray.attachChild(TrayIceCreamLayer);
        
        this.SunLayar.attachChild(this.Sun);
        
        // The sun sits between the two backdrop layers, so the second backdrop hides it at the
        // edges.
        MyScene.attachChild(bg);
        MyScene.attachChild(SunLayar);
        MyScene.attachChild(bg2);
        MyScene.attachChild(particleSystem);
        
        MyScene.attachChild(nightBG);
		MyScene.attachChild(nightBG2);
		// Customers are attached before Stand, so the stand is drawn in front of them.
		MyScene.attachChild(CustomerLayer);
        MyScene.attachChild(Stand);
        MyScene.attachChild(Trash);
        MyScene.attachChild(Umbrella);
        MyScene.attachChild(Creams);
        MyScene.attachChild(Beavrage);
       	MyScene.attachChild(IceCream);
       	MyScene.attachChild(Topping);
        MyScene.attachChild(Cups);
        MyScene.registerTouchArea(Trash);
        
        MyScene.attachChild(Deliver);
        MyScene.registerTouchArea(Deliver);
        /// CAke Layer
        MyScene.attachChild(CakeLayer);
        CakeLayer.setVisible(false);
        this.CakeLayer.attachChild(Cake1);
        this.CakeLayer.attachChild(Cake2);
        this.CakeLayer.attachChild(Cake3);
        this.CakeLayer.attachChild(Cake4);
        this.CakeLayer.attachChild(Cake5);
        MyScene.registerTouchArea(Cake1);
        MyScene.registerTouchArea(Cake2);
        MyScene.registerTouchArea(Cake3);
        MyScene.registerTouchArea(Cake4);
        MyScene.registerTouchArea(Cake5);
        MyScene.registerTouchArea(Pause);
        CakeLayer.setVisible(true);
        /// END
        
        /// Cream Layer
        this.CreamLayer.attachChild(Cream1);
        this.CreamLayer.attachChild(Cream2);
        this.CreamLayer.attachChild(Cream3);
        this.CreamLayer.attachChild(Cream4);
        this.CreamLayer.attachChild(Cream5);
        /// END
          this.BevrageLayer.attachChild(bev1);
          this.BevrageLayer.attachChild(bev2);
          this.BevrageLayer.attachChild(bev3);
          this.BevrageLayer.attachChild(bev4);
          this.BevrageLayer.attachChild(bev5);
          
          /// TOP Layer
          this.ToppingLayer.attachChild(top1);
          this.ToppingLayer.attachChild(top2);
          this.ToppingLayer.attachChild(top3);
          this.ToppingLayer.attachChild(top4);
          this.ToppingLayer.attachChild(top5);
          
          /// IceCream Layer
          this.IceCreamLayer.attachChild(ice1);
          this.IceCreamLayer.attachChild(ice2);
          this.IceCreamLayer.attachChild(ice3);
          this.IceCreamLayer.attachChild(ice4);
          this.IceCreamLayer.attachChild(ice5);
          
          
          this.MyScene.attachChild(CreamLayer);
          this.MyScene.attachChild(IceCreamLayer);
          this.MyScene.attachChild(ToppingLayer);
          this.MyScene.attachChild(BevrageLayer);
          this.MyScene.attachChild(this.FontLayer);
          
          // Binding keeps a touch tied to the area that got the press, so its move and release go
          // to the same button.
          this.MyScene.setTouchAreaBindingEnabled(true);
          MyScene.registerTouchArea(Creams);
          MyScene.registerTouchArea(Beavrage);
          MyScene.registerTouchArea(IceCream);
          MyScene.registerTouchArea(Topping);
          MyScene.registerTouchArea(Cups);
          // The cake panel is the one showing at start, so its tab starts selected.
          Cups.setCurrentTileIndex(1);
          MyScene.attachChild(Tray);
          /// Order Layer
          MyScene.attachChild(OrderLayer);
          
          MyScene.attachChild(ScoreUpLayer);
          
          /// Deal text
          MyScene.attachChild(DealLayer);
          MyScene.attachChild(Dealtext);
          MyScene.attachChild(DealMade);
          MyScene.registerTouchArea(DealMade);
          MyScene.attachChild(Pause);
          /// TodaysDeal
          MyScene.attachChild(TodaysDeal);
          MyScene.attachChild(CommentLayer);
          MyScene.attachChild(Smiley);
           MyScene.attachChild(SmileyMain);
          
          this.MyScene.registerUpdateHandler(Unlock);
          MyScene.attachChild(Unlock);
          MyScene.attachChild(ClickHere);
          
          MyScene.attachChild(levelClearLayer);
          MyScene.attachChild(PauseLayer);
          PauseLayer.attachChild(PauseBG);
          PauseLayer.attachChild(Resume);
          PauseLayer.attachChild(PMainMenu);
          PauseLayer.attachChild(Sound);
          PauseLayer.attachChild(Music);
          // The confirm layer is a child of PauseLayer, so it can only be seen while the pause
          // menu is visible.
          this.PauseLayer.attachChild(this.YesNoLayer);
          
		// Per-frame loop on the update thread. Its order matters: partial-mode flag, removal of a
		// finished head customer, badge pulse, clock start, then (unless paused) clock, deal
		// banner, Deliver blink, texts, queue movement, end-of-day check, night, spawns and missed
		// orders, and last the delayed level-clear.
		this.MyScene.registerUpdateHandler(new IUpdateHandler()  {
        	
			public void reset() {

                }

              @Override
               public void onUpdate(float pSecondsElapsed)
               {
           	 // Unlocked beverages mean full orders. Locked but affordable means partial mode,
           	 // where a beverage in the order lowers the rating. Locked and unaffordable orders
           	 // carry no beverage, so there is nothing to rate down.
           	 if(Prefs.getBevragess())
           	 {
           		 isPartialOrder = false;
           	 }
           	 else if(SplashScreen.getExpPoint()>=Settings.bevrageUnlockValue)
           	 {
           		 isPartialOrder=true;
           	 }
           	 else
           	 {
           		 isPartialOrder=false;
           	 }
             if(Customers.size()>0)
              {
             	 // A head customer flagged delete_me goes back to the pool that matches its
             	 // my_type, and then leaves both the layer and the queue.
             	 if(Customers.get(0).delete_me)
             	 {
             		 
             		 try
             		 {
             			 if(CommentLayer.getChildCount()>0)
                  	 {
                  	 // Rating sprites are hidden so that the next customer starts without one.
                  	 for(int i=0;i < CommentLayer.getChildCount() ; i++)
                  	  CommentLayer.getChild(i).setVisible(false);
                  	 }
             			if(Customers.get(0).my_type == 1)
                  		CustomersPool.recyclePoolItem(Customers.get(0));
                  	else if(Customers.get(0).my_type == 2)
                  		CustomersPool2.recyclePoolItem(Customers.get(0));
                  	else if(Customers.get(0).my_type == 3)
                  		CustomersPool3.recyclePoolItem(Customers.get(0));
                  	else if(Customers.get(0).my_type == 4)
                  		CustomersPool4.recyclePoolItem(Customers.get(0));
                  	else if(Customers.get(0).my_type == 5)
                  		CustomersPool5.recyclePoolItem(Customers.get(0));
             		 }
             		 catch(Exception e)
             		 {
             			 
             			 e.printStackTrace();
             		 }
             		// Runs outside the try, so the customer still leaves the queue even when
             		// recycling fails.
             		Customers.get(0).detachSelf();
 					 Customers.remove(0);
             	 }
             	 }
            	  if(levelClearLayer.isVisible())
            	  {
               	// The badges pulse between 0.5 and 1.0 in steps of 0.015, about 34 updates each
               	// way, only while the level-clear screen shows.
               	if(NewAchSize>=1)
            		NewAchFlag = false;
            	else if(NewAchSize<=0.5)
            		NewAchFlag= true;
            	
            	if(NewAchFlag)
            		NewAchSize += 0.015;
            	else
            		NewAchSize -= 0.015;
               	
            	NewAch.setScale(NewAchSize);
            	ChallngeWon.setScale(NewAchSize);
            	ChallengeLost.setScale(NewAchSize);
               }
                  	// Runs once per day, on the first frame after the deal is set. The clock
                  	// origin moves here so that deal building does not count, and the music starts
                  	// if enabled.
                  	if(firstTime&&deal_Set)
                   	{
                   		starts = System.currentTimeMillis();
                   		firstTime = false;
                   		if(Settings.music)
                   		bg_sound.resume();
                   	}
            	if(!isPaused)
            	{
            		if(deal_Set)
               	 {
                   	// Example: starts 5,000, pause_mili_secs 3,000 and now 70,000 give 62,000 ms,
                   	// so seconds 2 and minutes 1.
                   	miliseconds = System.currentTimeMillis() - (starts+pause_mili_secs);
                   	 seconds = (int) (miliseconds / 1000.0f);
                   	 minutes = seconds / 60;
                   	seconds   = seconds % 60;
            		  if(game_over)
                  	{
                  		log("Over" ,  "Yes");
            	  }
                  	else
                  		 log("Cus" ,  "Yes");
               	 }
            		  if(Customers.size()>0)
        	 {
        		 // The deal banner animates only while the head customer's deal order is being
        		 // processed, and resets to tile 0 for ordinary orders or an empty queue.
        		 if(Customers.get(0).daily_deal&&Customers.get(0).OrderProcessing)
        		 {
        			 if(!TodaysDeal.isAnimationRunning())
        				 TodaysDeal.animate(120);
        			 
        		 }
        		 else if(!Customers.get(0).daily_deal)
        		 {
        			 TodaysDeal.stopAnimation();
        			 TodaysDeal.setCurrentTileIndex(0);
        		 }
        	 }
        	 else
        	 {
        		 TodaysDeal.stopAnimation();
        		 TodaysDeal.setCurrentTileIndex(0);
        	 }
        	 
            		  
            				  try
            				  {
            		  if((Customers.size()>0))
            				  {
            		  if(CakeOrder.OrderCompleted(Customers.get(0).myOrder ,  isPartialOrder))
            		  {
            			  if(!Customers.get(0).delete_me&&!Customers.get(0).delivered)
            			  {
            				  // Deliver blinks its two tiles at 80 ms each once the tray matches
            				  // the head order, unless that customer is already served or leaving.
            				  // Exceptions here are swallowed.
            				  if(!Deliver.isAnimationRunning())
            				  {
			            			Deliver.animate(animArray, 0, 1, true);
			            			
			            			Log.d("Animate", "Yes");
            				  }
            		  }
            		  }
            		
            		  }
            		 }catch(Exception e){}
            		  miliseconds = System.currentTimeMillis() - (starts+pause_mili_secs);
                   	 seconds = (int) (miliseconds / 1000.0f);
                   	 minutes = seconds / 60;
                   	seconds   = seconds % 60;
                   // Texts are refreshed every unpaused frame. Earnings and points are floats, so
                   // they show with a decimal, for example "Earnings: 25.0 $".
                   Time_Text.setText("Day: "+ SplashScreen.getExperience());
                   Earnings_Text.setText("Earnings: "+earnings+" $");
                   Experience_Text.setText("Experience Points: "+ExpPoints);
                   OrderMissed_Text.setText("Orders Missed: "+orders_missed);
                   OrderCompleted_Text.setText("Orders Completed: "+orders_completed);
             
              // Runs every unpaused frame. It hands the head its order and aims the rest of the
              // queue.
              move_customers();
              try
              {
              // The day ends when the second night overlay has passed full alpha, the queue is
              // empty and the deal is set. TouchRegistered makes this block run only once per day.
              if((nightalpha2>1)&&!TouchRegistered&&(Customers.size()==0)&&deal_Set)
              {
            	  TouchRegistered = true;
            	 MyScene.unregisterTouchArea(Cake1);
        	     MyScene.unregisterTouchArea(Cake2);
        	     MyScene.unregisterTouchArea(Cake3);
        	     MyScene.unregisterTouchArea(Cake4);
        	     MyScene.unregisterTouchArea(Cake5);
        	     MyScene.registerTouchArea(PlayAgain);
       		  MyScene.registerTouchArea(MainMenu);
       		  MyScene.registerTouchArea(SubmitScore);
       		  MyScene.registerTouchArea(MoreFromDev);
              // The music is paused only when sounds are on, together with the clear jingle, so
              // with sounds off the track keeps playing.
              if(Settings.sounds)
              {
              bg_sound.pause();
              LevelClearSound.play();
              }
              game_over = true;
          	  // The clock restarts so that the delayed check below can measure a few seconds from
          	  // this moment.
          	  starts = System.currentTimeMillis();
          	   seconds = 0;
        	 minutes = 0;
              pause_mili_secs = 0;
              pause_start_time = 0;
          		log("Over" ,  "Yes");
              }
             
              // Night falls gradually after two minutes of the day
              if(deal_Set)
              {
            	  if(minutes>=2)
            	  {
	              // nightBG rises first until it passes 1, and then nightBG2 does the same. Each
	              // takes about ten one-tenth steps, so full night comes about twenty seconds
	              // after minute two.
	              if(nightalpha<=1)
	            	  {
	            	  	if(seconds>tempSeconds)
	            	  	{	  		
		            	  	nightalpha += 0.1;
		                nightBG.setAlpha(nightalpha);
		            	tempSeconds = seconds;
	            	  	}
	            	  }
	              else 
	              {
	            	  if(nightalpha2<=1)
	            	  {
	            		  if(seconds>tempSeconds)
	            		  {
		            	  	nightalpha2 += 0.1;
		                nightBG2.setAlpha(nightalpha2);
		            	tempSeconds = seconds;
		            	
	            		  }
	            	  }
	              }
            	  }
              }
              // This reads as seconds > 1 and (a new multiple of five, or an empty queue with the
              // deal set). Example: at seconds 10 with temp_seconds 5 a customer is added; on the
              // next frame, still at 10, none is. Add_Cutomer itself caps the queue.
              if(seconds>1&&((seconds%5 == 0 && temp_seconds!=seconds )|| (Customers.size()==0)&&deal_Set))
              {
            		 Add_Cutomer();
                temp_seconds = seconds;
              }
              }
              catch(Exception e)
              {
            	  e.printStackTrace();
              }
              try{
              // A head customer whose order timed out is recycled like a served one and counted as
              // missed. Its order box is cleared first.
              if((Customers.size()>0 )&& Customers.get(0).OrderMissed)
              {
          		 OrderLayer.detachChildren();
          		try
          		{
          	if(Customers.get(0).my_type == 1)
          		CustomersPool.recyclePoolItem(Customers.get(0));
          	else if(Customers.get(0).my_type == 2)
          		CustomersPool2.recyclePoolItem(Customers.get(0));
          	else if(Customers.get(0).my_type == 3)
          		CustomersPool3.recyclePoolItem(Customers.get(0));
          	else if(Customers.get(0).my_type == 4)
          		CustomersPool4.recyclePoolItem(Customers.get(0));
          	else if(Customers.get(0).my_type == 5)
          		CustomersPool5.recyclePoolItem(Customers.get(0));
          	}
          		catch(Exception e)
          		{
          			 e.printStackTrace();
          		}
 					Customers.get(0).detachSelf();
 					 Customers.remove(0);
 					 // Only timed-out orders reach this count; orders dropped into the trash are
 					 // not counted here.
 					 orders_missed++;
          	}
              }
              catch(Exception e){
            	log("Error" ,  "Error in update");
              }
            	}
               	// This block runs outside the pause check, so the level-clear screen can still
               	// appear.
               	if(game_over)
            		{
               		// Checking if this is Challenge
               		if((seconds>3))
               		{
               			// Example: with TargetExp 40, ExpPoints of 40.5 wins and 40.0 does not.
               			if(isChallnge&&ExpPoints>TargetExp&& !ChallengeCompleted)
	               		{
               				ChallengeCompleted = true;
	               		}
               			 levelClearLayer.setVisible(true);
                           setEnd();
                           game_over = false;
                           // The category buttons are removed so the finished day cannot be
                           // edited. PlayAgain and the menu buttons register them again.
                           MyScene.unregisterTouchArea(Creams);
            			   MyScene.unregisterTouchArea(Cups);
            			   MyScene.unregisterTouchArea(IceCream);
            			   MyScene.unregisterTouchArea(Topping);
            			   
                           // Asks AispushHandler for a possible interstitial as the level-clear
                           // screen opens.
                           AispushHandler.sendEmptyMessage(0);
               		}
		
            	 }
              }
              });
		
	}


	/**
	 * Routes a cake pick. It is ignored while paused. Once the deal is set it goes to the current
	 * order, drawn at CakeOrderX/CakeOrderY with the scene and click sound; before that it goes to
	 * the daily deal. Numbers outside 1 to 5 match no case and do nothing.
	 */
	public void addCake(int Typ){
		if(!isPaused){
		
			if (deal_Set){
				
				switch (Typ)
				{
					case 1 : CakeOrder.addCupCake(Cake1R, CakeOrderX, CakeOrderY, Typ, MyScene, buttonClick); break;
					case 2 : CakeOrder.addCupCake(Cake2R, CakeOrderX, CakeOrderY, Typ, MyScene, buttonClick); break;
					case 3 : CakeOrder.addCupCake(Cake3R, CakeOrderX, CakeOrderY, Typ, MyScene, buttonClick); break;
					case 4 : CakeOrder.addCupCake(Cake4R, CakeOrderX, CakeOrderY, Typ, MyScene, buttonClick); break;
					case 5 : CakeOrder.addCupCake(Cake5R, CakeOrderX, CakeOrderY, Typ, MyScene, buttonClick); break;
					
				}
			}
			else{
				switch (Typ)
				{
					case 1 : myDailyDeal.add_Cake(Cake1R,Typ); break;
					case 2 : myDailyDeal.add_Cake(Cake2R,Typ); break;
					case 3 : myDailyDeal.add_Cake(Cake3R,Typ); break;
					case 4 : myDailyDeal.add_Cake(Cake4R,Typ); break;
					case 5 : myDailyDeal.add_Cake(Cake5R,Typ); break;
					
				}
			}
		}
		
	}
	/**
	 * Same routing as addCake for creams, which are drawn at CreamOrderX/CreamOrderY on the order.
	 */
	public void addCream(int Typ){
if(!isPaused){
	
	if (deal_Set){
		switch (Typ)
		{
			case 1 : CakeOrder.addCream(Cream1R, CreamOrderX, CreamOrderY, Typ); break;
			case 2 : CakeOrder.addCream(Cream2R, CreamOrderX, CreamOrderY, Typ); break;
			case 3 : CakeOrder.addCream(Cream3R, CreamOrderX, CreamOrderY, Typ); break;
			case 4 : CakeOrder.addCream(Cream4R, CreamOrderX, CreamOrderY, Typ); break;
			case 5 : CakeOrder.addCream(Cream5R, CreamOrderX, CreamOrderY, Typ); break;
			
		} }
	else{
		switch (Typ)
		{
			case 1 : myDailyDeal.add_Cream(Cream1R, Typ); break;
			case 2 : myDailyDeal.add_Cream(Cream2R, Typ); break;
			case 3 : myDailyDeal.add_Cream(Cream3R, Typ); break;
			case 4 : myDailyDeal.add_Cream(Cream4R, Typ); break;
			case 5 : myDailyDeal.add_Cream(Cream5R, Typ); break;
			
		}
	}
}
	
	}
	/**
	 * Toppings are drawn from the "2" variant regions (top12R and the rest), not the panel images,
	 * on both the order and the deal.
	 */
	public void addTopping(int Typ){
		
		if(!isPaused){
		
			if (deal_Set){
				switch (Typ)
				{
					case 1 : CakeOrder.addTopping(top12R,ToppingOrderX, ToppingOrderY,Typ); break;
					case 2 : CakeOrder.addTopping(top22R,ToppingOrderX, ToppingOrderY,Typ); break;
					// Types 3 and 4 are nudged 5 pixels right. Type 5 moves 0.022 of the width,
					// which is 17.6 pixels on an 800-wide camera.
					case 3 : CakeOrder.addTopping( top32R, ToppingOrderX+5, ToppingOrderY,Typ); break;
					case 4 : CakeOrder.addTopping( top42R, ToppingOrderX+5, ToppingOrderY,Typ); break;
					case 5 : CakeOrder.addTopping( top52R, ToppingOrderX+(0.022f*CAMERA_WIDTH), ToppingOrderY,Typ); break;
					
				}
			}
		else{
			switch (Typ)
			{
				case 1 : myDailyDeal.add_Topping(top12R,Typ); break;
				case 2 : myDailyDeal.add_Topping(top22R,Typ); break;
				case 3 : myDailyDeal.add_Topping(top32R,Typ); break;
				case 4 : myDailyDeal.add_Topping(top42R,Typ); break;
				case 5 : myDailyDeal.add_Topping(top52R,Typ); break;
				
			}
		}
		
		}
	}
	
	public void addIceCream(int Typ){
		 if(!isPaused){
		 
		 if (deal_Set){
			 
		switch (Typ)
		{
			// Ice cream shares the topping slot and addTopping on the order. On the deal side the
			// extra true argument marks it as ice cream.
			// On the order its types are 6 to 10, so it never matches the jelly of the same number.
			case 1 : CakeOrder.addTopping(ice12R,ToppingOrderX, ToppingOrderY,Typ+5); break;
			case 2 : CakeOrder.addTopping(ice22R,ToppingOrderX, ToppingOrderY,Typ+5); break;
			case 3 : CakeOrder.addTopping(ice32R,ToppingOrderX, ToppingOrderY,Typ+5); break;
			case 4 : CakeOrder.addTopping(ice42R,ToppingOrderX, ToppingOrderY,Typ+5); break;
			case 5 : CakeOrder.addTopping(ice52R,ToppingOrderX, ToppingOrderY,Typ+5); break;
			}
		}
else{
	
	switch(Typ)
	{
		// On the deal the ice cream keeps its number 1 to 5, and the extra true marks it as ice
		// cream instead of a +5 shift.
		case 1: myDailyDeal.add_Topping(ice12R,Typ,true); break;
		case 2: myDailyDeal.add_Topping(ice22R,Typ,true); break;
		case 3: myDailyDeal.add_Topping(ice32R,Typ,true); break;
		case 4: myDailyDeal.add_Topping(ice42R,Typ,true); break;
		case 5: myDailyDeal.add_Topping(ice52R,Typ,true); break;
		
	}
}
		}
	}
	
	/**
	 * Beverages take the scene, click sound and caller like cakes do. Before the deal is set they
	 * go to the deal's beverage slot.
	 */
	public void addbev(int Typ){
		if(!isPaused){
		if (deal_Set){
			
			switch (Typ)
			{
			case 1 : CakeOrder.addBevrages(bev1R,BevOrderX, BevOrderY,Typ,MyScene,buttonClick, caller); break;
			case 2 : CakeOrder.addBevrages(bev2R,BevOrderX, BevOrderY,Typ,MyScene,buttonClick, caller); break;
			case 3 : CakeOrder.addBevrages(bev3R,BevOrderX, BevOrderY,Typ,MyScene,buttonClick, caller); break;
			case 4 : CakeOrder.addBevrages(bev4R,BevOrderX, BevOrderY,Typ,MyScene,buttonClick, caller); break;
			case 5 : CakeOrder.addBevrages(bev5R,BevOrderX, BevOrderY,Typ,MyScene,buttonClick, caller); break;
			}
		}
	else{
		
		switch (Typ)
		{
		case 1 : myDailyDeal.add_Bev(bev1R,Typ); break;
		case 2 : myDailyDeal.add_Bev(bev2R,Typ); break;
		case 3 : myDailyDeal.add_Bev(bev3R,Typ); break;
		case 4 : myDailyDeal.add_Bev(bev4R,Typ); break;
		case 5 : myDailyDeal.add_Bev(bev5R,Typ); break;
		
		}
	}
	}

	}

	// Adds a customer to the queue, taking from the five customer pools in turn
	private void Add_Cutomer()
	{
		
		try{
			// No new customers once the second night overlay is full, which lets the queue empty
			// and the day end.
			if (nightalpha2 >= 1 )
			{
				return;
			}
			
			
				// Nothing is added until the deal is set, and the queue never grows beyond three.
				if ( deal_Set){
					
					if (Customers.size() < 3)
					{
						// A first customer only gets SetParams here. move_customers then gives it
						// an order and walks it to CustomerX.
						if ( Customers.size()==0)
						{
							// nextCustomerPool cycles 0 to 4 through the five pools in fixed order.
							// Each pool passes its own number to SetParams.
							if(nextCustomerPool==0)
							{
								Customers.add( CustomersPool.obtainPoolItem());
								
								Customers.get( 0 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,1,caller);
								nextCustomerPool=1;
								log("Cus", "0");
							}
							else if(nextCustomerPool==1)
							{
								Customers.add( CustomersPool2.obtainPoolItem());
								
								Customers.get( 0 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,2,caller);
								nextCustomerPool=2;
								log("Cus","1");
							}
							else if(nextCustomerPool==2)
							{
								Customers.add( CustomersPool3.obtainPoolItem());
								Customers.get( 0 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR,3 ,caller);
								nextCustomerPool=3;
								log("Cus", "2");
							}
							else if(nextCustomerPool==3)
							{
								Customers.add( CustomersPool4.obtainPoolItem());
								Customers.get( 0 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,4,caller);
								nextCustomerPool=4;
								log("Cus", "3");
							}
							else if(nextCustomerPool==4)
							{
								Customers.add( CustomersPool5.obtainPoolItem());
								Customers.get( 0 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,5,caller);
								nextCustomerPool=0;
								log("Cus", "4");
							}
							
						}
						else 
						{
							// The same pool rotation as above, but the new customer is configured
							// at the tail of the queue.
							if(nextCustomerPool==0)
							{
								Customers.add( CustomersPool.obtainPoolItem());
								
								Customers.get( Customers.size()-1 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,1,caller);
								nextCustomerPool=1;
								log("Cus", "0");
							}
							else if(nextCustomerPool==1)
							{
								Customers.add( CustomersPool2.obtainPoolItem());
								
								Customers.get( Customers.size()-1 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,2,caller);
								nextCustomerPool=2;
								log("Cus", "1");
							}
							else if(nextCustomerPool==2)
							{
								Customers.add( CustomersPool3.obtainPoolItem());
								Customers.get( Customers.size()-1 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR,3 ,caller);
								nextCustomerPool=3;
								log("Cus", "2");
							}
							else if(nextCustomerPool==3)
							{
								Customers.add( CustomersPool4.obtainPoolItem());
								Customers.get( Customers.size()-1 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,4,caller);
								nextCustomerPool=4;
								log("Cus", "3");
							}
							else if(nextCustomerPool==4)
							{
								Customers.add( CustomersPool5.obtainPoolItem());
								Customers.get( Customers.size()-1 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,5,caller);
								nextCustomerPool=0;
								log("Cus", "4");
							}
							// A new tail starts aimed at the previous customer's x. move_customers
							// then moves that target one head-width further left on each frame.
							Customers.get( Customers.size() - 1 ).EndingX = Customers.get( Customers.size() - 2 ).getX();
				Customers.get( Customers.size() - 1 ).move_me = true;
			}
			
		}
	}
		
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
/**
 * Thin wrapper over Log.d, used for the loop's and the queue's debug tags.
 */
public void log(String tag, String msg) {
		
		Log.d( tag, msg );
	}


	/**
	 * Called on every unpaused frame. Until the head is processing its order, it gets MakeOrder
	 * and a target at CustomerX/CustomerY. Every other customer is aimed one head-width left of
	 * the one ahead, so the queue closes up when customers leave. Example: head width 120 with the
	 * one ahead at x 300 gives EndingX 180.
	 */
	public void move_customers() {
			try{
				for (int i=0;i < Customers.size();i++){
					if (i==0){
						// MakeOrder skips a customer whose orderSet is already true, so calling it
						// on every frame until processing starts still creates just one order.
						if ( Customers.get( i ).OrderProcessing == false )
						{
							MakeOrder(); 
							Customers.get( i ).TempXX = CustomerX;
							Customers.get( i ).TempYY = CustomerY;
							
							Customers.get( i ).move_me = true;
						
						}
						
					}
					else{
						// The head's width is used for every gap, so customer sheets of other
						// widths are still spaced by the head's width.
						Customers.get( i ).EndingX = Customers.get( i - 1 ).getX() - Customers.get( 0 ).getWidth();
						Customers.get( i ).move_me = true;
					}
					
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		
	}
	

/**
 * Creates an atlas of the given size with BILINEAR filtering, records it in myTextures and cuts
 * one region from the asset at 0,0. The atlas parameter is only reassigned locally, so the
 * caller's field keeps its old value; loading is left to loadRes's final loop.
 */
private TextureRegion get_sprite( BitmapTextureAtlas texture, int width, int height, String asset_name )
{
	texture = new BitmapTextureAtlas( width, height, TextureOptions.BILINEAR );
	myTextures.add( texture );
	return BitmapTextureAtlasTextureRegionFactory.createFromAsset( texture, this, asset_name, 0, 0 );

}

/**
 * Same as above but with DEFAULT texture options. The boolean only selects this overload.
 */
private TextureRegion get_sprite( BitmapTextureAtlas texture, int width, int height, String asset_name, boolean isDeafult )
{
	texture = new BitmapTextureAtlas( width, height, TextureOptions.DEFAULT );
	myTextures.add( texture );
	return BitmapTextureAtlasTextureRegionFactory.createFromAsset( texture, this, asset_name, 0, 0 );

}

/**
 * Tiled variant: the asset is split into tileColumns by tileRows frames for an AnimatedSprite.
 */
private TiledTextureRegion get_animatd_sprite( BitmapTextureAtlas texture, int width, int height, int tileColumns, int tileRows,
		String asset_name )
{
	texture = new BitmapTextureAtlas( width, height, TextureOptions.BILINEAR );
	myTextures.add( texture );
	return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( texture, this, asset_name, 0, 0, tileColumns, tileRows );

}

/**
 * Gives the head customer a random order, once. Cake and cream are always present. Ice cream,
 * topping and beverage may be empty through null entries. Every fifth order becomes a deal while
 * deals remain. Beverages are ordered only when unlocked or affordable, which is the partial mode.
 */
public void MakeOrder(){
	
			try{
				if (Customers.size() > 0 && Customers.get(0).orderSet == false )
				{
					int cakeTyp = RandommNumber.nextInt( 6 );
					int creamTyp = RandommNumber.nextInt( 6 );
					// nextInt(size - 1) returns 0 to size - 2. These lists end in nulls, so their
					// last item (index 5) can still be ordered and a null index orders no part.
					int IceCreamTyp = RandommNumber.nextInt( IceCreamRegions.size() - 1 );
					int ToppingTyp = RandommNumber.nextInt( ToppingRegions.size() - 1 );
					int BevTyp = RandommNumber.nextInt( BevRegions.size() - 1 );
					// Index 0 is remapped to 1, so cake and cream types run 1 to 5, and type 1
					// comes up twice as often (2 chances in 6).
					if(creamTyp==0)
						creamTyp=1;
					if(cakeTyp==0)
						cakeTyp=1;
					
					orders_generated++;
					// every fifth order is a daily deal while deals remain
					if ( orders_generated%5==0 && DealQty > 0 && orders_generated >1 && Customers.size() > 0 
							 )
					{
						// A deal order holds only cake and cream, and carries the deal flag and
						// DailyDealTextR. The deal board serves it instead of Deliver.
						Customers.get( 0 ).MakeOrder( 1000, CakeRegions.get( cakeTyp ), cakeTyp, CreamRegions.get( creamTyp ), creamTyp, null, 0, null,
								0, null, 0, null, 0, DailyDealTextR, true );
						DealQty--;
					}
					
					else if ( ( Prefs.getBevragess() || SplashScreen.getExpPoint() >= Settings.bevrageUnlockValue )
							 && Customers.size() > 0 )
					{
						// Beverage index 0, 6 or 7 is null, so about 3 orders in 8 here have no
						// beverage, and noBevrage lets them still be rated by time.
						if (BevRegions.get(BevTyp)== null)
							noBevrage = true;
						else noBevrage = false;
						// Ice-cream numbers are shifted by 5 to match addIceCream on the order;
						// for example, index 2 becomes 7.
						Customers.get( 0 ).MakeOrder( 1500, CakeRegions.get( cakeTyp ), cakeTyp, CreamRegions.get( creamTyp ), creamTyp, null, 0,
								ToppingRegions.get( ToppingTyp ), ToppingTyp, IceCreamRegions.get( IceCreamTyp ), IceCreamTyp+5, BevRegions.get( BevTyp ),
								BevTyp, null, false );
					}
					else
						Customers.get( 0 ).MakeOrder( 1500, CakeRegions.get( cakeTyp ), cakeTyp, CreamRegions.get( creamTyp ), creamTyp, null, 0,
							ToppingRegions.get( ToppingTyp ), ToppingTyp, IceCreamRegions.get( IceCreamTyp ), IceCreamTyp+5,
							null, 0, null, false );
							
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
	
}


	/**
	 * Starts a new day in this activity. It clears the challenge, counters, clock, night overlays,
	 * queue, trays and score labels, rebuilds the sun path and a fresh CupCakeOrder, and restores
	 * the opening touch areas: the cake panel and Pause registered, other panels and end-screen
	 * buttons removed. From day two on it also reopens deal building.
	 */
	public void resetScene() {

		isChallnge = false;
		ChallengeCompleted = false;
		TargetExp = 0;
		NewAch.setVisible(false);
		ChallngeWon.setVisible(false);
		ChallengeLost.setVisible(false);
		tempSeconds = 0;
		TodaysDeal.stopAnimation();
		bg_sound.pause();
		isPaused = false;
		levelClearLayer.setVisible(false);
		nightalpha = 0;
		nightBG.setAlpha(nightalpha);
		nightalpha2 = 0;
		nightBG2.setAlpha(nightalpha2);
		firstTime = true;

		earnings = 0;
		ExpPoints = 0;
		Loss = 0;
		orders_missed = 0;
		orders_completed = 0;
		seconds = 0;
		temp_seconds = 0;
		miliseconds = 0;
		minutes = 0;
		pause_mili_secs = 0;
		pause_start_time = 0;
		Customers.clear();
		OrderLayer.detachChildren();
		// Clock origin for the next day. The frame loop moves it again once the deal is set.
		starts = System.currentTimeMillis();

		TouchRegistered = false;
		nightalpha = 0;
		MyScene.unregisterTouchArea(PlayAgain);
		MyScene.unregisterTouchArea(MainMenu);
		MyScene.unregisterTouchArea(SubmitScore);
		MyScene.unregisterTouchArea(MoreFromDev);

		TrayCakeLayer.detachChildren();
		TrayCreamLayer.detachChildren();
		TrayToppingLayer.detachChildren();
		CustomerLayer.detachChildren();
		TrayIceCreamLayer.detachChildren();
		ScoreUpLayer.detachChildren();
		levelClearLayer.setVisible(false);
		// The old sun modifier is removed before setpositions registers a new one, so no two
		// modifiers drive Sun at once.
		Sun.unregisterEntityModifier(SunPathModifier);
		setpositions();

		// A new order object means nothing from the last tray carries into the new day.
		CakeOrder = new CupCakeOrder(caller);
		MyScene.registerTouchArea(Cake1);
		MyScene.registerTouchArea(Cake2);
		MyScene.registerTouchArea(Cake3);
		MyScene.registerTouchArea(Cake4);
		MyScene.registerTouchArea(Cake5);
		CakeLayer.setVisible(true);
		CreamLayer.setVisible(false);
		IceCreamLayer.setVisible(false);
		ToppingLayer.setVisible(false);
		BevrageLayer.setVisible(false);

		Cups.setCurrentTileIndex(1);
		Creams.setCurrentTileIndex(0);
		IceCream.setCurrentTileIndex(0);
		Topping.setCurrentTileIndex(0);

		MyScene.unregisterTouchArea(Cream1);
		MyScene.unregisterTouchArea(Cream2);
		MyScene.unregisterTouchArea(Cream3);
		MyScene.unregisterTouchArea(Cream4);
		MyScene.unregisterTouchArea(Cream5);
		MyScene.unregisterTouchArea(ice1);
		MyScene.unregisterTouchArea(ice2);
		MyScene.unregisterTouchArea(ice3);
		MyScene.unregisterTouchArea(ice4);
		MyScene.unregisterTouchArea(ice5);
		MyScene.unregisterTouchArea(top1);
		MyScene.unregisterTouchArea(top2);
		MyScene.unregisterTouchArea(top3);
		MyScene.unregisterTouchArea(top4);
		MyScene.unregisterTouchArea(top5);
		MyScene.unregisterTouchArea(bev1);
		MyScene.unregisterTouchArea(bev2);
		MyScene.unregisterTouchArea(bev3);
		MyScene.unregisterTouchArea(bev4);
		MyScene.unregisterTouchArea(bev5);
		MyScene.registerTouchArea(Pause);
		PauseLayer.setVisible(false);

		orders_generated = 0;
		// Daily deal only after the first day
		if (SplashScreen.getExperience() > 1) {
			// Deal layers are emptied, the deal prompt is shown, the sun is paused and deal_Set is
			// cleared, so the day opens with deal building. On day one, deal_Set keeps the value
			// setEnd gave it.
			for (int i = 0; i < DealLayer.getChildCount(); i++) {
				DealLayer.getChild(i).detachChildren();
			}
			Dealtext.setVisible(true);
			DealMade.setVisible(true);
			SunPathModifier.Pause();
			DealLayer.setVisible(true);
			deal_Set = false;
			MyScene.registerTouchArea(DealMade);
			if (SplashScreen.getAch() == 1) {
				DealQty = 2;
			} else if (SplashScreen.getAch() == 2) {
				DealQty = 4;
			} else if (SplashScreen.getAch() == 3) {
				DealQty = 5;
			} else if (SplashScreen.getAch() == 4) {
				DealQty = 10;
			} else if (SplashScreen.getAch() == 5) {
				DealQty = 10;
			}
			// The deal board restarts with the quantity that matches the current achievement
			// level.
			myDailyDeal.resetme(DealQty);
		}

	}

	/**
	 * Ends the day. It saves the day's figures to SplashScreen and commits them, clears the rating
	 * counts, locks the panels, fills the summary texts, checks achievements and any challenge,
	 * and prepares the deal for the next day.
	 */
	public void setEnd() {
		// On day one (experience at most 1) deal_Set stays true, so the next day skips deal
		// building.
		if (SplashScreen.getExperience() <= 1) {
			deal_Set = true;
		} else {
			deal_Set = false;
		}
		TodaysDeal.stopAnimation();
		SplashScreen.setLoss(Loss);
		// Earnings are saved net of Loss. For example, 60 earned with 20 lost saves 40.
		SplashScreen.setEarnings((long) (earnings - Loss));
		SplashScreen.setExpPoint(ExpPoints);
		SplashScreen.setOrdersCompleted(orders_completed);
		SplashScreen.setOrdersMissed(orders_missed);
		SplashScreen.setExperience(1);
		SplashScreen.setExcellent(Exint);
		SplashScreen.setGood(GoodInt);
		SplashScreen.setAverage(AverageInt);
		SplashScreen.setPoor(PoorInt);
		SplashScreen.SetStand3Days(1);
		SplashScreen.SetStand3Earning(earnings - Loss);
		SplashScreen.SetStand3ExpPnt(ExpPoints);

		SplashScreen.commitPref();

		Exint = 0;
		GoodInt = 0;
		AverageInt = 0;
		PoorInt = 0;
		OrderLayer.detachChildren();
		CreamLayer.setVisible(false);
		IceCreamLayer.setVisible(false);
		CakeLayer.setVisible(true);
		PauseLayer.setVisible(false);
		ToppingLayer.setVisible(false);
		BevrageLayer.setVisible(false);

		// Pause is removed so the level-clear screen cannot be paused over.
		MyScene.unregisterTouchArea(Pause);

		MyScene.unregisterTouchArea(Cake1);
		MyScene.unregisterTouchArea(Cake2);
		MyScene.unregisterTouchArea(Cake3);
		MyScene.unregisterTouchArea(Cake4);
		MyScene.unregisterTouchArea(Cake5);

		MyScene.unregisterTouchArea(Cream1);
		MyScene.unregisterTouchArea(Cream2);
		MyScene.unregisterTouchArea(Cream3);
		MyScene.unregisterTouchArea(Cream4);
		MyScene.unregisterTouchArea(Cream5);

		MyScene.unregisterTouchArea(ice1);
		MyScene.unregisterTouchArea(ice2);
		MyScene.unregisterTouchArea(ice3);
		MyScene.unregisterTouchArea(ice4);
		MyScene.unregisterTouchArea(ice5);

		MyScene.unregisterTouchArea(top1);
		MyScene.unregisterTouchArea(top2);
		MyScene.unregisterTouchArea(top3);
		MyScene.unregisterTouchArea(top4);
		MyScene.unregisterTouchArea(top5);

		MyScene.unregisterTouchArea(bev1);
		MyScene.unregisterTouchArea(bev2);
		MyScene.unregisterTouchArea(bev3);
		MyScene.unregisterTouchArea(bev4);
		MyScene.unregisterTouchArea(bev5);

		// Strings
		EndOrderComplete.setText("Orders Completed: " + orders_completed);
		EndOrderMissed.setText("Orders Missed: " + orders_missed);
		EndEarn.setText("Current Earnings: " + (earnings - Loss) + "$");
		EandExp.setText("Experience Points: " + ExpPoints);
		EndLoss.setText("Total Loss: " + Loss + "$");

		// The tip nudges toward unlocking until beverages are unlocked.
		if (!Prefs.getBevragess()) {
			TipText.setText("Unlock Beverages and Earn More.");
		} else {
			TipText.setText("Prefect!!! You are going good.");
		}
		try {
			// The division is done on integers before the result becomes a double. Example: 2
			// completed and 1 missed gives 200 / 3 = 66, shown as "66.0%".
			double satis = ((orders_completed * 100) / (orders_completed + orders_missed));
			EndSatis.setText("Customer Satisfaction: " + satis + "%");
		} catch (Exception e) {
			// no orders at all (division by zero)
			EndSatis.setText("Customer Satisfaction: " + 50 + "%");
		}

		// Each check needs the level before it, so levels are reached in order at 40, 150, 300,
		// 800 and 1500 total points. newachvisibilityflag records that a level was reached this
		// day.
		if (SplashScreen.getExpPoint() >= 40 && SplashScreen.getAch() == 0) {
			SplashScreen.setAch(1);
			SplashScreen.commitPref();
			newachvisibilityflag = true;
		}
		if (SplashScreen.getExpPoint() >= 150 && SplashScreen.getAch() == 1) {
			SplashScreen.setAch(2);
			SplashScreen.commitPref();
			newachvisibilityflag = true;
		}
		if (SplashScreen.getExpPoint() >= 300 && SplashScreen.getAch() == 2) {
			SplashScreen.setAch(3);
			SplashScreen.commitPref();
			newachvisibilityflag = true;
		}
		if (SplashScreen.getExpPoint() >= 800 && SplashScreen.getAch() == 3) {
			SplashScreen.setAch(4);
			SplashScreen.commitPref();
			newachvisibilityflag = true;
		}
		if (SplashScreen.getExpPoint() >= 1500 && SplashScreen.getAch() == 4) {
			SplashScreen.setAch(5);
			SplashScreen.commitPref();
			newachvisibilityflag = true;
		}

		// During a challenge only the won or lost badge shows. The achievement badge appears only
		// on normal days.
		if (isChallnge) {
			if (ChallengeCompleted) {
				ChallngeWon.setVisible(true);
				try {
				chlHandler.sendEmptyMessage(1);
				} catch(Exception e){}

				if (Settings.sounds)
					WonSound.play();
			} else {
				ChallengeLost.setVisible(true);
				try { chlHandler.sendEmptyMessage(0); } catch(Exception e){}
				if (Settings.sounds)
					LostSound.play();
			}
		} else {
			if (newachvisibilityflag) {
				NewAch.setVisible(true);
			}
		}
		// The deal quantity is recomputed after the achievement checks, so a level reached today
		// already raises tomorrow's deals.
		if (SplashScreen.getAch() == 1) {
			DealQty = 2;
		} else if (SplashScreen.getAch() == 2) {
			DealQty = 4;
		} else if (SplashScreen.getAch() == 3) {
			DealQty = 5;
		} else if (SplashScreen.getAch() == 4) {
			DealQty = 10;
		} else if (SplashScreen.getAch() == 5) {
			DealQty = 10;
		}
		// The board is reset and orders_generated restarts, so deal orders count again from the
		// first order of the next day.
		myDailyDeal.resetme(DealQty);
		orders_generated = 0;
		for (int i = 0; i < DealLayer.getChildCount(); i++) {
			DealLayer.getChild(i).detachChildren();
		}

	}

	/**
	 * Back behaves like the Pause button, except that it does not re-sync the toggle tiles or
	 * request an ad.
	 */
	public void KeycodeBack() {
		// Back does nothing while the level-clear screen, the pause menu or the main-menu confirm
		// is showing, so a second Back keeps the pause's start time.
		if (!levelClearLayer.isVisible() && !YesNoLayer.isVisible() && !PauseLayer.isVisible()) {
			if (Settings.sounds)
				buttonClick.play();

			SunPathModifier.Pause();
			bg_sound.pause();
			try {
				for (int i = 0; i < Customers.size(); i++) {

					Customers.get(i).paused = true;
					if (i == 0) {
						Customers.get(0).Time.PauseAnimation();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (CakeLayer.isVisible()) {
				MyScene.unregisterTouchArea(Cake1);
				MyScene.unregisterTouchArea(Cake2);
				MyScene.unregisterTouchArea(Cake3);
				MyScene.unregisterTouchArea(Cake4);
				MyScene.unregisterTouchArea(Cake5);
			} else if (CreamLayer.isVisible()) {
				MyScene.unregisterTouchArea(Cream1);
				MyScene.unregisterTouchArea(Cream2);
				MyScene.unregisterTouchArea(Cream3);
				MyScene.unregisterTouchArea(Cream4);
				MyScene.unregisterTouchArea(Cream5);
			} else if (IceCreamLayer.isVisible()) {
				MyScene.unregisterTouchArea(ice1);
				MyScene.unregisterTouchArea(ice2);
				MyScene.unregisterTouchArea(ice3);
				MyScene.unregisterTouchArea(ice4);
				MyScene.unregisterTouchArea(ice5);
			} else if (ToppingLayer.isVisible()) {
				MyScene.unregisterTouchArea(top1);
				MyScene.unregisterTouchArea(top2);
				MyScene.unregisterTouchArea(top3);
				MyScene.unregisterTouchArea(top4);
				MyScene.unregisterTouchArea(top5);
			}
			// From here on the pause menu's four buttons react, and the Resume button undoes this
			// state.
			isPaused = true;
			MyScene.registerTouchArea(Resume);
			MyScene.registerTouchArea(PMainMenu);
			MyScene.registerTouchArea(Sound);
			MyScene.registerTouchArea(Music);

			PauseLayer.setVisible(true);
			// The Resume button later adds now minus this value to pause_mili_secs.
			pause_start_time = System.currentTimeMillis();
		}
	}

	/**
	 * Called by the base activity during onCreate. It sizes the camera to the display in pixels,
	 * so every layout fraction scales with the screen.
	 */
	@Override
	public Engine onLoadEngine() {
		DisplayMetrics dislpayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dislpayMetrics);

		CAMERA_HEIGHT = dislpayMetrics.heightPixels;
		CAMERA_WIDTH = dislpayMetrics.widthPixels;

		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		EngineOptions EO;

		EO = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);

		EO.setNeedsMusic(true);
		EO.setNeedsSound(true);
		// Touch events are delivered on the update thread, which is why UI work elsewhere goes
		// through Handlers or runOnUiThread.
		EO.getTouchOptions().setRunOnUpdateThread(true);
		return new Engine(EO);

	}

	/**
	 * Runs before onLoadScene. The dialogs are built here and the asset base paths set, which
	 * every later createFromAsset call relies on. Only the loading image is loaded now; everything
	 * else waits for loadRes.
	 */
	@Override
	public void onLoadResources() {

		myCxt = GamePlay3.this;
		Prefs.InitializePrefs(GamePlay3.this);
		MakeDialogs();
		// Base paths must be set before any asset load, because loadRes passes only relative names
		// such as "newyork/cake1.png".
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		MusicFactory.setAssetBasePath("mfx/");
		// MyScene is created here because loadRes hands it to DailyDeals and registers touch areas
		// on it.
		MyScene = new Scene();

		LoadingT = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);
		mEngine.getTextureManager().loadTexture(LoadingT);
		LoadingScene = new Scene();

		LoadingR = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(LoadingT, GamePlay3.this, "load.png", 0, 0);
		Loading = new Sprite(0, 0, LoadingR);
		Loading.setSize(SplashScreen.CAMERA_WIDTH, SplashScreen.CAMERA_HEIGHT);

		SplashScreen.isPlayedOnce();
	}


	/**
	 * Returns the loading scene first. Its handler builds the game on its first frame and switches
	 * to MyScene when every atlas is in hardware.
	 */
	@Override
	public Scene onLoadScene() {
		this.LoadingScene.attachChild(Loading);
		LoadingScene.registerUpdateHandler(new IUpdateHandler() {

			public void reset() {
			}

			public void onUpdate(float pSecondsElapsed) {
				// loadRes runs inside the first update rather than here, so the loading image is
				// already on screen while the work happens.
				if (!isLoaded) {
					loadRes();
					isLoaded = true;
				}
				// The count falls back to 0 on any atlas not yet in hardware, so it can equal the
				// list size only when every atlas is loaded.
				myTextureCount = 0;
				for (int i = 0; i < myTextures.size(); i++) {
					if (myTextures.get(i).isLoadedToHardware())
						myTextureCount++;
					else
						myTextureCount = 0;
				}
				if (myTextureCount == myTextures.size()) {
					// The switch is requested on every frame that finds all atlases loaded.
					mEngine.setScene(MyScene);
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
	 * Back is consumed, returning true, whenever KeycodeBack completes, even when it changes
	 * nothing, so Back never closes the activity directly. Other keys return false.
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

	/**
	 * Layout that holds the render surface and the ad views, used by LayoutGameActivity in
	 * onCreate.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.inmobigl;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	/**
	 * Sets the main face to the largest rating count, with ties going to the better rating. Tiles:
	 * 0 Excellent, 1 Good, 2 Average, 3 Poor. Example: Excellent 2, Good 3, Average 3, Poor 1
	 * gives tile 1, because Good beats Average on the tie.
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

	/**
	 * Builds the three non-cancelable unlock dialogs. UnlockDialog (not enough points) can lead on
	 * to GotoStoreDialog, and SureDialog spends the points. Every "Not Now" dismisses and calls
	 * Resume, undoing the Paused call made before the dialog was shown.
	 */
	private void MakeDialogs() {
		AlertDialog.Builder unlockBuilder = new AlertDialog.Builder(this);
		unlockBuilder.setMessage(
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
								// Resume adds the time the dialog was up to pause_mili_secs, so
								// the day clock does not count it.
								UnlockDialog.dismiss();
								Resume();
							}

						});

		UnlockDialog = unlockBuilder.create();

		AlertDialog.Builder sureBuilder = new AlertDialog.Builder(this);
		sureBuilder.setMessage("Are you Sure?").setTitle("Unlock Bevrages")
				.setCancelable(false).setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Records the unlock in Prefs, passes the cost to setExpPoint as a
						// negative amount, stores the change and gives Beavrage its unlocked tile.
						Prefs.setBevragess();
						SplashScreen.setExpPoint((-1)
								* Settings.bevrageUnlockValue);
						SplashScreen.commitPref();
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

		SureDialog = sureBuilder.create();

		AlertDialog.Builder storeBuilder = new AlertDialog.Builder(this);
		storeBuilder.setMessage("Are you Sure? Current Game will be lost.")
				.setTitle("Goto Store").setCancelable(false)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					// Leaving for the store finishes this activity before asking the scene manager
					// for the in-app screen, so the current day is lost.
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

		GotoStoreDialog = storeBuilder.create();
	}

	/**
	 * Counterpart of Paused for the dialogs. Neither touches the music or the touch areas.
	 */
	private void Resume() {

		this.isPaused = false;
		try {
			for (int i = 0; i < Customers.size(); i++) {
				Customers.get(i).paused = false;
				if (i == 0)
					Customers.get(i).Time.ResumeAnimation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (deal_Set)
			SunPathModifier.Resume();
		// Example: a dialog open from 50,000 to 58,000 ms adds 8,000 to pause_mili_secs.
		pause_mili_secs += System.currentTimeMillis() - pause_start_time;
	}

	/**
	 * Pauses for a dialog by setting isPaused, the customer flags, the head's timer and the sun,
	 * and stamps the start so Resume can measure the pause.
	 */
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
	 * Unlike the other helpers, this one loads its atlas right away. It is used for the unlock
	 * badge and the ClickHere hint.
	 */
	private TextureRegion get_sprite(int width, int height, String asset_name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height,
				TextureOptions.DEFAULT);
		myTextures.add(texture);
		mEngine.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture,
				this, asset_name, 0, 0);
	}

	/**
	 * Requests an interstitial for AdPlace from the ads helper. Its callers run it on the UI
	 * thread.
	 */
	public void CallPlayhaven() {
		TenlogixAds.getInterestitial(AdPlace, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
