/*
 * Pairs a creating-message string with its header, each defaulting to its own ResourceIds
 * constant.
 */
package app.ui.text

import app.res.ResourceIds

class CreatingMessageDialog(
    private val creating_message: TextRes = TextRes(ResourceIds.creatingMessage),
    val header: TextRes = TextRes(ResourceIds.creatingMessageHeader),
)
