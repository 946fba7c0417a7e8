package com.ralmero.dessertdashfree.inapp;

import android.content.Context;

import com.android.vending.billing.BillingStore;

/**
 * The game's link to the store's billing service. Requests go to the store while it is bound
 * (setContext until unbind), and the answers reach the registered PurchaseObserver through
 * ResponseHandler.
 */
public class VMService {

	public static class RequestPurchase {
		public String mProductId;

		RequestPurchase(String productId) {
			mProductId = productId;
		}
	}

	public static class RestoreTransactions {
	}

	private Context mContext;

	public void setContext(Context context) {
		mContext = context;
	}

	/**
	 * True when the question was put to the store; the answer comes back as onBillingSupported.
	 */
	public boolean checkBillingSupported() {
		if (mContext == null)
			return false;
		ResponseHandler.checkBillingSupportedResponse(BillingStore.isBillingSupported());
		return true;
	}

	/**
	 * True when the request was sent. The answer comes back as onRequestPurchaseResponse and a
	 * paid purchase also as onPurchaseStateChange.
	 */
	public boolean requestPurchase(String productId, String payload) {
		if (mContext == null)
			return false;
		boolean paid = BillingStore.buy(productId);
		ResponseHandler.responseCodeReceived(new RequestPurchase(productId),
				paid ? Consts.ResponseCode.RESULT_OK : Consts.ResponseCode.RESULT_USER_CANCELED);
		if (paid)
			ResponseHandler.purchaseResponse(Consts.PurchaseState.PURCHASED, productId, System.currentTimeMillis(),
					payload);
		return true;
	}

	public void unbind() {
		mContext = null;
	}
}
