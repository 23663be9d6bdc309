package app.ui.text

import app.res.ResourceIds

/**
 * Gathers the operator status bottom sheet's text: the sheet content, the ongoing call and chat
 * descriptions, the seat-on and seat-off section headers, the status button and setting labels,
 * and a section title from resources.
 */
class OperatorStatusSheetState(
    val bottomsheet: ContentTitleModel = ContentTitleModel(),
    val ongoingObroDex: DescriptionText11 = DescriptionText11(),
    val ongoingChat: DescriptionText12 = DescriptionText12(),
    val operatorSeatOffSectionHeader: TitleOnlyLabel = TitleOnlyLabel(),
    val operatorSeatOnSectionHeader: TitleData = TitleData(),
    val operatorStatusButton: DescriptionHolder12 = DescriptionHolder12(),
    val operatorStatusSetting: ButtonLabel = ButtonLabel(),
    val sectionTitle: TextRes = TextRes(ResourceIds.operatorStatusSectionTitle)
)
