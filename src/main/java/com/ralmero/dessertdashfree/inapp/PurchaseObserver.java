package com.ralmero.dessertdashfree.inapp;

import android.app.Activity;
import android.os.Handler;

/**
 * Receives the store's answers. Register it with ResponseHandler; every callback is posted to the
 * handler given here, so it runs on that handler's thread after the request call has returned.
 */
public abstract class PurchaseObserver {
	final Handler mHandler;

	public PurchaseObserver(Activity activity, Handler handler) {
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId, int quantity,
			long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(VMService.RequestPurchase request, Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(VMService.RestoreTransactions request,
			Consts.ResponseCode responseCode);
}
