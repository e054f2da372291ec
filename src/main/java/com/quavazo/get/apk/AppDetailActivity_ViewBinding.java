/*
 * Copies the nine views of AppDetailActivity, found by id under a root view, into the activity's
 * package-visible fields. unbind clears them again. The one-argument constructor uses the window's
 * decor view as the root, so setContentView must have run before the binding is created.
 */
package com.quavazo.get.apk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;

public class AppDetailActivity_ViewBinding implements Unbinder {
    private AppDetailActivity target;

    @UiThread
    public AppDetailActivity_ViewBinding(AppDetailActivity target) {
        // Passes the whole window's view tree to the two-argument constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppDetailActivity_ViewBinding(AppDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or if the view is not of the given
        // class. The quoted field name is used in that error message.
        target.imageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.textViewPackageName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_package_name, "field 'textViewPackageName'", TextView.class);
        target.textViewVersionName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_version_name, "field 'textViewVersionName'", TextView.class);
        target.textViewVersionCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_version_code, "field 'textViewVersionCode'", TextView.class);
        target.textViewSize = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_size, "field 'textViewSize'", TextView.class);
        target.textViewInstalledOn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_installed_on, "field 'textViewInstalledOn'", TextView.class);
        target.textViewAppName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_view_app_name, "field 'textViewAppName'", TextView.class);
        target.adView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.upperLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.upper_layout, "field 'upperLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppDetailActivity target = this.target;
        // A second call to unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind detectable.
        this.target = null;

        // Nulling the fields releases the activity's references to its views.
        target.imageView = null;
        target.textViewPackageName = null;
        target.textViewVersionName = null;
        target.textViewVersionCode = null;
        target.textViewSize = null;
        target.textViewInstalledOn = null;
        target.textViewAppName = null;
        target.adView = null;
        target.upperLayout = null;
    }
}
