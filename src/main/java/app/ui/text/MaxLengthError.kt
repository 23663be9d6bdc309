/*
 * Holds the maximum-length error string, defaulting to ResourceIds.errorMaxLength.
 */
package app.ui.text

import app.res.ResourceIds

class MaxLengthError(
    private val error_max_length: TextRes = TextRes(ResourceIds.errorMaxLength),
)
