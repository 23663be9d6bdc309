/*
 * Wraps a spannable text fragment with no link, as a Span.
 */
package com.dordavel.channel.desk.android.model.message_block

import android.text.SpannableString
import com.dordavel.channel.desk.android.model.entity.Span

class SpannableText(override val spannableString: SpannableString) : Span
