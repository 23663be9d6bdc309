/*
 * Fades a view to a pressed alpha while it is touched, and back to its normal alpha on release or
 * cancel, without consuming the event.
 */
package com.dordavel.channel.plugin.android.view.handler;

import android.view.MotionEvent;
import android.view.View;

public class ButtonTouchHandler implements View.OnTouchListener {

    private float normal = 1f;
    private float pressed = 0.3f;

    public ButtonTouchHandler(){}

    public ButtonTouchHandler(View v){
        v.setAlpha(normal);
    }

    public ButtonTouchHandler(View v, float normalAlpha, float pressed) {
        this.normal = normalAlpha;
        this.pressed = pressed;
        v.setAlpha(normal);
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Disabled views get no alpha change at all.
        if (v.isEnabled()) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    v.setAlpha(pressed);
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    v.setAlpha(normal);
                    break;
                }
            }
        }
        // Returning false lets the view's own click and press handling still receive the touch.
        return false;
    }
}
