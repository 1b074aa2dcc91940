/*
 * The two-argument constructor does all the work; the single-argument one only supplies the
 * window's decor view as the root to search. Every lookup uses Utils.findRequired methods, which
 * throw if an id is missing, so a layout without any of these views fails at bind time. All four
 * clickable views route to target.onClick, which tells them apart by view id. The clickable views
 * are kept in fields only so unbind can detach their listeners.
 */
package com.edu.eduapp.function.chat.tools;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

/**
 * Butter Knife binder for PhotoPickerActivity: looks up the @BindView views by id and wires the @OnClick views
 * to their methods through debouncing listeners; unbind clears both.
 */
public class PhotoPickerActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private PhotoPickerActivity target;

    /**
     * img_back has no field on the target, so this is the only reference to it that unbind can use
     * to remove its listener.
     */
    private View imgBackView;
    private View rightBtnView;
    private View btnAlbumView;
    private View btnPreviewView;

    @UiThread
    public PhotoPickerActivity_ViewBinding(PhotoPickerActivity target) {
        // Uses the decor view as the search root, so views anywhere in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoPickerActivity_ViewBinding(final PhotoPickerActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        // right_btn is both a field and a click source, so it is looked up once as a plain View
        // and then cast for the field.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.right_btn, "field 'mTvRight'", TextView.class);
        rightBtnView = view;
        // The debouncing listener ignores further clicks on any debounced view until its re-enable
        // post runs on the main thread, so a double tap cannot call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAlbum, "field 'btnAlbum' and method 'onClick'");
        target.btnAlbum = Utils.castView(view, R.id.btnAlbum, "field 'btnAlbum'", Button.class);
        btnAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mOriginalCb = Utils.findRequiredViewAsType(source, R.id.original_cb, "field 'mOriginalCb'", CheckBox.class);
        // Stored as a plain View, with no cast.
        target.mPopupAnchorView = Utils.findRequiredView(source, R.id.photo_picker_footer, "field 'mPopupAnchorView'");
        view = Utils.findRequiredView(source, R.id.btnPreview, "field 'btnPreview' and method 'onClick'");
        target.btnPreview = Utils.castView(view, R.id.btnPreview, "field 'btnPreview'", Button.class);
        btnPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Looked up only for its click; the description passed to the lookup names just the
        // method, matching the missing field.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoPickerActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above fails for any later call.
        this.target = null;

        // Drops the activity's references to its views.
        target.mTvTitle = null;
        target.mTvRight = null;
        target.btnAlbum = null;
        target.mOriginalCb = null;
        target.mPopupAnchorView = null;
        target.btnPreview = null;
        target.recyclerView = null;

        // Each stored view loses its listener before the reference is dropped, so the listener no
        // longer holds the target.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        btnAlbumView.setOnClickListener(null);
        btnAlbumView = null;
        btnPreviewView.setOnClickListener(null);
        btnPreviewView = null;
    }
}
