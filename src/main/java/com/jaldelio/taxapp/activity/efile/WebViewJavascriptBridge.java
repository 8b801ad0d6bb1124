/*
 * Lets page script in a WebView report that input is finished: closeAndroidWebView, exposed
 * through @JavascriptInterface, posts a WebViewInputCompleteEvent on the fragment's event bus.
 */
package com.jaldelio.taxapp.activity.efile;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.WebViewInputCompleteEvent;

public class WebViewJavascriptBridge {

	public static final String JAVASCRIPT_BRIDGE_OBJECT_NAME = "Android";
	private static final String TAG = "WebViewJavascriptBridge";
	
	private final TSBaseFragment mFragment;

	public WebViewJavascriptBridge(TSBaseFragment baseFragment) {
		mFragment = baseFragment;
	}
	
	@JavascriptInterface
	public void closeAndroidWebView() {
		Log.d(TAG, "closeAndroidWebView invoked!");
		mFragment.getEventBus().post(new WebViewInputCompleteEvent());
	}

}
