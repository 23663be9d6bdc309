/*
 * Groups the AI writing feature's texts: labels, progress and dialog texts, an input banner, and
 * two toolbar actions built from ResourceIds entries.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every argument has a default, so AiWritingTexts() builds the whole set and named arguments
 * replace single entries.
 */
class AiWritingTexts(
    val aiwriting: PlaceholderLabel = PlaceholderLabel(),
    val aiwritingProgress: PlaceholderText4 = PlaceholderText4(),
    val attachmentAiwritingUnreadableDialog: TitleDescriptionText = TitleDescriptionText(),
    val attachmentExceedDialog: TitleState = TitleState(),
    val inputBlockBanner: DescriptionState2 = DescriptionState2(),
    val linkDialog: ErrorHeader = ErrorHeader(),
    private val toolbarAiwriting: TooltipMessage = TooltipMessage(),
    val toolbarStop: TextRes = TextRes(ResourceIds.aiWritingToolbarStop),
    val toolbarWrite: TextRes = TextRes(ResourceIds.aiWritingToolbarWrite),
)
