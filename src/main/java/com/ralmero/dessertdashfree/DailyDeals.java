/*
 * Builds one deal card: a sprite that is hidden at first and registered as a touch area, with
 * quantity and price labels, whose dessert is assembled inside MyLayer. MyLayer's children 0 to 5
 * act as slots for cake, cream, ice cream, topping, beverage and biscuit, so those six children
 * must exist before any add_ method runs. Each add_ call empties its slot, draws the new piece at
 * a position chosen by the caller number, and counts the slot once in my_items. setPrice turns
 * that count into a price label, and resetme restores the empty card for reuse.
 */
package com.ralmero.dessertdashfree;

import android.util.Log;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DailyDeals extends Sprite
{


	/**
	 * Each flag marks a slot that already holds a piece, so replacing a piece does not recount it;
	 * CakeSet also gates cream, and CreamSet gates both topping kinds.
	 */
	boolean CakeSet,CreamSet,IceCreamSet,ToppingSet,BiscuitSet,bevSet;
	/**
	 * -1 means no type chosen yet; resetme restores these values.
	 */
	int myCaketype=-1,myCreamType=-1,myIceCreamType=-1,myToppingType=-1,mybevType=-1;
	
	Scene Scn;
	Entity MyLayer;
	int myCaller,Quantity;
	ChangeableText QtyText,PriceText;
	/**
	 * Anchors are set only in the constructor: ice cream positions only for callers 2 and 3, and
	 * beverage positions only for caller 3; the rest keep the default 0.
	 */
	float CakeX,CakeY,CreamX,CreamY,ToppingX,ToppingY,IcreamX,IcreamY,bevX,bevY;
	
	/**
	 * my_items counts filled slots (at most six flags) and is the only input setPrice reads.
	 */
	int my_items,price;
	
	
	/**
	 * The card size follows the camera, e.g. an 800x480 camera gives about 136.6 by 169.7.
	 */
	public DailyDeals(final float pX, final float pY, final TextureRegion pTextureRegion,Scene s,Entity DealLayer,int caller,int Qty,Font fnt) 
	{
		super(pX, pY, pTextureRegion);

		Scn=s;
		MyLayer=DealLayer;
		Scn.registerTouchArea(this);
		setSize(0.1708f*SplashScreen.CAMERA_WIDTH,0.3535f*SplashScreen.CAMERA_HEIGHT);
		
		myCaller=caller;
		
		Quantity=Qty;
		// The labels hold at most 50 and 12 characters, which limits the text setText can later
		// show.
		QtyText=new ChangeableText(0,0,fnt,""+Quantity,50);
		PriceText=new ChangeableText(0,0,fnt,"",12);
		DealLayer.attachChild(QtyText);
		DealLayer.attachChild(PriceText);
		
		QtyText.setPosition(0.89f*SplashScreen.CAMERA_WIDTH, 0.453f*SplashScreen.CAMERA_HEIGHT);
		PriceText.setPosition(0.88f*SplashScreen.CAMERA_WIDTH, 0.23f*SplashScreen.CAMERA_HEIGHT);

		setVisible(false);
		
		
		// Any caller value other than 1, 2 or 3 leaves every anchor at 0.
		if(myCaller==1)
		{
			CakeX=0.8208f*SplashScreen.CAMERA_WIDTH;
			CakeY=0.3408f*SplashScreen.CAMERA_HEIGHT;
			
			CreamX=0.824f*SplashScreen.CAMERA_WIDTH;
			CreamY=0.277f*SplashScreen.CAMERA_HEIGHT;
			
			ToppingX=0.834f*SplashScreen.CAMERA_WIDTH;
			ToppingY=0.267f*SplashScreen.CAMERA_HEIGHT;
		}
		else if(myCaller==2)
		{
			CakeX=0.8008f*SplashScreen.CAMERA_WIDTH;
			CakeY=0.3508f*SplashScreen.CAMERA_HEIGHT;
			
			CreamX=0.804f*SplashScreen.CAMERA_WIDTH;
			CreamY=0.287f*SplashScreen.CAMERA_HEIGHT;
			
			IcreamX=0.864f*SplashScreen.CAMERA_WIDTH;
			IcreamY=0.317f*SplashScreen.CAMERA_HEIGHT;
			
			ToppingX=0.81f*SplashScreen.CAMERA_WIDTH;
			ToppingY=0.287f*SplashScreen.CAMERA_HEIGHT;
		}
		else if(myCaller==3)
		{
			CakeX=0.7908f*SplashScreen.CAMERA_WIDTH;
			CakeY=0.3508f*SplashScreen.CAMERA_HEIGHT;
			
			CreamX=0.794f*SplashScreen.CAMERA_WIDTH;
			CreamY=0.297f*SplashScreen.CAMERA_HEIGHT;
			
			ToppingX=0.794f*SplashScreen.CAMERA_WIDTH;
			ToppingY=0.297f*SplashScreen.CAMERA_HEIGHT;
			
			IcreamX=0.84f*SplashScreen.CAMERA_WIDTH;
			IcreamY=0.327f*SplashScreen.CAMERA_HEIGHT;
			
			bevX=0.85f*SplashScreen.CAMERA_WIDTH;
			bevY=0.327f*SplashScreen.CAMERA_HEIGHT;
		}

		
	
	}


	/**
	 * The item count selects a price from the caller's table: caller 3 with cake, cream and ice
	 * cream has 3 items and gets 22$. A count missing from the table keeps the previous price, so
	 * right after resetme the label shows "0$".
	 */
	public void setPrice()
	{
		if(myCaller==1)
		{
			if(my_items==2){price=15;}
			else if(my_items==1){price=12;}
			else if(my_items==3){price=17;}
			else if(my_items==4){price=20;}
			
			PriceText.setText(price+"$");
		}
		else if(myCaller==2)
		{
			if(my_items==2){price=15;}
			else if(my_items==1){price=12;}
			else if(my_items==3){price=17;}
			else if(my_items==4){price=22;}
			
			PriceText.setText(price+"$");
		}
		else if(myCaller==3)
		{
			if(my_items==2){price=17;}
			else if(my_items==1){price=12;}
			else if(my_items==3){price=22;}
			else if(my_items==4){price=25;}
			else if(my_items==5){price=30;}
			
			PriceText.setText(price+"$");
		}
	}
	
	/**
	 * Re-attaches the card and its labels if they were detached, then clears every flag, type and
	 * counter.
	 */
	public void resetme(int qty)
	{
		Quantity=qty;
		QtyText.setText(""+Quantity);
		if(!hasParent()) MyLayer.attachChild(this);
		if(!QtyText.hasParent())MyLayer.attachChild(QtyText);
		if(!PriceText.hasParent())MyLayer.attachChild(PriceText);
		
		CreamSet=false;CakeSet=false;IceCreamSet=false;ToppingSet=false;BiscuitSet=false;bevSet=false;
		myCreamType=-1; myToppingType=-1; myCaketype=-1; myIceCreamType=-1; mybevType=-1;
		
		my_items=0;
		price=0;
		
		QtyText.setPosition(0.89f*SplashScreen.CAMERA_WIDTH, 0.453f*SplashScreen.CAMERA_HEIGHT);
		PriceText.setPosition(0.88f*SplashScreen.CAMERA_WIDTH, 0.23f*SplashScreen.CAMERA_HEIGHT);
		PriceText.setText("");
	}
	
	/**
	 * Adding a second cake replaces the first but leaves my_items at 1; caller 3 uses the CupCake
	 * constructor with the extra true argument.
	 */
	public void add_Cake(TextureRegion CakeRegion,int Typ)
	{
		MyLayer.getChild(0).detachChildren();
		
		if(myCaller==3)
			MyLayer.getChild(0).attachChild(new CupCake(CakeX, CakeY, CakeRegion,Typ,true));
		else MyLayer.getChild(0).attachChild(new CupCake(CakeX, CakeY, CakeRegion,Typ));
		
		myCaketype=Typ;
		if(!CakeSet)my_items++;
		
		
		CakeSet=true;

	}
	
	public void add_IceCream(TextureRegion IceCreamRegion,int Typ)
	{
		MyLayer.getChild(2).detachChildren();
		if(myCaller==3)
			MyLayer.getChild(2).attachChild(new IceCream(IcreamX,IcreamY, IceCreamRegion,Typ,true));
		else MyLayer.getChild(2).attachChild(new IceCream(IcreamX,IcreamY, IceCreamRegion,Typ));
		
		
		myIceCreamType=Typ;
		if(!IceCreamSet)my_items++;
		
		IceCreamSet=true;

	}
	
	/**
	 * Ignored until cream is set; draws in slot 3, offset 5 units from ToppingY.
	 */
	public void add_Topping(TextureRegion ToppingRegion,int Typ)
	{
		if(CreamSet)
		{
			MyLayer.getChild(3).detachChildren();
			MyLayer.getChild(3).attachChild(new Toppings(ToppingX,ToppingY+5, ToppingRegion,Typ));
			if(!ToppingSet)my_items++;
			
			myToppingType=Typ;
			Log.d("POS","X: "+ToppingX+" Y: "+ToppingY);
			
			ToppingSet=true;

		}
	}
	/**
	 * Fills slot 5 and BiscuitSet but shares myToppingType, so it ends up holding the type of
	 * whichever topping was added last; isBiscuit only selects this overload.
	 */
	public void add_Topping(TextureRegion ToppingRegion,int Typ,boolean isBiscuit)
	{
		if(CreamSet)
		{
			MyLayer.getChild(5).detachChildren();
			MyLayer.getChild(5).attachChild(new Toppings(ToppingX,ToppingY+5, ToppingRegion,Typ));
			if(!BiscuitSet)my_items++;
			
			myToppingType=Typ;
			Log.d("POS","X: "+ToppingX+" Y: "+ToppingY);
			
			BiscuitSet=true;

		}
	}
	
	/**
	 * No prerequisite; draws in slot 4 at the beverage anchor.
	 */
	public void add_Bev(TextureRegion BevRegion,int Typ)
	{
		MyLayer.getChild(4).detachChildren();
		MyLayer.getChild(4).attachChild(new Bevrage(bevX,bevY, BevRegion,Typ,true));
		mybevType=Typ;
		if(!bevSet)my_items++;
		
		bevSet=true;
	}
	
	/**
	 * Stops at zero, so the count never goes negative.
	 */
	public void DecreaseQty()
	{
		if(Quantity>0)
		{
			Quantity--;
			QtyText.setText(""+Quantity);
		}
	}
	
	/**
	 * Ignored until a cake is set; fills slot 1.
	 */
	public void add_Cream(TextureRegion CreamRegion,int Typ)
	{
		if(CakeSet)
		{
			MyLayer.getChild(1).detachChildren();
			if(myCaller==3)
				MyLayer.getChild(1).attachChild(new Cream(CreamX, CreamY, CreamRegion,Typ,true));
			else
				MyLayer.getChild(1).attachChild(new Cream(CreamX, CreamY, CreamRegion,Typ));
			myCreamType=Typ;
			if(!CreamSet)my_items++;
				
			CreamSet=true;

		}

	}
}
