/*
 * Connects ChatVideoFragment's annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor runs from ButterKnife.bind in onCreateView;
 * each lookup requires the view to exist with the given type, and the quoted field name appears in
 * the error when it does not.
 */
package com.edu.eduapp.function.chat.preview;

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

public class ChatVideoFragment_ViewBinding implements Unbinder {
  private ChatVideoFragment target;

  public ChatVideoFragment_ViewBinding(ChatVideoFragment target, View source) {
    this.target = target;

    // Every field is looked up independently, so their order carries no meaning.
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.x_video, "field 'mVideoView'", JCVideoViewbyXuan.class);
    target.rlContol = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlContol'", FrameLayout.class);
    target.tvCurrt = Utils.findRequiredViewAsType(source, R.id.current, "field 'tvCurrt'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.bottom_seek_progress, "field 'mSeekBar'", SeekBar.class);
    target.mLoadBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadBar'", ProgressBar.class);
    target.thumbVideo = Utils.findRequiredViewAsType(source, R.id.thumbVideo, "field 'thumbVideo'", ImageView.class);
    target.loadingAnim = Utils.findRequiredViewAsType(source, R.id.loadingAnim, "field 'loadingAnim'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatVideoFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the fragment's own null checks in handleMessage and its lifecycle methods skip
    // these views.
    target.ivStart = null;
    target.mVideoView = null;
    target.rlContol = null;
    target.tvCurrt = null;
    target.tvTotal = null;
    target.mSeekBar = null;
    target.mLoadBar = null;
    target.thumbVideo = null;
    target.loadingAnim = null;
  }
}
