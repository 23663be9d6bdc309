/*
 * Pairs the public code-requested and error text resources, each with its own default.
 */
package app.ui.text

import app.res.ResourceIds

class CodeErrorText(
    val codeRequested: TextRes = TextRes(ResourceIds.codeErrorTextCodeRequested),
    val error: TextRes = TextRes(ResourceIds.codeErrorTextError)
)
