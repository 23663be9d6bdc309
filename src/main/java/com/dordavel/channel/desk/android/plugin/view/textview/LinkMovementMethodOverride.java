/*
 * Touch listener for a TextView whose text is Spanned. On ACTION_DOWN it finds the ClickableSpan
 * under the finger and schedules a long click; on ACTION_UP it delivers a click, unless the long
 * click has already fired. AbstractClickSpan spans receive coordinates relative to their own start
 * and may refuse a DOWN. The handler and isLongPressed are shared across gestures, so the listener
 * tracks one press at a time.
 */
package com.dordavel.channel.desk.android.plugin.view.textview;

import android.os.Handler;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.richtext2.AbstractClickSpan;

public class LinkMovementMethodOverride implements View.OnTouchListener {

    /**
     * Built on the thread that creates the listener and uses that thread's looper. It holds at
     * most the pending long-click runnable, which UP and CANCEL remove.
     */
    private Handler longClickHandler = new Handler();
    /**
     * Delay in milliseconds before a held press counts as a long click.
     */
    private static final int LONG_CLICK_TIME = 1000;
    /**
     * Set by the long-click runnable and cleared on the next UP over a span.
     */
    private boolean isLongPressed = false;


    @Override
    public boolean onTouch(final View v, final MotionEvent event) {

        TextView widget = (TextView) v;
        Object text = widget.getText();

        if (text instanceof Spanned) {

            Spanned buffer = (Spanned) text;

            int action = event.getAction();

            // A cancelled or released gesture drops any pending long click so it cannot fire later.
            if((action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) && longClickHandler != null){
                longClickHandler.removeCallbacksAndMessages(null);
            }

            if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates. For a touch at x 120 with 20 px
                // of left padding and no scroll, x becomes 100.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();

                int line = layout.getLineForVertical(y);
                int off = 0;
                float linewidth = layout.getLineWidth(line);
                // A touch past the end of the line's text, such as the blank area after a short
                // line, is not treated as a hit on that line's last span.
                if(linewidth < x) {
                    return false;
                }
                else{
                    off = layout.getOffsetForHorizontal(line, x);
                }

                // Uses a zero-width range at the touch offset; only the first matching span is
                // used.
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

                if (links.length != 0) {

                    ClickableSpan span = links[0];

                    if (action == MotionEvent.ACTION_UP) {

                        if(longClickHandler != null){
                            longClickHandler.removeCallbacksAndMessages(null);
                        }

                        // A released long press does not count as a click.
                        if(!isLongPressed) {
                            if (span instanceof AbstractClickSpan) {
                                AbstractClickSpan clickSpan = (AbstractClickSpan) span;

                                int spanStart = buffer.getSpanStart(span);

                                int startLine = layout.getLineForOffset(spanStart);
                                int top = layout.getLineTop(startLine);

                                final float primaryHorizon = layout.getPrimaryHorizontal(spanStart);

                                // The coordinates passed on are relative to the span's start. With
                                // x 100, a span starting at 40 px, a line top of 30 and y 45,
                                // onClick2 receives 60 and 15, and its result becomes the touch
                                // result.
                                return clickSpan.onClick2(widget, x - (int) primaryHorizon, y - top);
                            } else {
                                span.onClick(widget);
                            }
                        }

                        isLongPressed = false;
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        if (span instanceof AbstractClickSpan) {
                            AbstractClickSpan clickSpan = (AbstractClickSpan) span;

                            int spanStart = buffer.getSpanStart(span);

                            int startLine = layout.getLineForOffset(spanStart);
                            int top = layout.getLineTop(startLine);

                            final float primaryHorizon = layout.getPrimaryHorizontal(spanStart);

                            // A refused DOWN returns false before any long click is scheduled, so
                            // the touch is not consumed.
                            boolean result = clickSpan.isClickable(widget, x - (int) primaryHorizon, y - top);

                            if(!result){
                                return false;
                            }
                        }

                        // Fires the long click if the finger is still down after LONG_CLICK_TIME.
                        longClickHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(span instanceof LongClickableSpan) {

                                    LongClickableSpan longClickableSpan = (LongClickableSpan) span;

                                    longClickableSpan.onLongClick(widget);
                                }

                                isLongPressed = true;
                            }
                        }, LONG_CLICK_TIME);
                    }
                    // Consuming DOWN over a span keeps the rest of the gesture's events coming to
                    // this listener.
                    return true;
                }
            }
        }
        // Text that is not Spanned, other actions and touches that miss every span are not
        // consumed.
        return false;
    }

}
