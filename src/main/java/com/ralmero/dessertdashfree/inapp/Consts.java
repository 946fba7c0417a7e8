package com.ralmero.dessertdashfree.inapp;

/**
 * Billing constants shared by the billing classes and their observers.
 */
public class Consts {

	/** States a purchase can end in. */
	public enum PurchaseState {
		PURCHASED, CANCELED, REFUNDED
	}

	/** The store's answers to a request. */
	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED, RESULT_SERVICE_UNAVAILABLE, RESULT_BILLING_UNAVAILABLE,
		RESULT_ITEM_UNAVAILABLE, RESULT_DEVELOPER_ERROR, RESULT_ERROR
	}
}
