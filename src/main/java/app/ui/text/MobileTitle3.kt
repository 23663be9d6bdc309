/*
 * Puts a default-built AiTrainingMessages under mobile beside a title TextRes from
 * mobileTitleTitle.
 */
package app.ui.text

import app.res.ResourceIds

data class MobileTitle3(
    val mobile: AiTrainingMessages = AiTrainingMessages(),
    val title: TextRes = TextRes(ResourceIds.mobileTitleTitle),
)
