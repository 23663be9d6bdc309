/*
 * Long-clickable span drawn in a fixed link color with no underline; subclasses still supply
 * onClick and onLongClick.
 */
package com.dordavel.channel.desk.android.plugin.span;

import android.text.TextPaint;

import com.dordavel.channel.desk.android.plugin.view.textview.LongClickableSpan;

public abstract class NoUnderlineClickableSpan extends LongClickableSpan {

	private int linkColor;

	public NoUnderlineClickableSpan(int linkColor){
		this.linkColor = linkColor;
	}

	@Override
	public void updateDrawState(final TextPaint ds){
		ds.setColor(linkColor);
		ds.setUnderlineText(false);
	}
}
