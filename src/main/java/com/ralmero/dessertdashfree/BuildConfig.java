package com.ralmero.dessertdashfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
