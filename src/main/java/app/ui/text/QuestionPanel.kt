/*
 * Assembles the question panel texts from nested groups for the questions, answer, empty content
 * and removed states, plus a title from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class QuestionPanel(
    val additionalQuestions: TitleText10 = TitleText10(),
    val answer: TitleHolderState2 = TitleHolderState2(),
    val emptyContent: DescriptionHolder8 = DescriptionHolder8(),
    val primaryQuestion: TitleTextState = TitleTextState(),
    val removed: TitleLabel8 = TitleLabel8(),
    val title: TextRes = TextRes(ResourceIds.questionPanelTitle)
)
