/*
 * Binds ContactActivity's RecyclerView and title fields and forwards back-button clicks to onClick
 * through a debouncing listener. unbind clears the fields and detaches that listener, and a second
 * unbind throws.
 */
package com.edu.eduapp.function.home.vmy.emergency;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

public class ContactActivity_ViewBinding implements Unbinder {
    private ContactActivity target;

    private View view7f090296;

    public ContactActivity_ViewBinding(ContactActivity target) {
        // Searches the activity's decor view, so any view in its content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ContactActivity_ViewBinding(final ContactActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time if the id is missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f090296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.title = null;

        // The listener is removed so the back view stops referencing the activity.
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
    }
}
