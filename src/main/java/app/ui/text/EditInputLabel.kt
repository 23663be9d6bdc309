/*
 * Gathers edit, input-type, label and readonly text groups, each a nested type built by default,
 * so a caller can override just one of them.
 */
package app.ui.text

class EditInputLabel(
    public val edit: QuestionFormContent = QuestionFormContent(),
    public val inputType: PropertyTypeSet = PropertyTypeSet(),
    public val label: RequiredText = RequiredText(),
    public val readonly: TooltipStrings = TooltipStrings()
)
