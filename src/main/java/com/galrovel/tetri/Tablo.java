/*
 * Shows a web page in a full-screen WebView as this activity's content and lets scripts on the
 * page close the app. onCreate inflates the view binding, makes its root the content view, then
 * sets up the WebView found by the webview ID and loads the given address. The back-key handler
 * and onBackPressed both use the binding's WebView, which has that same ID, to step back through
 * page history before the activity handles back itself.
 */
package com.galrovel.tetri;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galrovel.tetri.databinding.ActivityTabloBinding;

public class Tablo extends AppCompatActivity {
    private ActivityTabloBinding binding;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityTabloBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // Runs only after setContentView, because initializeWebview looks the WebView up in the
        // view tree that call installs.
        initializeWebview("https://puzzle-game.example");
    }

    // Exposed to page scripts under the name "AndroidInterface".
    private class WebAppInterface {
        @JavascriptInterface
        public void quitApp() {
            // Finishes this activity and every activity below it in the same task, so the app
            // closes instead of returning to an earlier screen.
            Tablo.this.finishAffinity();
        }
    }

    private void initializeWebview(String url) {
        this.webView = findViewById(R.id.webview);
        this.webView.setVisibility(View.VISIBLE);
        this.webView.loadUrl("http://www.plus2net.com/javascript_tutorial/history-object.php");
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        // Page scripts can then call quitApp through the name AndroidInterface; only methods
        // marked @JavascriptInterface are reachable from the page.
        this.webView.addJavascriptInterface(new WebAppInterface(), "AndroidInterface");
        webSettings.setSupportZoom(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setAllowContentAccess(true);
        this.webView.loadUrl(url);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this WebView instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key other than back, or back with no page history left, goes to the default
        // handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || !this.binding.webview.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.binding.webview.goBack();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Unlike onKeyDown, this path also requires the WebView to have focus before it steps back
        // through history.
        if (this.binding.webview.isFocused() && this.binding.webview.canGoBack()) {
            this.binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
