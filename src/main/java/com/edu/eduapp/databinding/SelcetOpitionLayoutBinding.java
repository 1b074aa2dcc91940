/*
 * Gives typed access to the selcet_opition_layout layout: a title, cancel and select TextViews,
 * three WheelView instances, and the optionspicker LinearLayout that sits under the LinearLayout
 * root. Either inflate overload creates the tree and passes it to bind. bind resolves all seven
 * ids in a fixed order and throws on the first one missing. The stored views never change after
 * construction.
 */
package com.edu.eduapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.wheel.WheelView;

public final class SelcetOpitionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final WheelView options3;

    @NonNull
    public final LinearLayout optionspicker;

    @NonNull
    public final TextView select;

    @NonNull
    public final TextView title;

    /**
     * Private, so bindings exist only after bind has found every view.
     */
    private SelcetOpitionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull WheelView options1, @NonNull WheelView options2,
            @NonNull WheelView options3, @NonNull LinearLayout optionspicker,
            @NonNull TextView select, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionspicker = optionspicker;
        this.select = select;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelcetOpitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelcetOpitionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, with attachment done below; that needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.selcet_opition_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelcetOpitionLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception after the block names the view that failed.
        int id;
        String name;
        // Any null lookup breaks to the throw instead of reaching the return. Checks run cancel,
        // options1, options2, options3, optionspicker, select, title, so if options2 and title are
        // both absent, only "options2" is reported.
        missingId: {
            id = R.id.cancel;
            name = "cancel";
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.options1;
            name = "options1";
            WheelView options1 = rootView.findViewById(id);
            if (options1 == null) {
                break missingId;
            }

            id = R.id.options2;
            name = "options2";
            WheelView options2 = rootView.findViewById(id);
            if (options2 == null) {
                break missingId;
            }

            id = R.id.options3;
            name = "options3";
            WheelView options3 = rootView.findViewById(id);
            if (options3 == null) {
                break missingId;
            }

            id = R.id.optionspicker;
            name = "optionspicker";
            LinearLayout optionspicker = rootView.findViewById(id);
            if (optionspicker == null) {
                break missingId;
            }

            id = R.id.select;
            name = "select";
            TextView select = rootView.findViewById(id);
            if (select == null) {
                break missingId;
            }

            id = R.id.title;
            name = "title";
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root passed to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new SelcetOpitionLayoutBinding((LinearLayout) rootView, cancel, options1,
                    options2, options3, optionspicker, select, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
