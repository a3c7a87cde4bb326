/*
 * Shows a bundled HTML page from the app's assets in a WebView, with JavaScript, DOM storage,
 * database storage and file access turned on, so the page can keep data and read local files.
 * Links stay inside the WebView, and a small object is exposed to the page's scripts.
 */
package talsavo.de.blainallinapps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

public class MainValveConfig extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		WebView webView = (WebView) findViewById(R.id.webView);

		WebSettings webSettings = webView.getSettings();
		webSettings.setDatabaseEnabled(true);
		File f = getApplicationContext().getDir("database", Context.MODE_PRIVATE);
		String databasePath = f.getPath();

		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setAllowContentAccess(true);
		webView.getSettings().setAllowFileAccess(true);

		webView.setWebViewClient(new Callback());

		webView.getSettings().setDomStorageEnabled(true);

		webView.getSettings().setLoadWithOverviewMode(true);

		webView.getSettings().setUseWideViewPort(true);

		webView.getSettings().setBuiltInZoomControls(true);
		// A scale of 1 starts fully zoomed out; with the wide viewport and overview mode, the page
		// fits the screen width.
		webView.setInitialScale(1);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(true);

		webView.setWebChromeClient(new WebChromeClient());

		class JsObject {
			@Override
			@JavascriptInterface
			public String toString() {
				return "injectedObject";
			}
		}

		// Scripts reach it as injectedObject; only toString carries @JavascriptInterface, and it
		// returns "injectedObject".
		webView.addJavascriptInterface(new JsObject(), "injectedObject");
		webView.loadUrl("file:///android_asset/www/index.html");

	}

	private class Callback extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load each link itself instead of passing it to
			// another app.
			return (false);
		}
	}

}
