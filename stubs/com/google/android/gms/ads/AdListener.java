/*
 * Has fewer callbacks than AdListener.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener: the events the interstitial stand-in reports.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
