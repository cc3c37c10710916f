/*
 * Holds a typed reference to the activity_main layout, whose root is itself the ConstraintLayout
 * exposed as main. Callers get an instance either by inflating the layout, optionally attaching it
 * to a parent, or by binding a root that was already inflated.
 */
package com.galrovel.tetri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrovel.tetri.R;

public final class ActivityMainBinding implements ViewBinding {

    public final ConstraintLayout main;
    private final ConstraintLayout rootView;

    private ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout root rather
        // than the parent; attaching is done by hand below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // A null root throws NullPointerException with the message rootView; a root that is not a
        // ConstraintLayout fails the cast with ClassCastException.
        if (rootView != null) {
            ConstraintLayout main = (ConstraintLayout) rootView;
            // The same root object is stored as both rootView and main.
            return new ActivityMainBinding((ConstraintLayout) rootView, main);
        }
        throw new NullPointerException("rootView");
    }
}
