/*
 * Keeps private button and title texts, each from its own string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class ButtonTitle3(
    private val button: TextRes = TextRes(R.string.button_title_button),
    private val title: TextRes = TextRes(R.string.button_title_title)
)
