package com.ralmero.dessertdashfree.inapp;

/**
 * Hands the store's answers to the registered observer, through the observer's handler. Answers
 * that come while no observer is registered are dropped.
 */
public class ResponseHandler {
	private static PurchaseObserver sPurchaseObserver;

	/** null is allowed and means no observer. */
	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer) {
		sPurchaseObserver = null;
	}

	static synchronized void checkBillingSupportedResponse(boolean supported) {
		final PurchaseObserver observer = sPurchaseObserver;
		if (observer != null)
			observer.mHandler.post(() -> observer.onBillingSupported(supported));
	}

	static synchronized void responseCodeReceived(VMService.RequestPurchase request, Consts.ResponseCode responseCode) {
		final PurchaseObserver observer = sPurchaseObserver;
		if (observer != null)
			observer.mHandler.post(() -> observer.onRequestPurchaseResponse(request, responseCode));
	}

	static synchronized void purchaseResponse(Consts.PurchaseState purchaseState, String productId,
			long purchaseTime, String developerPayload) {
		final PurchaseObserver observer = sPurchaseObserver;
		if (observer != null)
			observer.mHandler.post(
					() -> observer.onPurchaseStateChange(purchaseState, productId, 1, purchaseTime, developerPayload));
	}
}
