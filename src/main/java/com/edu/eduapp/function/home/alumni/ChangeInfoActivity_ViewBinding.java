/*
 * Connects ChangeInfoActivity's view fields to views found by id under the given root and routes
 * taps on the back image and the commit button to its onClick. The one-argument constructor uses
 * the window's decor view as the root. unbind reverses the work and can run only once.
 */
package com.edu.eduapp.function.home.alumni;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
    private ChangeInfoActivity target;

    private View rightBtnView;
    private View imgBackView;

    public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has another type, so the layout must hold all four views.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method " +
                "'onClick'");
        target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'",
                TextView.class);
        // Kept so unbind can detach the listener later.
        rightBtnView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap on commit leads
        // to a single saveInfo call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'",
                EditText.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeInfoActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.right_btn = null;
        target.content = null;
        target.number = null;

        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
