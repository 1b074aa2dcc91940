/*
 * Binds the image, video-badge and selection views of an album photo row to the holder's fields by
 * id, and clears them again on unbind. Each lookup is required, so a row layout lacking any of the
 * three ids fails when the binding is built.
 */
package com.edu.eduapp.widget.photopicker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;
import com.edu.eduapp.base.custom.PhotoSelectView;

public class AlbumAdapter$PhotoHolder_ViewBinding implements Unbinder {
  private AlbumAdapter.PhotoHolder target;

  public AlbumAdapter$PhotoHolder_ViewBinding(AlbumAdapter.PhotoHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", ImageView.class);
    target.photos = Utils.findRequiredViewAsType(source, R.id.photos, "field 'photos'", PhotoSelectView.class);
  }

  @Override
  public void unbind() {
    AlbumAdapter.PhotoHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.video = null;
    target.photos = null;
  }
}
