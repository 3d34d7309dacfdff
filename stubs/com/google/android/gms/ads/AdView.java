/*
 * Stand-in for the ads SDK's banner view: ads are not rebuilt here. It is a plain empty View that
 * layouts can inflate, and loadAd does nothing; nothing is fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
