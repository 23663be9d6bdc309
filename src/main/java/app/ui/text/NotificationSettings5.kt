/*
 * Holds six text holders, one a TextRes for ResourceIds.e0.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * All six are private, so callers set them only through constructor arguments.
 */
class NotificationSettings5(
  private val call: ChannelSetupStrings = ChannelSetupStrings(),
  private val chat: DescriptionText2 = DescriptionText2(),
  private val preview: CallCta = CallCta(),
  private val previewTitle: TextRes = TextRes(ResourceIds.e0),
  private val priority: BannerText = BannerText(),
  private val scheduling: HelperTextHolder = HelperTextHolder()
)
