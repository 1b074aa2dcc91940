/*
 * Builds a chat input bar from a layout: an edit field, an emoji toggle button, a send button that
 * appears only while the field holds text, and an emoji panel whose picks are inserted into the
 * field. The emoji button switches between the soft keyboard and the panel through
 * changeChatFaceView, which records the mode in faceStatus. Tapping the field drops back to
 * keyboard mode. Pressing send hands the trimmed text to the ChatBottomListener set by the host,
 * and bindWindow passes the host window to KeyboardPanelUtil.
 */
package com.edu.eduapp.popupwindow;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.edu.eduapp.R;
import com.edu.eduapp.function.home.alumni.ChatFaceViewAlumni;
import com.edu.eduapp.xmpp.util.DisplayUtil;
import com.edu.eduapp.xmpp.util.InputManager;
import com.edu.eduapp.xmpp.util.input.KeyboardPanelUtil;

/**
 * All three constructors run init, so every instance is inflated and wired the same way whichever
 * constructor the framework picks.
 */
public class ChatBottomViewDetail extends LinearLayout implements View.OnClickListener {

    private Window window;


    public interface ChatBottomListener {
        void sendText(String text);

    }

    /**
     * True while the emoji panel is the chosen input mode. onClick flips it for the emoji button
     * and clears it when the field is tapped.
     */
    private boolean faceStatus = false;

    private EditText mChatEdit;
    private ImageButton mEmotionBtn;
    private Button mSendBtn;
    private ChatFaceViewAlumni mChatFaceView;

    private InputMethodManager mInputManager;

    private ChatBottomListener mBottomListener;

    public ChatBottomViewDetail(Context context) {
        super(context);
        init(context);
    }

    public ChatBottomViewDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatBottomViewDetail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * A null content is ignored rather than clearing the field. Setting text fires the watcher, so
     * the send button's visibility follows the new content.
     */
    public void setInputText(String content) {
        if (content != null && mChatEdit != null) {
            mChatEdit.setText(content);
        }
    }


    public EditText getmChatEdit() {
        return mChatEdit;
    }

    public ChatFaceViewAlumni getFaceView() {
        return mChatFaceView;
    }

    public ImageButton getmEmotionBtn() {
        return mEmotionBtn;
    }

    /**
     * setBottom sizes this panel to 230 dp or the stored keyboard height, whichever is larger.
     */
    FrameLayout vBottomPanel;

    private void init(Context context) {
        mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.chat_bottom_pop, this);
        vBottomPanel = findViewById(R.id.vBottomPanel);
        mEmotionBtn = findViewById(R.id.emotion_btn);
        mChatEdit = findViewById(R.id.chat_edit);
        mSendBtn = findViewById(R.id.send_btn);
        // Hidden at start because the field starts empty; the watcher below shows it once text
        // appears.
        mSendBtn.setVisibility(GONE);
        mChatFaceView = findViewById(R.id.chat_face_view);
        mEmotionBtn.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        mChatEdit.setOnClickListener(this);

        // Takes focus on touch so emoji inserts go at the cursor. Returning false leaves the touch
        // to the EditText's own handling, including its click listener.
        mChatEdit.setOnTouchListener((view, motionEvent) -> {
            mChatEdit.requestFocus();
            return false;
        });

        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the last character hides send again, so the button is shown only while
                // the field is non-empty.
                if (TextUtils.isEmpty(s.toString())) {
                    mSendBtn.setVisibility(GONE);
                } else {
                    mSendBtn.setVisibility(VISIBLE);
                }
            }
        };

        mChatEdit.addTextChangedListener(watcher);

        // The sentinel "[del]" calls InputManager.backSpaceChatEdit instead of being inserted. Any
        // other emoji goes at the cursor when the field has focus, or is appended when it has
        // none; with "hi" and no focus it lands at index 2.
        mChatFaceView.setEmotionClickListener(emotion -> {
            int index = mChatEdit.getSelectionStart();
            if ("[del]".equals(emotion.toString())) {
                InputManager.backSpaceChatEdit(mChatEdit);
            } else {
                if (mChatEdit.hasFocus()) {
                    mChatEdit.getText().insert(index, emotion);
                } else {
                    Editable edit = mChatEdit.getText();
                    int length = edit.toString().length();
                    edit.insert(length, emotion);
                }
            }

        });
        // The panel starts hidden, which matches faceStatus starting false, so the bar opens in
        // keyboard mode.
        mChatFaceView.setVisibility(GONE);

    }


    /**
     * Focus is requested first, and the toggle is posted to the field's queue so it runs after the
     * focus change. It toggles only while the input method reports active.
     */
    public void showKey() {
        mChatEdit.requestFocus();
        mChatEdit.post(() -> {
            if (mInputManager.isActive()) {
                mInputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        });
    }

    /**
     * Uses the edit field's window token to hide the keyboard. Does nothing when the input method
     * is not active.
     */
    public void hintKey() {
        if (mInputManager.isActive()) {
            mInputManager.hideSoftInputFromWindow(
                    mChatEdit.getApplicationWindowToken(), 0);
        }
    }

    /**
     * This toggles rather than shows, so it can hide a keyboard that is already up.
     */
    public void totleShowSoftInput() {
        mInputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private TextWatcher watcher;

    /**
     * Opening the panel hides the keyboard first and shows the panel 100 ms later. Closing hides
     * the panel at once and reopens the keyboard after 100 ms. The emoji button's background
     * becomes a keyboard drawable while the panel is open and returns to the expression drawable
     * when it closes.
     */
    public void changeChatFaceView(boolean status) {
        faceStatus = status;
        if (status) {
            hintKey();
            new Handler().postDelayed(() -> mChatFaceView.setVisibility(VISIBLE), 100);
            mEmotionBtn.setBackgroundResource(R.drawable.im_btn_keyboard_bg);
        } else {
            mChatFaceView.setVisibility(GONE);
            mEmotionBtn.setBackgroundResource(R.drawable.im_input_expression_normal);
            new Handler().postDelayed(this::showKey, 100);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emotion_btn:
                changeChatFaceView(!faceStatus);
                break;
            // Goes back to keyboard mode directly, without the 100 ms delay or showKey, leaving
            // the field's own tap handling to raise the keyboard.
            case R.id.chat_edit:
                faceStatus = false;
                mChatFaceView.setVisibility(GONE);
                mEmotionBtn.setBackgroundResource(R.drawable.im_input_expression_normal);
                break;
            case R.id.send_btn:
                if (mBottomListener != null) {
                    // The text is trimmed, so a field holding only spaces reaches the listener as
                    // an empty string.
                    mBottomListener.sendText(mChatEdit.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Puts the bar into keyboard mode, which also schedules showKey after 100 ms.
     */
    public void reset() {
        changeChatFaceView(false);
    }

    public void setChatBottomListener(ChatBottomListener listener) {
        mBottomListener = listener;
    }


    /**
     * Stores the window for getWindow_2 and hands it to KeyboardPanelUtil.setKeyboardListener.
     */
    public void bindWindow(Window window) {
        this.window = window;
        KeyboardPanelUtil.setKeyboardListener(window);
    }


    /**
     * Suppose 230 dp converts to 690 px. A stored keyboard height of 800 px then gives 800, and a
     * height of 0 gives 690. Layout params are reassigned only when the current height differs.
     */
    private void setBottom() {
        int minHeight = DisplayUtil.dip2px(getContext(), 230);
        int kBoardHeight = KeyboardPanelUtil.getKeyboardHeight(getContext());
        int listHeight = kBoardHeight < minHeight ? minHeight : kBoardHeight;
        if (vBottomPanel.getHeight() != listHeight) {
            ViewGroup.LayoutParams layoutParams = vBottomPanel.getLayoutParams();
            layoutParams.height = listHeight;
            vBottomPanel.setLayoutParams(layoutParams);
        }

    }

    private Window getWindow_2() {
        return window;
    }


}
