/*
 * Connects AddSetCActivity's annotated fields and its click handler to views in its layout, and
 * undoes that on unbind. The title, name, phone and relationship-name views are looked up as
 * required views of the expected types. The back, commit and relationship views each get a
 * DebouncingOnClickListener that forwards to onClick. Those three clickable views are kept in
 * fields so unbind can detach their listeners.
 */
package com.edu.eduapp.function.home.vmy.emergency;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class AddSetCActivity_ViewBinding implements Unbinder {
    private AddSetCActivity target;

    private View view7f090296;

    private View view7f090164;

    private View view7f090489;

    public AddSetCActivity_ViewBinding(AddSetCActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    public AddSetCActivity_ViewBinding(final AddSetCActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", EditText.class);
        target.userTel = Utils.findRequiredViewAsType(source, R.id.userTel, "field 'userTel'", EditText.class);
        target.RSName = Utils.findRequiredViewAsType(source, R.id.RSName, "field 'RSName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f090296 = view;
        // Debouncing keeps a rapid double tap from running onClick twice, which on the commit
        // button would send the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
        view7f090164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relationship, "method 'onClick'");
        view7f090489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddSetCActivity target = this.target;
        // A second unbind throws. target is cleared first so that this check catches a repeat
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.userName = null;
        target.userTel = null;
        target.RSName = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f090164.setOnClickListener(null);
        view7f090164 = null;
        view7f090489.setOnClickListener(null);
        view7f090489 = null;
    }
}
