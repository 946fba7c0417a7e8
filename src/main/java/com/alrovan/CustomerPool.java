/*
 * Keeps a pool of Customer sprites so they can be reused. Each new customer starts at x -100, left
 * of the screen, with its own deep copy of the shared tiled region, so changing one customer's
 * frame leaves the others alone. Recycled customers are reset, and each customer handed out is
 * made visible.
 */
package com.alrovan;

import android.util.Log;

import com.ralmero.dessertdashfree.Customer;
import com.ralmero.dessertdashfree.SplashScreen;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

public class CustomerPool extends GenericPool<Customer>
{
	Customer temp;
	int my_type=0;
	private TiledTextureRegion mTextureRegion;
	
	
	
	public CustomerPool(TiledTextureRegion pTextureRegion,int typ)
	{
		if(pTextureRegion == null)
		{
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
		mTextureRegion = pTextureRegion;
		my_type=typ;
	}

	@Override
	protected Customer onAllocatePoolItem() 
	{
		
		temp =  new Customer(-100, SplashScreen.CAMERA_HEIGHT*0.207f, mTextureRegion.deepCopy());
		
		return temp;
	}
	@Override
	protected void onHandleRecycleItem(final Customer pPoolItem) 
	{
		pPoolItem.reset();
		Log.d("Log", "RESET ");
	}
	
	@Override
	public synchronized Customer obtainPoolItem()
	{
		Customer tmp= super.obtainPoolItem();
		tmp.setVisible(true);
		return tmp;
	}
	
}
