/*
 * Builds a chat input bar from a layout: an edit field, an emoji toggle button, a send control, a
 * character counter, and an emoji panel whose picks are inserted into the field. Every text change
 * passes through setSendBtn, which enables send only while the field is non-empty and shows the
 * count against 200. The emoji button switches between the soft keyboard and the panel via
 * changeChatFaceView, tracked in faceStatus. init ends by calling it with false, so a new bar
 * starts in keyboard mode and raises the keyboard after 100 ms. Pressing send gives the trimmed
 * text to the ChatBottomListener.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edu.eduapp.R;
import com.edu.eduapp.function.home.alumni.ChatFaceViewAlumni;
import com.edu.eduapp.xmpp.util.DisplayUtil;
import com.edu.eduapp.xmpp.util.InputManager;
import com.edu.eduapp.xmpp.util.input.KeyboardPanelUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

/**
 * All three constructors run init, so every instance gets the same inflation and wiring.
 */
public class ChatBottomViewPop extends LinearLayout implements View.OnClickListener  {

    private Window window;


    public interface ChatBottomListener {
        void sendText(String text);

    }

    /**
     * True while the emoji panel is the chosen input mode. It is set by changeChatFaceView and
     * cleared when the field is tapped.
     */
    private boolean faceStatus = false;

    private EditText mChatEdit;
    private ImageButton mEmotionBtn;
    private QMUIAlphaTextView mSendBtn;
    private ChatFaceViewAlumni mChatFaceView;

    private InputMethodManager mInputManager;

    private ChatBottomListener mBottomListener;

    public ChatBottomViewPop(Context context) {
        super(context);
        init(context);
    }

    public ChatBottomViewPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatBottomViewPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * A null content is skipped rather than clearing the field. Setting text triggers the watcher,
     * which refreshes the send state and the counter.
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


    /**
     * setBottom resizes this panel to 230 dp or the stored keyboard height, whichever is larger.
     */
    FrameLayout vBottomPanel;

    private void init(Context context) {
        mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.chat_bottom_pop_alumni, this);
        vBottomPanel = findViewById(R.id.vBottomPanel);
        mEmotionBtn = findViewById(R.id.emotion_btn);
        mChatEdit = findViewById(R.id.chat_edit);
        // This send control is never hidden; setSendBtn enables or disables it as the text
        // changes.
        mSendBtn = findViewById(R.id.send_btn);
        mChatFaceView = findViewById(R.id.chat_face_view);
        mEmotionBtn.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
        mChatEdit.setOnClickListener(this);

        // Grabs focus on touch so emoji picks go at the cursor. Returning false still lets the
        // EditText handle the touch and its click.
        mChatEdit.setOnTouchListener((view, motionEvent) -> {
            mChatEdit.requestFocus();
            return false;
        });

        // Looked up before the watcher is attached, because setSendBtn writes to it on every
        // change.
        contentSize=findViewById(R.id.contentSize);
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSendBtn(s.toString());
            }
        };

        mChatEdit.addTextChangedListener(watcher);

        // The sentinel "[del]" triggers InputManager.backSpaceChatEdit instead of being inserted.
        // Any other emoji is inserted at the cursor if the field has focus, otherwise appended;
        // with "abc" unfocused it goes at index 3.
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
        // Takes the keyboard-mode branch: it hides the panel, sets the expression icon, and posts
        // showKey for 100 ms later, so the keyboard comes up once the bar is built.
        changeChatFaceView(false);

    }
    private TextView contentSize;
    /**
     * Typing "hello" enables send and shows "5/200", and clearing the field disables send and
     * shows "0/200". The count is the raw length with no trimming, so spaces count too.
     */
    private void setSendBtn(String s) {
        if (TextUtils.isEmpty(s)) {
            mSendBtn.setEnabled(false);
        } else {
            mSendBtn.setEnabled(true);
        }
        contentSize.setText(s.length()+"/200");
    }

    /**
     * Focus comes first, and the toggle is posted to the field's queue so it runs after that focus
     * change. Nothing happens unless the input method reports active.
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
     * Hides the keyboard through the edit field's window token, and only while the input method
     * reports active.
     */
    public void hintKey() {
        if (mInputManager.isActive()) {
            mInputManager.hideSoftInputFromWindow(
                    mChatEdit.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Toggles rather than shows, so a keyboard that is already visible may be hidden by this call.
     */
    public void totleShowSoftInput() {
        mInputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    private TextWatcher watcher;
    /**
     * Opening the panel hides the keyboard and reveals the panel after 100 ms. Closing hides it
     * immediately and reopens the keyboard after 100 ms. The emoji button's image, not its
     * background, switches between the keyboard and expression drawables.
     */
    private void changeChatFaceView(boolean status) {
        faceStatus = status;
        if (status) {
            hintKey();
            new Handler().postDelayed(() -> mChatFaceView.setVisibility(VISIBLE), 100);
            mEmotionBtn.setImageResource(R.drawable.im_btn_keyboard_bg);
        } else {
            mChatFaceView.setVisibility(GONE);
            mEmotionBtn.setImageResource(R.drawable.im_input_expression_normal);
            new Handler().postDelayed(this::showKey, 100);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emotion_btn:
                changeChatFaceView(!faceStatus);
                break;
            // Returns to keyboard mode without the delay or showKey, leaving it to the field's own
            // tap handling to raise the keyboard.
            case R.id.chat_edit:
                faceStatus = false;
                mChatFaceView.setVisibility(GONE);
                mEmotionBtn.setImageResource(R.drawable.im_input_expression_normal);
                break;
            case R.id.send_btn:
                if (mBottomListener != null) {
                    // Trimming means whitespace-only input reaches the listener as an empty
                    // string.
                    mBottomListener.sendText(mChatEdit.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Forces keyboard mode, which also posts showKey for 100 ms later.
     */
    public void reset() {
        changeChatFaceView(false);
    }

    public void setChatBottomListener(ChatBottomListener listener) {
        mBottomListener = listener;
    }


    /**
     * Keeps the window for getWindow_2 and passes it to KeyboardPanelUtil.setKeyboardListener.
     */
    public void bindWindow(Window window) {
        this.window = window;
        KeyboardPanelUtil.setKeyboardListener(window);
    }


    /**
     * If 230 dp is 690 px, a stored keyboard height of 500 px gives 690 and 900 px gives 900. The
     * layout is updated only when the height actually changes.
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
