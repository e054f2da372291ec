/*
 * Fills SavedAppsActivity's recyclerView and adView fields by looking up their ids under a root
 * view. The one-argument constructor uses the window's decor view as that root, so it only works
 * after the layout has been set. findRequiredViewAsType throws if an id is missing or the view has
 * the wrong type.
 */
package com.quavazo.get.apk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;

/**
 * Binds SavedAppsActivity's list and ad views to their layout ids and clears them on unbind.
 */
public class SavedAppsActivity_ViewBinding implements Unbinder {
    private SavedAppsActivity target;

    @UiThread
    public SavedAppsActivity_ViewBinding(SavedAppsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SavedAppsActivity_ViewBinding(SavedAppsActivity target, View source) {
        this.target = target;

        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.adView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SavedAppsActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws and the binding no longer
        // holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.adView = null;
    }
}
