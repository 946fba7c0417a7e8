/*
 * Records one dessert order as type codes for cake, cream, ice cream, beverage and up to three
 * toppings, with -1 meaning a part is not chosen, and draws each part as it is added. Overloads
 * without an Entity parameter draw onto the static tray layers of GamePlay, GamePlay2 or
 * GamePlay3, chosen by the caller code, while the Entity overloads draw into whatever entity is
 * passed. Parts build in order: a cream needs a cake, and the tray topping method needs both.
 * OrderCompleted and OrderFailed compare this order part by part with another one, and reseME
 * clears the trays and all state so the object can be reused.
 */
package com.ralmero.dessertdashfree;

import java.util.ArrayList;
import java.util.Collections;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class CupCakeOrder 
{
	
	/**
	 * Only the tray cake overload checks this, so only the first cake it is given gets drawn;
	 * reseME clears it.
	 */
	boolean AddedCake = false;
	
	/**
	 * Type codes of the chosen parts; -1 means not chosen, and both the add methods and the
	 * comparisons test for it.
	 */
	int my_cake = -1;
	int my_cream= -1;
	int my_icecream = -1;
	int my_bev = -1;
	
	/**
	 * Each flag is set together with its type code; OrderFailed reads cake_set and cream_set, and
	 * the tray cream overload checks cream_set rather than my_cream.
	 */
	boolean cake_set;
	boolean cream_set;
	boolean ice_cream_set;
	boolean bev_set;
	boolean topping_set;
	/**
	 * Picks which screen's static tray layers the tray overloads and reseME use, and which parts a
	 * partial OrderCompleted compares; only codes 1 to 3 have branches.
	 */
	int my_Caller;
	boolean check_order = false;
	
	/**
	 * Topping codes in the order they were added, with duplicates allowed; both topping overloads
	 * stop at three entries.
	 */
	ArrayList<Integer> my_toppings = new ArrayList<Integer>();
	CupCakeOrder(int caller)
	{
		my_Caller = caller;
		
	}
	
	/**
	 * Draws the cake on the caller's tray cake layer once; later calls are ignored until reseME.
	 * With a caller outside 1 to 3 nothing is drawn, but the cake type is still recorded.
	 */
	public void addCupCake(TextureRegion Cake,float Cx,float Cy,int typ, Scene Scn,Sound clk)
	{
		if(!AddedCake)
		{
			if(my_Caller==1){
			GamePlay.TrayCakeLayer.attachChild(new CupCake(Cx,Cy,Cake,typ,my_Caller));
			
			}else if(my_Caller==2){
				GamePlay2.TrayCakeLayer.attachChild(new CupCake(Cx,Cy,Cake,typ,my_Caller));
				
			}else if(my_Caller==3){
				GamePlay3.TrayCakeLayer.attachChild(new CupCake(Cx,Cy,Cake,typ,my_Caller));
			}
			
			AddedCake = true;
			my_cake = typ;
			cake_set = true;
		}
	}
	/**
	 * Draws the cake into the given entity only if no cake type is recorded yet; unlike the tray
	 * overload, it is guarded by my_cake rather than AddedCake.
	 */
	public void addCupCake(TextureRegion Cake,float Cx,float Cy,int typ, Entity Scn){
if(my_cake == -1){
		
	Scn.attachChild(new CupCake(Cx,Cy,Cake,typ));
	my_cake = typ;
	cake_set = true;
}
	}
	
	/**
	 * A cream is accepted only once and only after a cake, so a call before addCupCake draws
	 * nothing and leaves my_cream at -1.
	 */
	public void addCream(TextureRegion Cream1,float Cx,float Cy,int typ)
	{
		if(!cream_set)
		{
			if (my_cake!=-1){
				if(my_Caller==1){
				GamePlay.TrayCreamLayer.attachChild(new Cream(Cx,Cy,Cream1,typ));
				}else if(my_Caller==2){
					GamePlay2.TrayCreamLayer.attachChild(new Cream(Cx,Cy,Cream1,typ));
				}else if(my_Caller==3){
					GamePlay3.TrayCreamLayer.attachChild(new Cream(Cx,Cy,Cream1,typ));
				}
			my_cream = typ;
			cream_set = true;
			}
		}
	}
	
public void addCream(TextureRegion Cream1,float Cx,float Cy,int typ,Entity Scn)
	{
		if(my_cream == -1 && my_cake !=-1)
		{
		Scn.attachChild(new Cream(Cx,Cy,Cream1,typ));
		my_cream = typ;
		cream_set = true;
		}
    }
	
	/**
	 * A sprite is attached only for callers 2 and 3, but the type is recorded for any caller; the
	 * caller argument goes to the IceCream constructor, while my_Caller picks the layer.
	 */
	public void addIceCream(TextureRegion IceCream1,float Cx,float Cy,int typ, Scene Scn,Sound Clk,int caller)
	{
		if(my_icecream == -1)
		{
			if(my_Caller==2){
			GamePlay2.TrayIceCreamLayer.attachChild(new IceCream(Cx,Cy,IceCream1,typ,caller));
			}
			if(my_Caller==3){ GamePlay3.TrayIceCreamLayer.attachChild(new IceCream(Cx,Cy,IceCream1,typ,caller));
			}
			my_icecream = typ;
			ice_cream_set = true;
		}
	}
	public void addIceCream(TextureRegion Cream,float Cx,float Cy,int typ,Entity Scn)
	{
		if(my_icecream == -1)
		{
			Scn.attachChild(new IceCream(Cx,Cy,Cream,typ));
			my_icecream = typ;
			ice_cream_set = true;
			
		}
	}
	
	
	/**
	 * Needs both a cake and a cream. Each caller branch keeps at most three toppings, so with
	 * [1,4,4] already recorded, adding 2 draws nothing.
	 */
	public void addTopping(TextureRegion Toping,float Cx,float Cy,int typ)
	{
		if(my_cake!= -1  && my_cream !=-1){
		
			if(my_Caller==3){
				if(my_toppings.size()<3)
				{
				GamePlay3.TrayToppingLayer.attachChild(new Toppings(Cx,Cy,Toping,typ));
				my_toppings.add(typ);
				topping_set = true;
				}
			}else if(my_Caller==1){
				if(my_toppings.size()<3)
				{
				GamePlay.TrayToppingLayer.attachChild(new Toppings(Cx,Cy,Toping,typ));
				my_toppings.add(typ);
				topping_set = true;
				}
			}else if(my_Caller==2){
				
				if(my_toppings.size()<3)
				{
				GamePlay2.TrayToppingLayer.attachChild(new Toppings(Cx,Cy,Toping,typ));
				my_toppings.add(typ);
				topping_set = true;
				}
				
			}
		}
	}
	/**
	 * Unlike the tray overload, this one does not require a cake or cream before adding a topping.
	 */
	public void addTopping(TextureRegion Toping,float Cx,float Cy,int typ,Entity Scn)
	{
if(my_toppings.size()<3)
{
	Scn.attachChild(new Toppings(Cx,Cy,Toping,typ));
	my_toppings.add(typ);
	topping_set = true;
}
}
	
		
	
	
	
	/**
	 * Only caller 3 draws the beverage, and it goes on GamePlay3's ice cream layer; the type is
	 * recorded for any caller.
	 */
	public void addBevrages(TextureRegion Bevrage1,float Cx,float Cy,int typ,Scene Scn,Sound Clk,int caller)
	{
		if(my_bev  == -1)
		{	if(my_Caller==3){
			
			GamePlay3.TrayIceCreamLayer.attachChild(new Bevrage(Cx,Cy,Bevrage1,typ,Scn,Clk,caller));
			
			}
			my_bev = typ;
			bev_set = true;
		}
	}
	public void addBevrages(TextureRegion Bevrage1,float Cx,float Cy,int typ,Entity Scn)
	{
		if(my_bev  == -1)
		{
			Scn.attachChild(new Bevrage(Cx,Cy,Bevrage1,typ));
			my_bev = typ;
			bev_set = true;
		}
	}
	/**
	 * Empties the caller's tray layers, then returns every type code to -1 and every flag to false
	 * so the next order starts empty. For caller 1 only the cake, cream and topping layers are
	 * cleared.
	 */
	public void reseME()
	{if(my_Caller==1){
		GamePlay.TrayCakeLayer.detachChildren();
		GamePlay.TrayCreamLayer.detachChildren();
		GamePlay.TrayToppingLayer.detachChildren();
	}
		
		
		else if(my_Caller==2){
			GamePlay2.TrayCakeLayer.detachChildren();
			GamePlay2.TrayCreamLayer.detachChildren();
			GamePlay2.TrayIceCreamLayer.detachChildren();
			GamePlay2.TrayToppingLayer.detachChildren();
		}else if(my_Caller==3){
			GamePlay3.TrayCakeLayer.detachChildren();
			GamePlay3.TrayCreamLayer.detachChildren();
			GamePlay3.TrayToppingLayer.detachChildren();
			GamePlay3.TrayIceCreamLayer.detachChildren();
		}
		AddedCake = false;

		  my_cake = -1;
	      my_cream= -1;
	      my_icecream = -1;
	      my_bev = -1;
	      my_toppings.clear();
		check_order = false;
		
		 cake_set = false;
		 cream_set = false;
		ice_cream_set = false;
		topping_set = false;
		bev_set = false;
	}

	
	
	
	/**
	 * Returns true when this order matches CustomerOrder. A full check needs equal cake, cream,
	 * ice cream and beverage codes and the same toppings in any order; any exception gives false.
	 */
	public boolean OrderCompleted(CupCakeOrder CustomerOrder,boolean isPartial)
	{boolean order_check = false;
	if(isPartial==false){
		try
		{
			// A customer order with nothing chosen never counts as completed, even when this order
			// is empty too.
			if(CustomerOrder.my_cake!=-1 || CustomerOrder.my_cream!=-1 || CustomerOrder.my_icecream!=-1 || CustomerOrder.my_bev!=-1)
			{
				if(my_cake == CustomerOrder.my_cake)
				{
					if(my_cream==CustomerOrder.my_cream)
					{
						if(my_icecream==CustomerOrder.my_icecream)
						{
							if(my_bev==CustomerOrder.my_bev)
							{
								// Two empty topping lists match. Otherwise the counts must be
								// equal and each customer topping must be found as often in this list, so
								// order doesn't matter: [2,5] matches [5,2].
								if(my_toppings.size() == 0 && CustomerOrder.my_toppings.size()==0)
								{
									// Nothing is returned here; control leaves the if chain, and
									// the method's final return gives true.
									order_check = true;
								}
								else
								{
									if(my_toppings.size() == CustomerOrder.my_toppings.size())
									{
										for(int i = 0; i < my_toppings.size();i++)
										{
											if(Collections.frequency(my_toppings, CustomerOrder.my_toppings.get(i)) == Collections.frequency(CustomerOrder.my_toppings, CustomerOrder.my_toppings.get(i)))
											{
												check_order = true;
												
											}
											else
											{
												check_order = false;
												return order_check;
												
											}
										}
										// Every customer topping had the same count in both lists;
										// with equal sizes, this means the lists hold the same
										// toppings.
										check_order = false;
										return true;
									}
									else
									{
										return order_check;
									}
								}
							}
							else
							{
								return order_check;
							}
						}
						else
						{
							return order_check;
						}
					}
					else
					{
						return order_check;
					}
				}
				else
				{
					return order_check;
				}
			}
			else
			{
				return order_check;
			}
		}
		catch(Exception e)
		{
			return order_check;
		}
		
	}
		
	// Partial check: the compared parts depend on the caller
	else{
		// Caller 1 compares the four part codes as the full check does, but compares toppings only
		// when both lists are empty. Since isPartial is true in this branch, the else below
		// accepts any toppings.
		if(my_Caller==1){
			try
			{
				if(CustomerOrder.my_cake!=-1 || CustomerOrder.my_cream!=-1 || CustomerOrder.my_icecream!=-1 || CustomerOrder.my_bev!=-1)
				{
					if(my_cake == CustomerOrder.my_cake)
					{
						if(my_cream==CustomerOrder.my_cream)
						{
							if(my_icecream==CustomerOrder.my_icecream)
							{
								if(my_bev==CustomerOrder.my_bev)
								{
									if(my_toppings.size() == 0 && CustomerOrder.my_toppings.size()==0)
									{
										order_check = true;
									}
									else
									{
										if(!isPartial){
											if(my_toppings.size() == CustomerOrder.my_toppings.size())
											{
												for(int i = 0; i < my_toppings.size();i++)
												{
													if(my_toppings.contains(CustomerOrder.my_toppings.get(i)))
													{
														check_order = true;
														
													}
													else
													{
														check_order = false;
														return order_check;
													}
												}
												check_order = false;
												return true;
											}
										}else order_check =true;
									}
								}
								else
								{
									return order_check;
									}
							}
							else
							{
								return order_check;
							}
						}
						else
						{
							return order_check;
						}
					}
					else
					{
						return order_check;
					}
				}
				else
				{
					return order_check;
				}
			}
			catch(Exception e)
			{
				return order_check;
			}
			
			
		}else if(my_Caller==2){
			// Caller 2 ignores the ice cream code and compares cake, cream, beverage and the
			// topping counts.
			try
			{
				if(CustomerOrder.my_cake!=-1 || CustomerOrder.my_cream!=-1 || CustomerOrder.my_icecream!=-1 || CustomerOrder.my_bev!=-1)
				{
					if(my_cake == CustomerOrder.my_cake)
					{
						if(my_cream==CustomerOrder.my_cream)
						{
							
							
								if(my_bev==CustomerOrder.my_bev)
								{
									if(my_toppings.size() == 0 && CustomerOrder.my_toppings.size()==0)
									{
										order_check = true;
									}
									else
									{
										if(my_toppings.size() == CustomerOrder.my_toppings.size())
										{
											for(int i = 0; i < my_toppings.size();i++)
											{
												if(Collections.frequency(my_toppings, CustomerOrder.my_toppings.get(i)) == Collections.frequency(CustomerOrder.my_toppings, CustomerOrder.my_toppings.get(i)))
												{
													check_order = true;
													
												}
												else
												{
													check_order = false;
													return order_check;
													
												}
											}
											check_order = false;
											return true;
										}
										else
										{
											return order_check;
										}
									}
								}
								else
								{
									return order_check;
								}
							 
						}
						else
						{
							return order_check;
						}
					}
					else
					{
						return order_check;
					}
				}
				else
				{
					return order_check;
				}
			}
			catch(Exception e)
			{
				return order_check;
			}
			
		}else if(my_Caller==3){
			// Caller 3 ignores the beverage code and compares cake, cream, ice cream and the
			// topping counts.
			try
			{
				if(CustomerOrder.my_cake!=-1 || CustomerOrder.my_cream!=-1 || CustomerOrder.my_icecream!=-1 || CustomerOrder.my_bev!=-1)
				{
					if(my_cake == CustomerOrder.my_cake)
					{
						if(my_cream==CustomerOrder.my_cream)
						{
							if(my_icecream==CustomerOrder.my_icecream)
							{
								
									if(my_toppings.size() == 0 && CustomerOrder.my_toppings.size()==0)
									{
										order_check = true;
									}
									else
									{
										if(my_toppings.size() == CustomerOrder.my_toppings.size())
										{
											for(int i = 0; i < my_toppings.size();i++)
											{
												if(Collections.frequency(my_toppings, CustomerOrder.my_toppings.get(i)) == Collections.frequency(CustomerOrder.my_toppings, CustomerOrder.my_toppings.get(i)))
												{
													check_order = true;
													
												}
												else
												{
													check_order = false;
													return order_check;
													
												}
											}
											check_order = false;
											return true;
										}
										else
										{
											return order_check;
										}
									}
							}
							else
							{
								return order_check;
							}
						}
						else
						{
							return order_check;
						}
					}
					else
					{
						return order_check;
					}
				}
				else
				{
					return order_check;
				}
			}
			catch(Exception e)
			{
				return order_check;
			}
		}
	}
	
	// Reached with true when all parts matched and both topping lists were empty; a partial check
	// with a caller outside 1 to 3 also ends here, with false.
	return order_check;
	}
	
	/**
	 * Flags an early mismatch while the order is still being built; only parts recorded on both
	 * sides are compared, so unset parts never fail. Example: cakes 2 and 3, both set, give true.
	 */
	public boolean OrderFailed(CupCakeOrder CustomerOrder)
	{boolean ORderFailed = false;
		if(CustomerOrder.my_cake!=-1 || CustomerOrder.my_cream!=-1 || CustomerOrder.my_icecream!=-1 || CustomerOrder.my_bev!=-1)
		{
			// The cream is checked only when this test is false, for example when both cakes
			// match; creams 1 and 4, both set, then give true.
			if(cake_set && CustomerOrder.cake_set && my_cake != CustomerOrder.my_cake)
			{
				ORderFailed = true;
			}
			else if(cream_set && CustomerOrder.cream_set)
			{
				if(my_cream != CustomerOrder.my_cream)
				{
					ORderFailed = true;
				}
			}
		}
		
		return ORderFailed;
	}
}
