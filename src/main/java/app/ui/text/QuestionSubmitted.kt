/*
 * Groups private question and submitted texts with default resource ids.
 */
package app.ui.text

import app.res.ResourceIds

class QuestionSubmitted(
    private val question : TextRes = TextRes(ResourceIds.questionSubmittedQuestion),
    private val submitted : TextRes = TextRes(ResourceIds.questionSubmittedSubmitted)
)
