package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the page whose URL comes in the "address" extra, such as an asset page of the home screen.
 */
public class WebPageViewer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new GifWebView(this, getIntent().getStringExtra("address")));
	}//end onCreate

}//end class WebPageViewer
