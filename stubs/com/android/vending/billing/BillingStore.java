/* Stand-in for the billing service of the phone's app store: it takes the app's billing requests
 * and answers as the store does for a player who does not pay. Billing is supported, and the
 * player at the store's payment screen never pays, so every purchase ends unpaid. */
package com.android.vending.billing;

public class BillingStore {

	/** The player at the payment screen, asked about each product the app wants to sell. */
	public interface Player {
		boolean pays(String productId);
	}

	/** This store's player does not pay. */
	public static Player player = new Player() {
		@Override
		public boolean pays(String productId) {
			return false;
		}
	};

	/** This store supports billing; a test may set it false to have the store answer "not supported". */
	public static boolean supported = true;

	public static boolean isBillingSupported() {
		return supported;
	}

	/** Shows the payment screen for the product; true when the player paid. */
	public static boolean buy(String productId) {
		return player.pays(productId);
	}
}
