/*
 * Applies bold, color or absolute size styling to the first occurrence of a substring. The String
 * overloads wrap the text in a new SpannableString, while the SpannableString overloads add a span
 * to the one passed in and return that same object, so calls can be chained to stack styles.
 */
package com.dordavel.channel.plugin.android.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class TextDecorator {

  public static SpannableString bold(String text, String textToHighlight) {
    final SpannableString ssb = new SpannableString(text);
    return bold(ssb, textToHighlight);
  }

  public static SpannableString color(String text, String textToHighlight, int color) {
    final SpannableString ssb = new SpannableString(text);
    return color(ssb, textToHighlight, color);
  }

  public static SpannableString size(String text, String textToHighlight, int sizePx) {
    final SpannableString ssb = new SpannableString(text);
    return size(ssb, textToHighlight, sizePx);
  }

  /**
   * Only the first match is styled. textToHighlight must occur in the text, because a missing
   * match gives a start of -1, which setSpan does not accept.
   */
  public static SpannableString bold(SpannableString ssb, String textToHighlight) {
    int start = ssb.toString().indexOf(textToHighlight);
    int end = start + textToHighlight.length();

    ssb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return ssb;
  }

  public static SpannableString color(SpannableString ssb, String textToHighlight, int color) {
    int start = ssb.toString().indexOf(textToHighlight);
    int end = start + textToHighlight.length();

    ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return ssb;
  }

  /**
   * size is in pixels, as AbsoluteSizeSpan takes it by default.
   */
  public static SpannableString size(SpannableString ssb, String textToHighlight, int size) {
    int start = ssb.toString().indexOf(textToHighlight);
    int end = start + textToHighlight.length();

    ssb.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return ssb;
  }

}
