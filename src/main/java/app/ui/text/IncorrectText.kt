/*
 * Acts as a TextRes for the label while exposing a separate incorrect-message text.
 */
package app.ui.text

import app.res.ResourceIds

class IncorrectText(val incorrect: TextRes = TextRes(ResourceIds.incorrectMessage)) : TextRes(ResourceIds.incorrectLabel)
