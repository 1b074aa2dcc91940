/*
 * Fills MpListActivity's title and recyclerView fields from views found by id under the given root
 * and sends back-image taps to onClick, using the decor view when no root is given. unbind undoes
 * this and can run only once.
 */
package com.edu.eduapp.function.home.alumni;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class MpListActivity_ViewBinding implements Unbinder {
    private MpListActivity target;

    private View imgBackView;

    public MpListActivity_ViewBinding(MpListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MpListActivity_ViewBinding(final MpListActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
        // A missing id or a view of another type fails here, with the field name in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        // The debouncing listener drops fast repeat taps on the back image.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MpListActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
