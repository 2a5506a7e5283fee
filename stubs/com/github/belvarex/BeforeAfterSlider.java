/*
 * Stand-in for the before/after slider view of com.github.belvarex (its package is in the tree; the view
 * itself is not, and no registry serves it). A FrameLayout whose children are the "before" and "after"
 * images; dragging moves the divider, and the listener hears when the slider passes its middle (open) or
 * goes back (closed). The app calls the listener under the library's obfuscated names: a_2 with a(isOpen).
 */
package com.github.belvarex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class BeforeAfterSlider extends FrameLayout {
    /** Hears the slider open (past its middle) or close. */
    public interface a_2 {
        void a(boolean isOpen);
    }

    private a_2 listener;
    private float progress;
    private boolean open;

    public BeforeAfterSlider(Context context) {
        super(context);
    }

    public BeforeAfterSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderListener(a_2 listener) {
        this.listener = listener;
    }

    /** Divider position, 0 (all "before") to 1 (all "after"). */
    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        if (getChildCount() > 1) {
            getChildAt(1).setClipBounds(new android.graphics.Rect(0, 0, (int) (getWidth() * this.progress), getHeight()));
        }
        boolean nowOpen = this.progress > 0.5f;
        if (nowOpen != open) {
            open = nowOpen;
            if (listener != null) listener.a(open);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setProgress(event.getX() / getWidth());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
