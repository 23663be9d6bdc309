/*
 * Colour tokens that the View screens read by name, as the colour resources they stand for.
 * toastIconTint tints a toast's url icon (a team chat section's icon) the colour of the toast's text.
 */
package app.design

import androidx.annotation.ColorRes
import com.dordavel.channel.desk.android.R

object ColorTokens {
    @ColorRes
    val toastIconTint: Int = R.color.text_neutral
}
