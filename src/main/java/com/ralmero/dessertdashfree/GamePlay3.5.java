package com.ralmero.dessertdashfree;
import android.util.Log;

import com.alrovan.CustomerPool;
import java.util.ArrayList;
import java.util.Random;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Game activity. Handles adding cake, cream, topping, ice cream and beverage items
 * to the current order or daily deal, spawning customers into the queue, and
 * generating random orders.
 */
public class GamePlay3 extends LayoutGameActivity {
	
	Scene MyScene;
	private int CAMERA_WIDTH;
	
	TextureRegion Cake1R, Cake2R,Cake3R,Cake4R,Cake5R;
	TextureRegion Cream1R, Cream2R,Cream3R,Cream4R,Cream5R;
	TextureRegion top12R, top22R,top32R,top42R,top52R , ice12R, ice22R,ice32R,ice42R,ice52R ,bev1R, bev2R,bev3R,bev4R,bev5R;
	
	ArrayList<Customer> Customers;
	CustomerPool CustomersPool, CustomersPool2, CustomersPool3, CustomersPool4, CustomersPool5;
	TextureRegion DailyDealTextR;
	
	Sound buttonClick;
	ArrayList<TextureRegion> CakeRegions, CreamRegions, ToppingRegions, IceCreamRegions, BevRegions;
	
	DailyDeals myDailyDeal;
	
	boolean deal_Set = false;
	
	float CustomerX;
	float CustomerY;
	
	TiledTextureRegion TimeR;
	private boolean isPaused;
	private int randomCust;
	

	public void addCake(int Typ){
		if(!isPaused){
		
			// When deal_Set is true, items go to the current customer order. Otherwise they build
			// the daily deal. Types outside 1 to 5 are ignored.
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
	public void addTopping(int Typ){
		
		if(!isPaused){
		
			if (deal_Set){
				switch (Typ)
				{
					case 1 : CakeOrder.addTopping(top12R,ToppingOrderX, ToppingOrderY,Typ); break;
					case 2 : CakeOrder.addTopping(top22R,ToppingOrderX, ToppingOrderY,Typ); break;
					// Toppings 3 and 4 sit 5 px right of the topping slot. Topping 5 is shifted by
					// 2.2% of camera width, e.g. 17.6 px at 800 wide.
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
			case 1 : CakeOrder.addTopping(ice12R,ToppingOrderX, ToppingOrderY,Typ); break;
			case 2 : CakeOrder.addTopping(ice22R,ToppingOrderX, ToppingOrderY,Typ); break;
			case 3 : CakeOrder.addTopping(ice32R,ToppingOrderX, ToppingOrderY,Typ); break;
			case 4 : CakeOrder.addTopping(ice42R,ToppingOrderX, ToppingOrderY,Typ); break;
			case 5 : CakeOrder.addTopping(ice52R,ToppingOrderX, ToppingOrderY,Typ); break;
			}
		}
else{
	
	switch(Typ)
	{
		case 1: myDailyDeal.add_Topping(ice12R,Typ,true); break;
		case 2: myDailyDeal.add_Topping(ice22R,Typ,true); break;
		case 3: myDailyDeal.add_Topping(ice32R,Typ,true); break;
		case 4: myDailyDeal.add_Topping(ice42R,Typ,true); break;
		case 5: myDailyDeal.add_Topping(ice52R,Typ,true); break;
		
	}
}
		}
	}
	
	public void addbev(int Typ){
		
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
	private Entity CustomerLayer;
	
	
	TextureRegion OrderBoxR;
	int orders_generated = 0, caller=3;
	
	
	int DealQty = 2;

	Random RandommNumber;

	// Adds a customer to the queue, taking from the five customer pools in turn
	private void Add_Cutomer()
	{
		
		try{
			// No customers are spawned once nightalpha2 reaches 1. They are also spawned only
			// while deal_Set is true, and the queue holds at most 3.
			if (nightalpha2 >= 1 )
			{
				return;
			}
			
			
				if ( deal_Set){
					
					if (Customers.size() < 3)
					{
						if ( Customers.size()==0)
						{
							// randomCust cycles 0 to 4 through the five pools in fixed order, not
							// at random. Only the first pool passes 1 to SetParams; the others
							// pass 2.
							if(randomCust==0)
							{
								Customers.add( CustomersPool.obtainPoolItem());
								
								Customers.get( 0 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,1,caller);
								randomCust=1;
								log("Cus", "0");
							}
							else if(randomCust==1)
							{
								Customers.add( CustomersPool2.obtainPoolItem());
								
								Customers.get( 0 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,2,caller);
								randomCust=2;
								log("Cus","1");
							}
							else if(randomCust==2)
							{
								Customers.add( CustomersPool3.obtainPoolItem());
								Customers.get( 0 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR,2 ,caller);
								randomCust=3;
								log("Cus", "2");
							}
							else if(randomCust==3)
							{
								Customers.add( CustomersPool4.obtainPoolItem());
								Customers.get( 0 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,2,caller);
								randomCust=4;
								log("Cus", "3");
							}
							else if(randomCust==4)
							{
								Customers.add( CustomersPool5.obtainPoolItem());
								Customers.get( 0 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,2,caller);
								randomCust=0;
								log("Cus", "4");
							}
							
						}
						else 
						{
							if(randomCust==0)
							{
								Customers.add( CustomersPool.obtainPoolItem());
								
								Customers.get( Customers.size()-1 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,1,caller);
								randomCust=1;
								log("Cus", "0");
							}
							else if(randomCust==1)
							{
								Customers.add( CustomersPool2.obtainPoolItem());
								
								Customers.get( Customers.size()-1 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,2,caller);
								randomCust=2;
								log("Cus", "1");
							}
							else if(randomCust==2)
							{
								Customers.add( CustomersPool3.obtainPoolItem());
								Customers.get( Customers.size()-1 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR,2 ,caller);
								randomCust=3;
								log("Cus", "2");
							}
							else if(randomCust==3)
							{
								Customers.add( CustomersPool4.obtainPoolItem());
								Customers.get( Customers.size()-1 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,2,caller);
								randomCust=4;
								log("Cus", "3");
							}
							else if(randomCust==4)
							{
								Customers.add( CustomersPool5.obtainPoolItem());
								Customers.get( Customers.size()-1 ).SetParams( CustomerLayer, OrderLayer, OrderBoxR, TimeR ,2,caller);
								randomCust=0;
								log("Cus", "4");
							}
							// The new customer walks up to the X of the customer ahead of it. The
							// first customer in an empty queue gets no target here.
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
	
	
public void log(String tag, String msg) {
		
		Log.d( tag, msg );
	}


	public void move_customers() {
			try{
				for (int i=0;i < Customers.size();i++){
					if (i==0){
						// A front customer not yet processing gets its order and then heads to the
						// counter position. MakeOrder itself does nothing once orderSet is true,
						// so repeated calls do not reroll the order.
						if ( Customers.get( i ).OrderProcessing == false )
						{
							MakeOrder(); 
							Customers.get( i ).TempXX = CustomerX;
							Customers.get( i ).TempYY = CustomerY;
							
							Customers.get( i ).move_me = true;
						
						}
						
					}
					else{
						// Each follower is placed one width behind the customer ahead. The width
						// of customer 0 is used for everyone, so e.g. a 100-wide front customer at
						// X 400 puts the next at 300.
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


	boolean noBevrage;
	

private TextureRegion get_sprite( BitmapTextureAtlas texture, int width, int height, String asset_name )
{
	// The passed atlas is replaced by a new one, so the caller's reference is not changed. Every
	// atlas made here is kept in myTextures.
	texture = new BitmapTextureAtlas( width, height, TextureOptions.BILINEAR );
	myTextures.add( texture );
	return BitmapTextureAtlasTextureRegionFactory.createFromAsset( texture, this, asset_name, 0, 0 );

}

/**
 * The boolean only selects this overload, which uses DEFAULT texture options instead of BILINEAR.
 * Its value is never read.
 */
private TextureRegion get_sprite( BitmapTextureAtlas texture, int width, int height, String asset_name, boolean isDeafult )
{
	texture = new BitmapTextureAtlas( width, height, TextureOptions.DEFAULT );
	myTextures.add( texture );
	return BitmapTextureAtlasTextureRegionFactory.createFromAsset( texture, this, asset_name, 0, 0 );

}

private TiledTextureRegion get_animatd_sprite( BitmapTextureAtlas texture, int width, int height, int trimmex, int trimmey,
		String asset_name )
{
	texture = new BitmapTextureAtlas( width, height, TextureOptions.BILINEAR );
	myTextures.add( texture );
	return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset( texture, this, asset_name, 0, 0, trimmex, trimmey );

}
	ArrayList<BitmapTextureAtlas> myTextures;


float nightalpha2;
CupCakeOrder CakeOrder;
Entity OrderLayer;
float CakeOrderX, CakeOrderY,CreamOrderX,CreamOrderY,ToppingOrderX,ToppingOrderY,BevOrderX, BevOrderY;

/**
 * Exceptions are caught and printed, so a failed order leaves the front customer with orderSet
 * unchanged.
 */
public void MakeOrder(){
	
			try{
				if (Customers.size() > 0 && Customers.get(0).orderSet == false )
				{
					int cakeTyp = RandommNumber.nextInt( 5 );
					int creamTyp = RandommNumber.nextInt( 5 );
					// nextInt(size - 1) returns 0 to size - 2, so with 5 ice cream regions the
					// index is 0 to 3. A list of one or no regions makes nextInt throw; the catch
					// below then skips the order and orders_generated is left unchanged.
					int IceCreamTyp = RandommNumber.nextInt( IceCreamRegions.size() - 1 );
					int ToppingTyp = RandommNumber.nextInt( ToppingRegions.size() - 1 );
					int BevTyp = RandommNumber.nextInt( BevRegions.size() - 1 );
					// Index 0 is remapped to 1, so cake and cream types run 1 to 4, and type 1
					// comes up twice as often (2 chances in 5).
					if(creamTyp==0)
						creamTyp=1;
					if(cakeTyp==0)
						cakeTyp=1;
					
					orders_generated++;
					// every fifth order is a daily deal while deals remain
					if ( orders_generated%5==0 && DealQty > 0 && orders_generated >1 && Customers.size() > 0 
							 )
					{
						Customers.get( 0 ).MakeOrder( 1000, CakeRegions.get( cakeTyp ), cakeTyp, CreamRegions.get( creamTyp ), creamTyp, null, 0, null,
								0, null, 0, null, 0, DailyDealTextR, true );
						DealQty--;
					}
					
					else if ( ( Prefs.getBevragess() || SplashScreen.getExpPoint() >= Settings.bevrageUnlockValue )
							 && Customers.size() > 0 )
					{
						// noBevrage records whether the chosen beverage slot holds a null region.
						// The order is still made with that region.
						if (BevRegions.get(BevTyp)== null)
							noBevrage = true;
						else noBevrage = false;
						Customers.get( 0 ).MakeOrder( 1500, CakeRegions.get( cakeTyp ), cakeTyp, CreamRegions.get( creamTyp ), creamTyp, null, 0,
								ToppingRegions.get( ToppingTyp ), ToppingTyp, IceCreamRegions.get( IceCreamTyp ), IceCreamTyp, BevRegions.get( BevTyp ),
								BevTyp, null, false );
					}
					else
						Customers.get( 0 ).MakeOrder( 1500, CakeRegions.get( cakeTyp ), cakeTyp, CreamRegions.get( creamTyp ), creamTyp, null, 0,
							ToppingRegions.get( ToppingTyp ), ToppingTyp, IceCreamRegions.get( IceCreamTyp ), IceCreamTyp,
							null, 0, null, false );
							
				}
			}catch(Exception e)
			{
				e.printStackTrace();
			}
	
}
	
}
