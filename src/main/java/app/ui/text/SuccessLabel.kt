/*
 * Is a TextRes with its own id, plus a private success text.
 */
package app.ui.text

import app.res.ResourceIds

class SuccessLabel(private val success: TextRes = TextRes(ResourceIds.successLabelSuccess)) :
    TextRes(ResourceIds.successLabel)
