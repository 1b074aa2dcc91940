/*
 * Keeps the input bar's modes consistent: text or voice entry, and at most one bottom panel shown
 * at a time through showPanel, which leaves voice mode and hides the keyboard when a panel opens.
 * The face and tools panels are inflated lazily from ViewStubs, so the listener and tools mode
 * live in fields and are applied both at inflation and on later change. Voice clips use a single
 * MediaRecorder field that startRecord creates and release nulls, so only one recording exists at
 * a time. Muting goes through setBanned, which also discards any recording and clears the draft.
 */
package com.edu.eduapp.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.edu.eduapp.R;
import com.edu.eduapp.databinding.ChatBottomBinding;
import com.edu.eduapp.utils.ToastUtil;
import com.edu.eduapp.xmpp.bean.assistant.GroupAssistantDetail;

import java.io.File;

/**
 * Input bar of the chat pages. What is typed goes to the listener when send is pressed (in a
 * group, text with an "@" as an @-message; typing "@" there asks the listener to pick a member).
 * The bar also holds the emoji panel, the tools panel ("more"), and hold-to-talk voice: a press
 * on the record key records until release, and a clip of at least one second is handed over as a
 * file and its length in seconds. While muted the bar shows why and takes no input.
 */
public class ChatBottomView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "ChatBottomView";
    /**
     * Minimum gap in milliseconds between onInputState calls, so typing is reported at most once
     * every 5 seconds.
     */
    private static final long INPUT_STATE_INTERVAL = 5000;
    private final ChatBottomBinding bind;
    private final InputMethodManager inputManager;
    private ChatBottomListener listener;
    private ChatFaceView faceView;
    private ChatToolsView toolsView;
    /**
     * Kept so it can be applied when the tools panel is inflated later; toolsView is null until
     * the more key is first pressed.
     */
    private int toolsMode = ChatToolsView.MODE_NORMAL;
    private boolean group;
    private boolean voiceMode;
    /**
     * elapsedRealtime of the last onInputState call, the base of the 5-second throttle.
     */
    private long lastInputState;
    /**
     * Non-null only while a recording is under way; release sets it back to null.
     */
    private MediaRecorder recorder;
    /**
     * Cache file of the clip in progress; set to null once the clip is handed to the listener or
     * deleted, so a sent file is never deleted here.
     */
    private File recordFile;
    /**
     * elapsedRealtime when recording started, used to measure the clip length.
     */
    private long recordStart;

    /**
     * Of these callbacks, this view itself calls only sendAt, sendAtMessage, sendText, sendVoice,
     * stopVoicePlay, clickBottomSend, onInputState and cancelReplay; the whole listener is also
     * handed to the tools panel.
     */
    public interface ChatBottomListener {
        void sendAt();

        void sendAtMessage(String text);

        void sendText(String text);

        void sendGif(String path);

        void sendCollection(String path);

        void sendVoice(String filePath, int timeLen);

        void stopVoicePlay();

        void clickPhoto();

        void clickCamera();

        void clickAudio();

        void clickBottomSend(String text);

        void clickVideoChat();

        void clickLocation();

        void clickCard();

        void clickFile();

        void clickGroupAssistant(GroupAssistantDetail assistantDetail);

        /** The user is typing. */
        void onInputState();

        /** The user closed the reply bar. */
        void cancelReplay();
    }

    public ChatBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        bind = ChatBottomBinding.inflate(LayoutInflater.from(context), this, true);
        bind.emotionBtn.setOnClickListener(this);
        bind.moreBtn.setOnClickListener(this);
        bind.sendBtn.setOnClickListener(this);
        bind.voiceImgBtn.setOnClickListener(this);
        bind.btnCancelReplay.setOnClickListener(this);
        bind.chatEdit.setOnClickListener(this);
        bind.btnCancelReplay.setVisibility(GONE);
        bind.recordBtn.setVisibility(GONE);
        // The record key uses touch rather than click so that press and release can start and stop
        // the recording.
        bind.recordBtn.setOnTouchListener((v, event) -> onRecordTouch(event));
        bind.chatEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means a single character was inserted at start, so only one typed "@"
                // opens the member picker, not a longer paste that contains one, and not a
                // deletion.
                if (group && count == 1 && s.charAt(start) == '@' && listener != null) {
                    listener.sendAt();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = s.length() == 0;
                // The send key and the more key swap places: send shows only while there is text.
                bind.sendBtn.setVisibility(empty ? GONE : VISIBLE);
                bind.moreBtn.setVisibility(empty ? VISIBLE : GONE);
                long now = SystemClock.elapsedRealtime();
                // E.g. after a report at 10 s, edits at 12 s and 15 s stay silent and one at 15.1
                // s reports again; emptying the box never reports.
                if (!empty && listener != null && now - lastInputState > INPUT_STATE_INTERVAL) {
                    lastInputState = now;
                    listener.onInputState();
                }
            }
        });
        bind.sendBtn.setVisibility(GONE);
        // The panel container starts hidden; showPanel is the only other place that sets its
        // visibility.
        bind.vBottomPanel.setVisibility(GONE);
    }

    public void setChatBottomListener(ChatBottomListener listener) {
        this.listener = listener;
        // An already inflated tools panel would otherwise keep the old listener, since tools()
        // passes the listener only at inflation.
        if (toolsView != null) {
            toolsView.setListener(listener);
        }
    }

    public EditText getmChatEdit() {
        return bind.chatEdit;
    }

    /**
     * Closes the panels and the keyboard, leaving the bar in text mode.
     */
    public void reset() {
        // With null, showPanel hides both panels and the container but does not change voice mode.
        showPanel(null);
        hideKeyboard();
    }

    /** A chat with one's own device: no meetings, location or card. */
    public void setEquipment(boolean equipment) {
        // Stored first so a tools panel inflated later gets the same mode.
        toolsMode = equipment ? ChatToolsView.MODE_DEVICE : ChatToolsView.MODE_NORMAL;
        if (toolsView != null) {
            toolsView.setMode(toolsMode);
        }
    }

    /** Alumni private chat: photo and camera tools only. */
    public void setPrivateMenu() {
        toolsMode = ChatToolsView.MODE_PRIVATE;
        if (toolsView != null) {
            toolsView.setMode(toolsMode);
        }
    }

    /** Public-account chat: text, faces, photo and camera. */
    public void setPublicChatMenu() {
        setPrivateMenu();
        // Also hides the voice key, so voice mode can't be switched from this bar.
        bind.voiceImgBtn.setVisibility(GONE);
    }

    public void setGroup(boolean group, String roomId, String roomJid) {
        this.group = group;
    }

    /**
     * The group's assistant list changed; the tools panel lists no group assistants, so there is
     * nothing to redraw.
     */
    public void notifyAssistant() {
    }

    /** The reply was sent or dropped: the close key and the page's reply bar go away. */
    public void resetReplay() {
        bind.btnCancelReplay.setVisibility(GONE);
        if (listener != null) {
            listener.cancelReplay();
        }
    }

    public void isBanned(boolean banned, @StringRes int tip) {
        // The tip string is looked up only when banning; unbanning clears the hint.
        setBanned(banned, banned ? getContext().getString(tip) : null);
    }

    public void isAllBanned(boolean banned) {
        isBanned(banned, R.string.muted);
    }

    public void setProhibit(String tip) {
        setBanned(true, tip);
    }

    /** Chats of an alumni group can't be written to from here. */
    public void setAlumniMsg() {
        setBanned(true, getContext().getString(R.string.muted));
    }

    private void setBanned(boolean banned, String tip) {
        if (banned) {
            // Panels and keyboard close and any clip being recorded is discarded before the inputs
            // are disabled.
            reset();
            recordCancel();
            // Clearing the text also fires the watcher, which hides send and shows the more key
            // again.
            bind.chatEdit.setText("");
            bind.chatEdit.setHint(tip);
        } else {
            bind.chatEdit.setHint(null);
        }
        bind.chatEdit.setEnabled(!banned);
        bind.emotionBtn.setEnabled(!banned);
        bind.moreBtn.setEnabled(!banned);
        bind.voiceImgBtn.setEnabled(!banned);
        bind.recordBtn.setEnabled(!banned);
    }

    @Override
    public void onClick(View v) {
        if (v == bind.sendBtn) {
            send(bind.chatEdit.getText().toString());
        } else if (v == bind.emotionBtn) {
            // Pressing the same key again toggles: a visible panel closes, otherwise it is created
            // if needed and shown.
            showPanel(faceView != null && faceView.getVisibility() == VISIBLE ? null : face());
        } else if (v == bind.moreBtn) {
            showPanel(toolsView != null && toolsView.getVisibility() == VISIBLE ? null : tools());
        } else if (v == bind.voiceImgBtn) {
            setVoiceMode(!voiceMode);
        } else if (v == bind.btnCancelReplay) {
            resetReplay();
        } else if (v == bind.chatEdit) {
            // Tapping the text box closes any open panel; the keyboard itself is left to the
            // EditText.
            showPanel(null);
        }
    }

    private void send(String text) {
        // Whitespace-only text is not sent, and with no listener set nothing is sent and the text
        // stays; accepted text is passed untrimmed.
        if (TextUtils.isEmpty(text.trim()) || listener == null) {
            return;
        }
        // In a group any "@" in the text, not only one chosen from the member picker, makes it an
        // @-message.
        if (group && text.contains("@")) {
            listener.sendAtMessage(text);
        } else {
            listener.sendText(text);
        }
        bind.chatEdit.setText("");
    }

    private void setVoiceMode(boolean voiceMode) {
        this.voiceMode = voiceMode;
        // Switching mode in either direction closes any panel first.
        showPanel(null);
        bind.recordBtn.setVisibility(voiceMode ? VISIBLE : GONE);
        bind.chatEdit.setVisibility(voiceMode ? GONE : VISIBLE);
        if (voiceMode) {
            // Entering voice mode hides the keyboard; leaving it does not bring the keyboard back.
            hideKeyboard();
        }
    }

    private ChatFaceView face() {
        if (faceView == null) {
            // A ViewStub can be inflated only once, so the inflated view is cached in faceView and
            // the stub is not touched again.
            faceView = (ChatFaceView) bind.chatFaceViewStub.inflate();
            faceView.setEmotionClickListener(new ChatFaceView.EmotionClickListener() {
                @Override
                public void onNormalFaceClick(SpannableString face) {
                    // Inserted at the cursor; getSelectionStart is -1 when there is no selection,
                    // and Math.max then falls back to the start of the text.
                    bind.chatEdit.getText().insert(Math.max(0, bind.chatEdit.getSelectionStart()), face);
                }

                @Override
                public void onSendClick() {
                    String text = bind.chatEdit.getText().toString();
                    if (!TextUtils.isEmpty(text.trim()) && listener != null) {
                        // The face panel's own send key goes through clickBottomSend, not
                        // sendText, and skips the group @ check.
                        listener.clickBottomSend(text);
                        bind.chatEdit.setText("");
                    }
                }
            });
        }
        return faceView;
    }

    private ChatToolsView tools() {
        if (toolsView == null) {
            toolsView = (ChatToolsView) bind.chatToolsViewStub.inflate();
            // The listener may still be null here; setChatBottomListener passes it on when it
            // arrives.
            toolsView.setListener(listener);
            toolsView.setMode(toolsMode);
        }
        return toolsView;
    }

    /**
     * Shows one panel (faces or tools) under the bar, or none.
     */
    private void showPanel(View panel) {
        if (faceView != null) {
            // Compared by identity: null hides both panels, a panel shows itself and hides the
            // other, and a panel not inflated yet is skipped.
            faceView.setVisibility(panel == faceView ? VISIBLE : GONE);
        }
        if (toolsView != null) {
            toolsView.setVisibility(panel == toolsView ? VISIBLE : GONE);
        }
        bind.vBottomPanel.setVisibility(panel == null ? GONE : VISIBLE);
        if (panel != null) {
            // Voice mode is left by hand instead of through setVoiceMode, which calls
            // showPanel(null) and would close the panel again.
            if (voiceMode) {
                voiceMode = false;
                bind.recordBtn.setVisibility(GONE);
                bind.chatEdit.setVisibility(VISIBLE);
            }
            hideKeyboard();
        }
    }

    private void hideKeyboard() {
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(bind.chatEdit.getWindowToken(), 0);
        }
    }

    private boolean onRecordTouch(MotionEvent event) {
        // getActionMasked strips the pointer index, so a second finger's events fall to the
        // default branch and leave the recording alone.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // The release position is relative to the key: letting go inside sends the clip,
                // sliding off and releasing discards it.
                boolean inside = x >= 0 && y >= 0 && x <= bind.recordBtn.getWidth() && y <= bind.recordBtn.getHeight();
                if (inside) {
                    stopRecord();
                } else {
                    recordCancel();
                }
                return true;
            // A cancelled gesture, e.g. when a parent takes over the touch, discards the clip.
            case MotionEvent.ACTION_CANCEL:
                recordCancel();
                return true;
            default:
                return true;
        }
    }

    private void startRecord() {
        // Without the microphone permission nothing is recorded; this view does not request it.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show(R.string.edu_voice_support_no);
            return;
        }
        if (listener != null) {
            // The listener is asked to stop any voice message playing before the microphone
            // starts.
            listener.stopVoicePlay();
        }
        // Each recording gets its own AMR file in the internal cache directory, named from the
        // current time in milliseconds.
        recordFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        try {
            recorder = new MediaRecorder();
            // MediaRecorder's setters must run in this order, source, output format, encoder,
            // output file, then prepare and start; out of order they throw IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // The clock starts only after start succeeds, so setup time is not counted in the clip
            // length.
            recordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Log.e(TAG, "startRecord: " + e.getMessage());
            ToastUtil.show(R.string.record_file_failed);
            // On failure the half-built recorder is released and the file removed, leaving
            // recorder null so a later stopRecord or release does nothing.
            release();
            deleteRecord();
        }
    }

    private void stopRecord() {
        // Null when startRecord failed or was refused, so the release after such a press does
        // nothing.
        if (recorder == null) {
            return;
        }
        // Length is taken before stopping and truncated: a 1.9 s hold counts as 1 second, a 0.8 s
        // hold as 0 and is rejected.
        int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        boolean stopped = release();
        // MediaRecorder.stop throws when no valid data was captured, which release reports as
        // false; that case shows the failure message, a clip under a second shows the too-short
        // message, and both delete the file.
        if (!stopped || seconds < 1) {
            ToastUtil.show(stopped ? "说话时间太短" : getContext().getString(R.string.record_file_failed));
            deleteRecord();
            return;
        }
        if (listener != null) {
            listener.sendVoice(recordFile.getAbsolutePath(), seconds);
        }
        // The file now belongs to the listener; clearing the field keeps a later recordCancel from
        // deleting it.
        recordFile = null;
    }

    /**
     * Stops a recording that is going on and throws it away.
     */
    public void recordCancel() {
        // Does nothing when no recording runs and no file is left, so setBanned can call it
        // unconditionally.
        release();
        deleteRecord();
    }

    /** @return whether the recorder stopped cleanly with a clip */
    private boolean release() {
        if (recorder == null) {
            return false;
        }
        boolean ok = true;
        try {
            // A failing stop still falls through to release, so the native recorder is freed
            // either way.
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        return ok;
    }

    private void deleteRecord() {
        if (recordFile != null) {
            //noinspection ResultOfMethodCallIgnored
            recordFile.delete();
            recordFile = null;
        }
    }
}
