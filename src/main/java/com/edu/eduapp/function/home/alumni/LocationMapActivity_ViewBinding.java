/*
 * Assigns LocationMapActivity's four view fields from views found by id under the given root and
 * sends back-image taps to its OnClick. With one argument the root is the window's decor view.
 * unbind clears the fields and the listener and can run only once.
 */
package com.edu.eduapp.function.home.alumni;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.edu.eduapp.R;

public class LocationMapActivity_ViewBinding implements Unbinder {
    private LocationMapActivity target;

    private View imgBackView;

    public LocationMapActivity_ViewBinding(LocationMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
        target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName,
                "field 'addressName'", TextView.class);
        target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail,
                "field 'addressDetail'", TextView.class);
        // A missing id or a view that is not a MapView fails right here, with the field name in
        // the message.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMapView'",
                MapView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'OnClick'");
        imgBackView = view;
        // The debouncing listener drops fast repeat taps, so finish is not triggered again by a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LocationMapActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.addressName = null;
        target.addressDetail = null;
        target.mMapView = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
