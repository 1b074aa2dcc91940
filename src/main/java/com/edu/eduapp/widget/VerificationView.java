/*
 * A numeric EditText that never calls super.onDraw, so its normal text is not shown. onDraw
 * instead splits the inner width into LENGTH equal boxes and draws one typed digit centred in
 * each. The length filter caps input at LENGTH characters. Each text change moves the selection to
 * the end and passes the whole text to the listener, together with whether its length equals
 * LENGTH.
 */
package com.edu.eduapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * SMS code input: six boxes, one digit each. Every change is reported to the listener with the
 * digits so far and whether all six are in.
 */
public class VerificationView extends AppCompatEditText {
    public static final int LENGTH = 6;
    private final Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digit = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float gap;
    private InputListener listener;

    public interface InputListener {
        void onInput(String text, boolean isComplete);
    }

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        float density = getResources().getDisplayMetrics().density;
        gap = 8 * density;
        box.setStyle(Paint.Style.STROKE);
        box.setStrokeWidth(density);
        digit.setTextAlign(Paint.Align.CENTER);
        digit.setTextSize(22 * getResources().getDisplayMetrics().scaledDensity);
        digit.setColor(Color.parseColor("#1A1A1A"));
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set in XML, so LENGTH is the only length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Keeps the hidden caret at the end, so typing always appends and deleting always removes
        // the last digit.
        setSelection(text.length());
        if (listener != null) {
            // isComplete is true only at exactly six characters; because the filter stops input
            // there, true means the code is full.
            listener.onInput(text.toString(), text.length() == LENGTH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText() == null ? "" : getText().toString();
        // For example, a 360px view with no padding and an 8px gap gives (360 - 40) / 6 ≈ 53.3px
        // per box.
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (LENGTH - 1)) / LENGTH;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < LENGTH; i++) {
            float left = getPaddingLeft() + i * (width + gap);
            rect.set(left, top, left + width, bottom);
            // The box where the next digit will go is highlighted while focused. Once all six
            // digits are in, text.length() is 6, so no box is highlighted.
            box.setColor(i == text.length() && isFocused() ? Color.parseColor("#008BFF") : Color.parseColor("#D9D9D9"));
            canvas.drawRoundRect(rect, 4, 4, box);
            if (i < text.length()) {
                canvas.drawText(text.substring(i, i + 1), rect.centerX(),
                        rect.centerY() - (digit.ascent() + digit.descent()) / 2, digit);
            }
        }
    }
}
