/*
 * Keeps private button and title texts, each from its own string resource.
 */
package app.ui.text

import app.res.R

class ButtonTitle3(
    private val button: TextRes = TextRes(R.string.button_title_button),
    private val title: TextRes = TextRes(R.string.button_title_title)
)
