/*
 * Binds the preview fragment's zoomable image view by id and nulls it on unbind; the lookup is
 * required, so a layout without iv_pager fails at bind time.
 */
package com.edu.eduapp.widget.photopicker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.widget.ZoomImageView;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_pager, "field 'imageView'", ZoomImageView.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
