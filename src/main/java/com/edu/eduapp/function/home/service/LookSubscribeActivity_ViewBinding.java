/*
 * Connects LookSubscribeActivity's title, list and refresh layout by id from a root view and
 * routes back-button clicks to its onClick, under ButterKnife's Unbinder contract. The
 * one-argument constructor uses the window's decor view as that root, so the content view must
 * already be set. unbind clears the fields and the click listener, and a second call throws.
 */
package com.edu.eduapp.function.home.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LookSubscribeActivity_ViewBinding implements Unbinder {
    private LookSubscribeActivity target;

    /**
     * Held so unbind can detach the back-button listener.
     */
    private View view10f9;

    @UiThread
    public LookSubscribeActivity_ViewBinding(LookSubscribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookSubscribeActivity_ViewBinding(final LookSubscribeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view10f9 = view;
        // A debouncing listener, so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LookSubscribeActivity target = this.target;
        // Clearing target first means a repeat unbind fails here rather than touching views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;
        target.smartRefresh = null;

        view10f9.setOnClickListener(null);
        view10f9 = null;

    }
}
