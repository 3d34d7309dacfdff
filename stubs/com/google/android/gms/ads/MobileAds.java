/*
 * Stand-in for the ads SDK's entry point: ads are not rebuilt here, so initialising does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	private MobileAds() {
	}

	public static void initialize(Context context, String application_id) {
	}
}
