/*
 * Robolectric tests for the Tablo activity. It must be the package's launcher entry and load a
 * fixed game URL in a WebView with JavaScript, DOM storage, a wide viewport and hidden zoom
 * buttons, plus a bridge named AndroidInterface. Each test then drives the shadowed WebView
 * through its client, the bridge's quitApp, key presses or back presses, and checks the result
 * through the shadow's loaded URL and goBack count. The last test checks the error messages of the
 * generated view bindings.
 */
package com.galrovel.tetri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galrovel.tetri.databinding.ActivityMainBinding;
import com.galrovel.tetri.databinding.ActivityTabloBinding;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class TabloTest {
    /**
     * JUnit builds a new test instance per method, so each test gets a freshly set-up activity,
     * and the two fields below rely on being initialized after this one.
     */
    private final Tablo tablo = Robolectric.setupActivity(Tablo.class);
    private final WebView webView = tablo.findViewById(R.id.webview);
    private final ShadowWebView shadow = shadowOf(webView);

    @Test
    public void launchLoadsTheGamePageWithItsSettingsAndBridge() {
        Intent launcher = tablo.getPackageManager().getLaunchIntentForPackage(tablo.getPackageName());
        assertEquals(Tablo.class.getName(), launcher.getComponent().getClassName());
        assertEquals("https://puzzle-game.example", shadow.getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls());
        assertTrue(shadow.getJavascriptInterface("AndroidInterface") != null);
    }

    @Test
    public void linksLoadInTheSameWebView() {
        // A true result means the client handled the link itself, and the last loaded URL shows it
        // was loaded into this same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://puzzle-game.example/next"));
        assertEquals("https://puzzle-game.example/next", shadow.getLastLoadedUrl());
    }

    @Test
    public void quitAppFromThePageFinishesTheActivity() throws Exception {
        Object bridge = shadow.getJavascriptInterface("AndroidInterface");
        Method quitApp = bridge.getClass().getMethod("quitApp");
        assertTrue(quitApp.isAnnotationPresent(JavascriptInterface.class));
        // getMethod finds only public methods, but their declaring class may still be non-public,
        // so access is opened before invoking.
        quitApp.setAccessible(true);
        quitApp.invoke(bridge);
        assertTrue(tablo.isFinishing());
    }

    @Test
    public void backKeyGoesBackOnlyWithHistory() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no history, back must not trigger goBack.
        tablo.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(0, shadow.getGoBackInvocations());
        shadow.setCanGoBack(true);
        // With history available, any key other than back still returns false and does not
        // navigate.
        assertFalse(tablo.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(0, shadow.getGoBackInvocations());
        assertTrue(tablo.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void backPressGoesBackWhenFocusedWithHistoryElseCloses() {
        shadow.setCanGoBack(true);
        // The activity's back handling depends on WebView focus, so View's internal focus handler
        // is called reflectively to focus it directly.
        ReflectionHelpers.callInstanceMethod(View.class, webView, "handleFocusGainInternal",
                ClassParameter.from(int.class, View.FOCUS_DOWN), ClassParameter.from(Rect.class, null));
        tablo.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(tablo.isFinishing());
        webView.clearFocus();
        // History still exists, but without focus the press closes the activity and the goBack
        // count stays at 1.
        tablo.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(tablo.isFinishing());
    }

    @Test
    public void bindingsInflateAndReportMissingViews() {
        ActivityMainBinding main = ActivityMainBinding.inflate(LayoutInflater.from(tablo));
        assertSame(main.getRoot(), main.main);
        assertEquals(R.id.main, main.main.getId());
        assertEquals("rootView", assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(null)).getMessage());
        // The main layout has no webview ID, so binding the Tablo layout to it fails and names the
        // full resource ID.
        assertEquals("Missing required view with ID: com.galrovel.tetri:id/webview",
                assertThrows(NullPointerException.class, () -> ActivityTabloBinding.bind(main.getRoot())).getMessage());
    }
}
