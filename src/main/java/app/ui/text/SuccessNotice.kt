/*
 * Keeps one private success text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class SuccessNotice(
    private val success: TextRes = TextRes(ResourceIds.successNoticeSuccess)
)
