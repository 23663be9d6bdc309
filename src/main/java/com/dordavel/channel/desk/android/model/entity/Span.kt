/*
 * Exposes a prepared SpannableString for types that render styled text.
 */
package com.dordavel.channel.desk.android.model.entity

import android.text.SpannableString

interface Span {
    val spannableString: SpannableString
}
