/* Stand-in for the Chartboost ad SDK: only the type, which the game declares a field of and never uses. */
package com.chartboost.sdk;

public class Chartboost {
}
