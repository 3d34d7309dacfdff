/*
 * A WebView with three constructors; the one taking a String starts loading that URL as soon as
 * the view is built.
 */
package net.alvevik.generalengineeringfree;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class GifWebView extends WebView {
	
	public GifWebView(Context context) {
		super(context);
	}
	
	public GifWebView(Context context, String url) {
		super(context);
		loadUrl(url);
	}

	public GifWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
