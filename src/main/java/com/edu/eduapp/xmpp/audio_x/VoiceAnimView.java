/*
 * Shows one chat voice message with a seek bar that tracks VoicePlayer's shared playback. fillData
 * binds a message and restarts the mProgress loop if VoicePlayer is playing that message. A tap
 * calls toggle, which stops that playback or plays this message with the view as listener. onStart
 * sets the bar's range and starts the loop, which polls the player every 200 ms and stops itself
 * once another message plays. onStop and detaching cancel the loop.
 */
package com.edu.eduapp.xmpp.audio_x;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.edu.eduapp.databinding.ViewVoiceAnimBinding;
import com.edu.eduapp.xmpp.bean.message.ChatMessage;

/**
 * The voice message of a chat row: its length, and a seek bar that follows VoicePlayer while it
 * plays; a tap plays or stops it. Received voices show on the left, the user's own on the right.
 */
public class VoiceAnimView extends FrameLayout implements VoicePlayer.OnVoicePlayListener {
    private final ViewVoiceAnimBinding bind;
    private ChatMessage mMessage;
    private int mDuration;

    public VoiceAnimView(Context context) {
        this(context, null);
    }

    public VoiceAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bind = ViewVoiceAnimBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> toggle());
    }

    public void fillData(ChatMessage message) {
        mMessage = message;
        boolean mine = message.isMySend();
        // A time length of 5, for example, becomes "5''" and is shown on whichever side is
        // visible.
        String time = message.getTimeLen() + "''";
        bind.voiceAnimIvLeft.setVisibility(mine ? View.GONE : View.VISIBLE);
        bind.voiceTimeTvLeft.setVisibility(mine ? View.GONE : View.VISIBLE);
        bind.voiceAnimIvRight.setVisibility(mine ? View.VISIBLE : View.GONE);
        bind.voiceTimeTvRight.setVisibility(mine ? View.VISIBLE : View.GONE);
        bind.voiceTimeTvLeft.setText(time);
        bind.voiceTimeTvRight.setText(time);
        boolean playing = message.getPacketId() != null && message.getPacketId().equals(VoicePlayer.instance().getVoiceMsgId());
        // Rows are reused for other messages, so the previous message's loop is cancelled and the
        // bar reset before checking whether this one is playing.
        removeCallbacks(mProgress);
        bind.voiceSeekbar.setProgress(0);
        if (playing) {
            post(mProgress);
        }
    }

    private void toggle() {
        if (mMessage == null) {
            return;
        }
        // Matching the packet id against VoicePlayer's current id is how the view knows it is the
        // one playing; a message without a packet id can only be started here, never stopped.
        if (mMessage.getPacketId() != null && mMessage.getPacketId().equals(VoicePlayer.instance().getVoiceMsgId())) {
            VoicePlayer.instance().stop();
        } else {
            VoicePlayer.instance().play(mMessage, this);
        }
    }

    @Override
    public void onStart(String msgId, int durationMillis) {
        mDuration = durationMillis;
        // At least 1, so the bar never gets a zero max when the duration is 0.
        bind.voiceSeekbar.setMax(Math.max(durationMillis, 1));
        post(mProgress);
    }

    @Override
    public void onStop(String msgId) {
        removeCallbacks(mProgress);
        bind.voiceSeekbar.setProgress(0);
    }

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mMessage == null || mMessage.getPacketId() == null
                    || !mMessage.getPacketId().equals(VoicePlayer.instance().getVoiceMsgId())) {
                bind.voiceSeekbar.setProgress(0);
                return;
            }
            // Clamped to the max; with mDuration 3000, a reported position of 3100 shows as 3000.
            bind.voiceSeekbar.setProgress(Math.min(VoicePlayer.instance().getCurrentPosition(), Math.max(mDuration, 1)));
            postDelayed(this, 200);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so it does not keep posting to a view that has left the window.
        removeCallbacks(mProgress);
        super.onDetachedFromWindow();
    }
}
