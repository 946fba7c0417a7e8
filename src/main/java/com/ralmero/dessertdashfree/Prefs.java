/*
 * Stores boolean progress flags in one private SharedPreferences file through static methods.
 * InitializePrefs must run before any getter or setter, because both use the static fields it
 * fills. Getters return false when a key is missing, and setters only write true and commit it.
 */
package com.ralmero.dessertdashfree;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
	/**
	 * Stays null until InitializePrefs runs; isNull reports this.
	 */
	static SharedPreferences myPref;
	static SharedPreferences.Editor myprefEdit;

	public static void InitializePrefs(Context context) {
		myPref = context.getSharedPreferences("R.values.prefs",
				Context.MODE_PRIVATE);
		// One editor is made here and shared by every setter.
		myprefEdit = myPref.edit();
	}

	public static boolean isNull() {
		return myPref == null;
	}

	public static boolean getToppings() {
		return myPref.getBoolean("ToppingsStand1", false);
	}

	public static void setToppings() {
		// commit writes to disk synchronously. No method here sets a flag back to false.
		myprefEdit.putBoolean("ToppingsStand1", true).commit();
	}

	public static boolean getIceCream() {
		return myPref.getBoolean("getIceCream", false);

	}

	public static void setIceCream() {
		myprefEdit.putBoolean("getIceCream", true).commit();
	}

	public static boolean getBevragess() {
		return myPref.getBoolean("getBevragess", false);
	}

	public static void setBevragess() {
		myprefEdit.putBoolean("getBevragess", true).commit();
	}

	public static boolean notFirstTime() {
		return myPref.getBoolean("notFirstTime", false);
	}
	public static void setFirstTime() {
		myprefEdit.putBoolean("notFirstTime", true).commit();
	}

}
