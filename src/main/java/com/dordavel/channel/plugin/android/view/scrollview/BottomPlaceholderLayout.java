/*
 * Pads the bottom of a separately registered scrollable view by this layout's own measured height
 * plus a base padding, so the scrolled content can move clear of the area this layout covers. The
 * padding is recomputed on attach, on every size change and whenever the base padding changes.
 * Subclasses decide how to test for the bottom and how to reach it. With stackFromEnd set, a view
 * that was at the bottom before a padding change is scrolled back to its end afterwards.
 */
package com.dordavel.channel.plugin.android.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.channel.plugin.android.view.base.ChLinearLayout;

public abstract class BottomPlaceholderLayout<E extends ViewGroup> extends ChLinearLayout {

    /**
     * Null until setScrollableView accepts a view, and set at most once; while it is null, every
     * padding update does nothing.
     */
    private E scrollableViewGroup;

    private OnBottomPlaceholderHeightChangeListener listener;
    private int height = 0;
    private int basePaddingBottom = 0;
    private boolean stackFromEnd = false;

    public BottomPlaceholderLayout(Context context) {
        super(context);
    }

    public BottomPlaceholderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomPlaceholderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The bottom check runs before the padding is changed, because extra padding would make a view
     * that sat at its end look scrolled up. Only the bottom padding changes: for example, height
     * 120 and base 16 give a bottom padding of 136, and left, top and right keep their values.
     */
    private void handleScrollableViewPadding(E scrollableViewGroup) {
        // if scrollable view is available
        if (scrollableViewGroup != null) {
            // check if the scrollable view is at the bottom
            boolean onBottom = isOnBottom(scrollableViewGroup);

            // update padding of the scrollable view
            scrollableViewGroup.setPadding(
                    scrollableViewGroup.getPaddingLeft(),
                    scrollableViewGroup.getPaddingTop(),
                    scrollableViewGroup.getPaddingRight(),
                    height + basePaddingBottom // update only the padding bottom
            );

            // if view is on the bottom and it should be stacked from the bottom
            if (stackFromEnd && onBottom) {
                // update scrollable view scroll to the end
                scrollToBottom(scrollableViewGroup);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        handleScrollableViewPadding(scrollableViewGroup);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The new height is stored before the padding update, which reads it. The listener is
        // called after the padding is already adjusted to h.
        height = h;
        handleScrollableViewPadding(scrollableViewGroup);

        // call the listener if exists
        if (listener != null) {
            listener.onHeightChange(h);
        }
    }

    public void setBasePaddingBottom(int paddingBottom) {
        this.basePaddingBottom = paddingBottom;

        handleScrollableViewPadding(scrollableViewGroup);
    }

    public void setOnSizeChangeListener(OnBottomPlaceholderHeightChangeListener listener) {
        this.listener = listener;
    }

    /** set scrollable view from outside **/
    protected void setScrollableView(E scrollableViewGroup) {
        // only if no scrollable view is set yet
        if (this.scrollableViewGroup == null && scrollableViewGroup != null) {
            // Turning off clip-to-padding lets items draw into the padded bottom area instead of
            // being cut off at its edge.
            this.scrollableViewGroup = scrollableViewGroup;
            // set clip padding to false
            scrollableViewGroup.setClipToPadding(false);
        }
    }

    /**
     * Only read on later padding updates; setting it does not scroll anything by itself.
     */
    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
    }

    protected abstract boolean canScroll(E scrollableView, int dir);

    protected abstract boolean isOnBottom(E scrollableView);

    protected abstract void scrollToBottom(E scrollableView);
}
