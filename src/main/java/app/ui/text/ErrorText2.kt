/*
 * Keeps one private error TextRes, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class ErrorText2(
    private val error: TextRes = TextRes(Ids.errorText2Error),
)
