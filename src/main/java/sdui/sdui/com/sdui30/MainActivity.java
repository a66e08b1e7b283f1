/*
 * Hosts one JavaScript-enabled WebView that loads the stored environment's URL and stays hidden
 * until bridgeFinishedLoading reveals it. The page reaches the activity through a helper
 * registered as "Android", which gets this activity as its handler.
 */
package sdui.sdui.com.sdui30;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity implements JavascriptInterfaceHandler {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JavascriptInterfaceHelper<>(this), "Android");
        // Hidden so a partly loaded page is never visible.
        webView.setVisibility(View.INVISIBLE);
        setContentView(webView);
        webView.loadUrl(new Utils(this).getEnvironment().url);
    }

    @Override
    public void requestPermissionAgain(String permission, int requestCode) {
        requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public void askNotificationPermission() {
        requestPermissionAgain(Manifest.permission.POST_NOTIFICATIONS, 0);
    }

    @Override
    public void bridgeFinishedLoading() {
        // Bridge calls arrive on a WebView background thread, and views may only change on the UI
        // thread.
        runOnUiThread(() -> webView.setVisibility(View.VISIBLE));
    }
}
