package app.ui.text

import app.res.ResourceIds

/**
 * Texts for a confirmation flow, with plain confirm, description and title resources. The resend,
 * send and verify steps each use their own nested success or error text group.
 */
data class ConfirmationLabels(
  val confirm: TextRes = TextRes(ResourceIds.confirmationConfirm),
  val description: TextRes = TextRes(ResourceIds.confirmationDescription),
  val resend: SuccessNotice = SuccessNotice(),
  val send: ErrorSuccessTexts = ErrorSuccessTexts(),
  val title: TextRes = TextRes(ResourceIds.confirmationTitle),
  val verify: SuccessHolder3 = SuccessHolder3(),
)
