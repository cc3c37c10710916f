/*
 * Gives typed access to the activity_tablo layout: its ConstraintLayout root, exposed both through
 * getRoot and as main, and the WebView with the webview ID that Tablo uses for back navigation.
 * inflate builds the view tree and passes it to bind, which looks up the WebView and fails at once
 * if the layout does not contain it.
 */
package com.galrovel.tetri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovel.tetri.R;

public final class ActivityTabloBinding implements ViewBinding {

    public final ConstraintLayout main;
    private final ConstraintLayout rootView;
    public final WebView webview;

    private ActivityTabloBinding(ConstraintLayout rootView, ConstraintLayout main, WebView webview) {
        this.rootView = rootView;
        this.main = main;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityTabloBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTabloBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that root is the layout's own root; it is added to parent
        // afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tablo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTabloBinding bind(View rootView) {
        ConstraintLayout main = (ConstraintLayout) rootView;
        int webviewId = R.id.webview;
        // Looks up the view with the webview ID among the root's children and casts it to WebView.
        WebView webview = (WebView) ViewBindings.findChildViewById(rootView, webviewId);
        if (webview == null) {
            // The error message carries the full resource name of the ID, so a layout without the
            // WebView is reported by name instead of by number.
            String missingId = rootView.getResources().getResourceName(webviewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // main and rootView refer to the same ConstraintLayout.
        return new ActivityTabloBinding((ConstraintLayout) rootView, main, webview);
    }
}
