/*
 * Connects the preview fragment's eight annotated view fields to views found by id in the inflated
 * root, and clears them again. ButterKnife.bind in onCreateView constructs this object. unbind may
 * run only once, since the second call finds target null and throws IllegalStateException.
 */
package com.edu.eduapp.widget.photopicker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.edu.eduapp.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoViewbyXuan;

public class VideoPrFragment_ViewBinding implements Unbinder {
  private VideoPrFragment target;

  public VideoPrFragment_ViewBinding(VideoPrFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given class, and the quoted field name
    // identifies the field in that error.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.x_video, "field 'mVideoView'", JCVideoViewbyXuan.class);
    target.rlContol = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlContol'", FrameLayout.class);
    target.tvCurrt = Utils.findRequiredViewAsType(source, R.id.current, "field 'tvCurrt'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.bottom_seek_progress, "field 'mSeekBar'", SeekBar.class);
    target.mLoadBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoPrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated call fails at the check above instead of
    // clearing twice.
    this.target = null;

    target.ivThumb = null;
    target.ivStart = null;
    target.mVideoView = null;
    target.rlContol = null;
    target.tvCurrt = null;
    target.tvTotal = null;
    target.mSeekBar = null;
    target.mLoadBar = null;
  }
}
