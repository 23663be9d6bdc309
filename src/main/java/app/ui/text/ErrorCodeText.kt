/*
 * Holds a single error-code text created by default from its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ErrorCodeText(
    val errorCode: TextRes = TextRes(ResourceIds.errorCode),
) {
}
