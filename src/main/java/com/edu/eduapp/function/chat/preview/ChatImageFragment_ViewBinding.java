/*
 * Binds the image fragment's photo view and progress bar from the given root view into the
 * fragment's fields through ButterKnife's required lookup, which throws if either id is absent.
 * unbind nulls those fields and drops the target, so calling it a second time throws.
 */
package com.edu.eduapp.function.chat.preview;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.XuanProgressPar;

import uk.co.senab.photoview.PhotoView;

public class ChatImageFragment_ViewBinding implements Unbinder {

    private ChatImageFragment target;

    @UiThread
    public ChatImageFragment_ViewBinding( ChatImageFragment target,  View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.img_progress, "field 'progress'", XuanProgressPar.class);
    }

    @Override
    public void unbind() {
        ChatImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.progress = null;
    }
}
