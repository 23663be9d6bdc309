/*
 * Collects a question form's texts: title, required marker and nested groups for data type, input
 * type, option, question and profile. Each field defaults to a fresh instance.
 */
package app.ui.text

import app.res.ResourceIds

class QuestionFormContent(
    val dataType: CustomFieldSettings = CustomFieldSettings(),
    val inputType: LabelPlaceholder = LabelPlaceholder(),
    val option: LabelPlaceholder2 = LabelPlaceholder2(),
    private val optionSelect: PlaceholderText5 = PlaceholderText5(),
    val profile: ChatInfoTexts = ChatInfoTexts(),
    val question: LabelPlaceholderState = LabelPlaceholderState(),
    val required: TextRes = TextRes(ResourceIds.questionFormRequired),
    val title: TextRes = TextRes(ResourceIds.questionFormTitle),
)
