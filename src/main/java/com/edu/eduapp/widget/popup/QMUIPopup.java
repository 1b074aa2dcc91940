/*
 * Extends QMUI's normal popup so a touch outside its window calls a listener and then, if
 * outside-dismiss is on, closes the popup. Both the flag setter and the listener setter install
 * the same touch interceptor. That interceptor reads the current flag and listener each time it
 * runs, so the two setters can be called in either order.
 */
package com.edu.eduapp.widget.popup;

import android.content.Context;
import android.view.MotionEvent;

import com.qmuiteam.qmui.widget.popup.QMUINormalPopup;

/**
 * QMUI's normal popup that also reports a touch outside it, for the service card menu: the card
 * being dragged is handed back when the menu is left that way.
 */
public class QMUIPopup extends QMUINormalPopup<QMUIPopup> {
    /**
     * Local copy of the flag, read by the interceptor to decide whether to dismiss.
     */
    private boolean dismissIfOutsideTouch;
    private OutSideListener outSideListener;

    public interface OutSideListener {
        void outSide();
    }

    public QMUIPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public QMUIPopup dismissIfOutsideTouch(boolean dismissIfOutsideTouch) {
        // The flag is stored before super is called. If a listener already exists, the interceptor
        // is then installed again after the super call.
        this.dismissIfOutsideTouch = dismissIfOutsideTouch;
        super.dismissIfOutsideTouch(dismissIfOutsideTouch);
        if (outSideListener != null) {
            interceptOutside();
        }
        return this;
    }

    public QMUIPopup setOutSideListener(OutSideListener outSideListener) {
        this.outSideListener = outSideListener;
        // Outside-touchable lets the popup window receive ACTION_OUTSIDE events at all.
        mWindow.setOutsideTouchable(true);
        interceptOutside();
        return this;
    }

    private void interceptOutside() {
        mWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                if (outSideListener != null) {
                    outSideListener.outSide();
                }
                if (dismissIfOutsideTouch) {
                    dismiss();
                }
                // An outside event is consumed here; every other event returns false and is
                // handled normally.
                return true;
            }
            return false;
        });
    }
}
