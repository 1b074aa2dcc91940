/*
 * Plays voice messages one at a time through a single shared MediaPlayer. play first stops any
 * current playback, then uses the message's local file when it exists, or else its content, as the
 * source and prepares it asynchronously. The prepared callback starts playback and reports onStart
 * with the duration in milliseconds. Completion, a player error and a setup exception all end in
 * stop, which releases the player, clears the message id and listener, and reports onStop.
 */
package com.edu.eduapp.xmpp.audio_x;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.edu.eduapp.xmpp.bean.message.ChatMessage;

import java.io.File;

/**
 * Plays one voice message at a time (its local file, else its URL) with MediaPlayer.
 */
public class VoicePlayer {
    private static final String TAG = "VoicePlayer";
    private static VoicePlayer instance;

    /** Told when the playing voice starts and ends. */
    public interface OnVoicePlayListener {
        void onStart(String msgId, int durationMillis);

        void onStop(String msgId);
    }

    private MediaPlayer mPlayer;
    private String mVoiceMsgId = "";
    private OnVoicePlayListener mListener;

    public static synchronized VoicePlayer instance() {
        if (instance == null) {
            instance = new VoicePlayer();
        }
        return instance;
    }

    /** The id of the message playing now, "" when none. */
    public String getVoiceMsgId() {
        return mVoiceMsgId;
    }

    public int getCurrentPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    /** Plays the voice of message, stopping the one playing. */
    public void play(ChatMessage message, OnVoicePlayListener listener) {
        stop();
        // A file path that is set but whose file no longer exists falls back to the content, so a
        // deleted local copy still plays from the message content.
        String source = !TextUtils.isEmpty(message.getFilePath()) && new File(message.getFilePath()).exists()
                ? message.getFilePath() : message.getContent();
        // Returning here comes after stop, so the previous listener has already had onStop and no
        // new listener or id is kept.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        mListener = listener;
        mVoiceMsgId = message.getPacketId() == null ? "" : message.getPacketId();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        try {
            player.setDataSource(source);
            player.setOnPreparedListener(mp -> {
                mp.start();
                if (mListener != null) mListener.onStart(mVoiceMsgId, mp.getDuration());
            });
            player.setOnCompletionListener(mp -> stop());
            player.setOnErrorListener((mp, what, extra) -> {
                stop();
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + source, e);
            stop();
        }
    }

    public void stop() {
        MediaPlayer player = mPlayer;
        mPlayer = null;
        if (player != null) {
            try {
                // MediaPlayer.stop throws IllegalStateException while the player is still
                // preparing; release still runs afterwards.
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            player.release();
        }
        // The id and listener are taken and cleared before the callback, so a listener that calls
        // play from onStop sets up new state that this call does not then wipe.
        String msgId = mVoiceMsgId;
        mVoiceMsgId = "";
        OnVoicePlayListener listener = mListener;
        mListener = null;
        // An empty id means nothing is playing, so a repeated stop or a play that never got a
        // source sends no onStop.
        if (listener != null && !TextUtils.isEmpty(msgId)) {
            listener.onStop(msgId);
        }
    }
}
