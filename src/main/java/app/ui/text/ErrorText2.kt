/*
 * Keeps one private error TextRef, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class ErrorText2(
    private val error: TextRef = TextRef(Ids.errorText2Error),
)
