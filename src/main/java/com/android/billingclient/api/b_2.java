package com.android.billingclient.api;

/**
 * The app's base type for the sky wizard screen's actions (GetMaskAction). The shrinker merged it
 * under this name.
 */
public abstract class b_2 {
}
