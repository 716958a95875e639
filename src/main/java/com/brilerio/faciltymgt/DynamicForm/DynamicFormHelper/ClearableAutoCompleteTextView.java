/*
 * A text box where lifting a finger over the end compound drawable clears the text. onTouchEvent
 * empties the text, calls OnClearListener if one is set and consumes the event; every other touch
 * gets the normal handling.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** An autocomplete box whose end drawable clears it: the text empties and the listener hears of it. */
public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener onClearListener;

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the relative compound drawables is the end drawable. With none, every touch
        // gets the normal handling.
        Drawable clear = getCompoundDrawablesRelative()[2];
        // The hit area runs from the drawable's width inside the right padding out to the right
        // edge, and it counts only on ACTION_UP while the box is enabled.
        if (clear != null && isEnabled() && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            if (onClearListener != null) onClearListener.onClear();
            // Consuming the event keeps the normal touch handling from also running for this tap.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
