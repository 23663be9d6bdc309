/*
 * Makes ClickableSpans in a ChTextView respond to taps without installing a movement method. It
 * maps the touch point to a character offset in the text layout and fires the first span found
 * there when the finger is lifted.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

public class LinkMovementMethodOverride implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast assumes the listener is attached only to a ChTextView; any other view type
        // throws ClassCastException here.
        ChTextView widget = (ChTextView) v;
        CharSequence text = widget.getText();

        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;

            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates: the padding is subtracted and
                // the current scroll is added, so the offset lookup matches the displayed text.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                // Both down and up over a link return true, so the gesture stays with this
                // listener; the click fires only on up, for the span under the lift point. Other
                // actions, touches off links and unspanned text return false, so the view's own
                // handling runs.
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    }
                    return true;
                }
            }
        }

        return false;
    }

}
