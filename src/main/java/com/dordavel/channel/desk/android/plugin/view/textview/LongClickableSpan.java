/*
 * ClickableSpan with an added onLongClick hook that LinkMovementMethodOverride calls after a held
 * press.
 */
package com.dordavel.channel.desk.android.plugin.view.textview;

import android.text.style.ClickableSpan;
import android.view.View;

public abstract class LongClickableSpan extends ClickableSpan {
    public abstract void onLongClick(View view);
}
