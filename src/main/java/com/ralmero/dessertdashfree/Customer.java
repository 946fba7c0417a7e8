/*
 * An animated customer sprite walks to a target spot, shows its requested order in a box with a
 * countdown timer, then walks away. SetParams must run first to attach the sprite, box and timer.
 * MakeOrder then stores the requested parts and creates myOrder, but nothing is drawn until
 * move_me reaches the target and fills the box through the Entity overloads of CupCakeOrder. Each
 * frame, onManagedUpdate moves the sprite, maps timer tiles to the customer's own tile, marks a
 * missed order, and sets delete_me a second after delivery.
 */
package com.ralmero.dessertdashfree;

import android.util.Log;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Customer extends AnimatedSprite {

	private PhysicsHandler mPhysicsHandler;
	Entity scene;
	Entity OrderLayer;
	Sprite myBox;
	AnimatedSprite Time;
	
	
	public  long myTime;
	/**
	 * Walk target; a value of zero or below means no target, so move_me walks toward EndingX
	 * instead.
	 */
	public float TempXX = -1,TempYY = -1;
	public float EndingX;
	public boolean tutorial_flag;
	
	CupCakeOrder myOrder;
	
	TextureRegion CakeRegion;
	TextureRegion ToppingRegion2;
	TextureRegion CreamRegion;
	TextureRegion IceCreamRegion;
	TextureRegion BevRegion;
	TextureRegion ToppingRegion;
	
	TextureRegion DailyDealTextR;
	public  boolean daily_deal;
	boolean orderSet,delivered,delete_me,paused;
	int CakeTyp,CreamType,IceCreamType,BevType,ToppingType,my_type,ToppingType2;
	/**
	 * Milliseconds each timer tile is shown, passed to Time.animate; MakeOrder replaces it and
	 * reset restores 1300.
	 */
	long orderTimeinMiliSec = 1300;
	int my_Caller;
	
	
	boolean OrderProcessing = false;
	boolean OrderMissed = false;
	boolean move_me = false;

	public Customer(float pX, float pY,
			TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		 	}
	
	
	
	/**
	 * Must run before the other methods, since they use scene, OrderLayer, myBox and Time. Sizes
	 * are fractions of the camera, so on an 800-wide camera the customer is about 107 px wide.
	 */
	public void SetParams(Entity s,Entity Orderlayer,TextureRegion boxR,TiledTextureRegion time,int CustomerType,int Caller)
	{

		 scene = s;
		OrderLayer= Orderlayer;
		
		scene.attachChild(this);
	
	
		myBox = new Sprite(getX()+getWidth() - 0.058f*SplashScreen.CAMERA_WIDTH,getY() -0.3096f*SplashScreen.CAMERA_HEIGHT,boxR);
		this.setSize(0.1333f*SplashScreen.CAMERA_WIDTH, 0.474f*SplashScreen.CAMERA_HEIGHT);
		if(Caller==1)
		{
			myBox.setSize(0.165f*SplashScreen.CAMERA_WIDTH,0.26f*SplashScreen.CAMERA_HEIGHT);
		}
		OrderLayer.attachChild(myBox);
		
		
		mPhysicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(mPhysicsHandler);
      
        Time = new AnimatedSprite(getX()+getWidth(),getY() +0.1029f*SplashScreen.CAMERA_HEIGHT, time);
      	Time.setSize(0.0888f*SplashScreen.CAMERA_WIDTH, 0.0269f*SplashScreen.CAMERA_HEIGHT);
     	OrderLayer.attachChild(Time);
     	Time.setVisible(false);
     	myBox.setVisible(false);
     	 my_type = CustomerType;
     	 my_Caller=Caller;
     	 
 		
	}
	
	
	
	/**
	 * Also sets the texture region's tile to 0. It clears myOrder's toppings, so MakeOrder must
	 * have created myOrder before reset or detachSelf runs.
	 */
	@Override
	public void reset()
	{
		super.reset();
		getTextureRegion().setCurrentTileIndex(0);
		Time.setCurrentTileIndex(0);
		OrderProcessing = false;
		OrderMissed = false;
		move_me = false;
		TempXX = -1;TempYY = -1;
		CakeTyp= 0; CreamType =0; 
		orderTimeinMiliSec = 1300; 
		EndingX = 0;
		myOrder.my_toppings.clear();
		DailyDealTextR = null;
		daily_deal = false;
		orderSet = false;
		delivered = false;
		Time.setVisible(true);
		myTime =0;
		delete_me = false;
		tutorial_flag = false;
	}

	/**
	 * Re-attaches the timer and box if a layer dropped them, then creates a new empty CupCakeOrder
	 * and stores the regions and codes; move_me skips any part whose region is null.
	 */
	public void MakeOrder(long orderTimeinMiliSecc,TextureRegion CakeRegionn,int CakeTypp,TextureRegion CreamRegionn,int CreamTypee,TextureRegion ICreamRegion,int ICType,TextureRegion ToppingR,int TopType,TextureRegion ToppingR2,int TopType2,TextureRegion BevRegion,int BevTypee,TextureRegion DailyDealText, boolean isDailyDeal){
		if(!Time.hasParent())
			{
			OrderLayer.attachChild(Time);
			}
		
		
		if(!myBox.hasParent())
		{
			
		OrderLayer.attachChild(myBox);
		}
		myOrder = new CupCakeOrder(my_Caller);
		if(isDailyDeal==true){
			daily_deal = true;
			DailyDealTextR = DailyDealText;
		}
		CakeRegion = CakeRegionn;
		CakeTyp = CakeTypp;
		CreamRegion = CreamRegionn;
		CreamType = CreamTypee;
		orderTimeinMiliSec = orderTimeinMiliSecc;
		
		IceCreamRegion = ICreamRegion;
		IceCreamType = ICType;
		
		ToppingRegion = ToppingR;
		ToppingType = TopType;
		
		this.BevRegion = BevRegion;
		BevType = BevTypee;
		
		ToppingRegion2 = ToppingR2;
		ToppingType2=TopType2;
		orderSet = true;
	

	
		
	}
	
	

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(!paused){
		if(OrderProcessing && !delivered)
		{
			// The timer tile sets the customer tile: index 4 gives tile 1, indices 6 and 7 give
			// tile 2, and 9 or more marks the order missed and hides the timer and box. With 1300
			// ms per tile, index 4 begins after 5200 ms.
			if(Time.getCurrentTileIndex() > 3 && Time.getCurrentTileIndex() < 5)
			{
				this.setCurrentTileIndex(1);
			}
			else if(Time.getCurrentTileIndex() > 5 && Time.getCurrentTileIndex() < 8)
			{
				this.setCurrentTileIndex(2);
			}
			else if(Time.getCurrentTileIndex() > 8)
			{
				OrderProcessing = false;
				Time.setVisible(false);
				myBox.setVisible(false);
				OrderMissed = true;
			}
		}
		if(move_me)
		{
			move_me();
		}
		// delete_me becomes true once the customer is delivered and 1000 ms have passed since
		// myTime; a myTime of 0 never triggers it.
		if(delivered&&System.currentTimeMillis()-myTime>=1000&&myTime!=0){
			delete_me= true;
			Log.d("tm", "Yes");
		}
	}
	}

	@Override
	public boolean detachSelf() {
		reset();
		this.setVisible(false);
		return super.detachSelf();
	}

	/**
	 * Runs each frame while move_me is true. With a target set, the sprite steps right by 0.0104
	 * of the camera width (about 8.3 px on an 800-wide camera) until it reaches TempXX. If no
	 * order is running yet, it then stops, lays out and fills the box, starts the timer and sets
	 * OrderProcessing. With no target, it walks right 5 px per frame until it reaches EndingX.
	 */
	public void move_me()

	{
		try{
			if(TempXX > 0 && TempYY > 0  ){
				///0.0104f is the Incrementing percentage
				if(this.getX() < TempXX )
				{
					
				
					this.setPosition(this.getX() + 0.0104f*SplashScreen.CAMERA_WIDTH , this.getY());
					}
			
			else if(!OrderProcessing)
			{
				move_me = false;
				// Boxes for callers 2 and 3 are wider to fit ice cream or a beverage beside the
				// cupcake; daily deals skip these extras.
				if(my_Caller==1){
				myBox.setPosition((this.getX())+ this.getWidth()- SplashScreen.CAMERA_WIDTH*0.01f, this.getY() - SplashScreen.CAMERA_HEIGHT*0.0596f);
				
				}
				else if(my_Caller==2){
					myBox.setPosition((this.getX())+ this.getWidth()- 0.018f*SplashScreen.CAMERA_WIDTH, this.getY() - SplashScreen.CAMERA_HEIGHT*0.0596f);
					myBox.setSize(0.205f*SplashScreen.CAMERA_WIDTH,0.26f*SplashScreen.CAMERA_HEIGHT);
					if(IceCreamRegion!=null&&daily_deal==false){
						
					
						myOrder.addIceCream(IceCreamRegion, myBox.getX()+0.122f*SplashScreen.CAMERA_WIDTH, myBox.getY()+SplashScreen.CAMERA_HEIGHT*0.03f, IceCreamType,OrderLayer);
					}
				}
				else if(my_Caller==3){
					myBox.setPosition((this.getX())+ this.getWidth()- 0.018f*SplashScreen.CAMERA_WIDTH, this.getY() - SplashScreen.CAMERA_HEIGHT*0.0596f);
						if((IceCreamRegion!=null&&BevRegion!=null)&&daily_deal==false)
						{	myBox.setSize(0.255f*SplashScreen.CAMERA_WIDTH,0.27f*SplashScreen.CAMERA_HEIGHT);
							myOrder.addIceCream(IceCreamRegion, myBox.getX()+0.122f*SplashScreen.CAMERA_WIDTH, myBox.getY()+SplashScreen.CAMERA_HEIGHT*0.03f, IceCreamType,OrderLayer);
							myOrder.addBevrages(BevRegion, myBox.getX()+0.175f*SplashScreen.CAMERA_WIDTH, myBox.getY()+SplashScreen.CAMERA_HEIGHT*0.03f, BevType, OrderLayer);
						}
						else if((IceCreamRegion!=null&&BevRegion==null)&&daily_deal==false)
						{	myBox.setSize(0.205f*SplashScreen.CAMERA_WIDTH,0.26f*SplashScreen.CAMERA_HEIGHT);
							myOrder.addIceCream(IceCreamRegion, myBox.getX()+0.122f*SplashScreen.CAMERA_WIDTH, myBox.getY()+SplashScreen.CAMERA_HEIGHT*0.03f, IceCreamType,OrderLayer);
							
						}
						else if((IceCreamRegion==null&&BevRegion!=null)&&daily_deal==false)
						{	myBox.setSize(0.21f*SplashScreen.CAMERA_WIDTH,0.26f*SplashScreen.CAMERA_HEIGHT);
							myOrder.addBevrages(BevRegion, myBox.getX()+0.127f*SplashScreen.CAMERA_WIDTH, myBox.getY()+SplashScreen.CAMERA_HEIGHT*0.03f, BevType, OrderLayer);
						}
						else if((IceCreamRegion==null&&BevRegion==null))
						{	myBox.setSize(0.205f*SplashScreen.CAMERA_WIDTH,0.26f*SplashScreen.CAMERA_HEIGHT);
							
						}
				}
			
				Time.setPosition(this.getX() + this.getWidth()+10, myBox.getY() + myBox.getHeightScaled()-10);
				
				// A daily deal shows only its label, with no cupcake parts or toppings. The two
				// branches differ only in the cream's x offset.
				if(daily_deal==false)
				{
					if(IceCreamRegion!=null){
					myOrder.addCupCake(CakeRegion, myBox.getX() +0.05f*SplashScreen.CAMERA_WIDTH, myBox.getY() +0.071f*SplashScreen.CAMERA_HEIGHT, CakeTyp,OrderLayer);
					if(CreamRegion != null)
					{
						myOrder.addCream(CreamRegion, myBox.getX()+ 0.051f*SplashScreen.CAMERA_WIDTH,myBox.getY() + SplashScreen.CAMERA_HEIGHT*0.01f ,CreamType,OrderLayer);
					}
				}
					 
					else 
				{
					 
					myOrder.addCupCake(CakeRegion, myBox.getX() +0.05f*SplashScreen.CAMERA_WIDTH, myBox.getY() +0.071f*SplashScreen.CAMERA_HEIGHT, CakeTyp,OrderLayer);
				
					if(CreamRegion != null)
					{
						myOrder.addCream(CreamRegion, myBox.getX()+0.052f*SplashScreen.CAMERA_WIDTH,myBox.getY() + SplashScreen.CAMERA_HEIGHT*0.01f ,CreamType,OrderLayer);
					}
				}
				// Both toppings are drawn at the same spot; the Entity overload keeps at most
				// three.
				if(ToppingRegion!=null)
				myOrder.addTopping(ToppingRegion, myBox.getX()+ 0.06f*SplashScreen.CAMERA_WIDTH,myBox.getY()+0.027f*SplashScreen.CAMERA_HEIGHT, ToppingType,OrderLayer);
				if(ToppingRegion2!=null)
					{
					myOrder.addTopping(ToppingRegion2, myBox.getX()+ 0.06f*SplashScreen.CAMERA_WIDTH,myBox.getY()+0.027f*SplashScreen.CAMERA_HEIGHT, ToppingType2,OrderLayer);
					}
				}
				// In tutorial mode the timer is not started, so it never reaches index 9 and the
				// order is never marked missed.
				if(!tutorial_flag){
				Time.setVisible(true);
				Time.animate(orderTimeinMiliSec, 0);}
				
				myBox.setVisible(true);
				OrderProcessing = true;
				
				if(daily_deal==true)
				{
					myBox.setPosition((this.getX())+ this.getWidth()- 0.019f*SplashScreen.CAMERA_WIDTH, this.getY() - SplashScreen.CAMERA_HEIGHT*0.0596f);
					myBox.setSize(0.145f*SplashScreen.CAMERA_WIDTH,0.26f*SplashScreen.CAMERA_HEIGHT);
					OrderLayer.attachChild(new DailyDealText(myBox.getX()+myBox.getWidthScaled()/2 - DailyDealTextR.getWidth()/2,
											this.getY(),DailyDealTextR));
				}
			
				
			}
			}

			
			
			
		else if(this.getX() < EndingX)
			
		{
			setPosition(this.getX() + 5, this.getY());
			}
		else {move_me = false;}
		}catch(Exception ex){ex.printStackTrace();
	}
}
	
	
	
}
