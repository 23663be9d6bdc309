/*
 * Groups the paywall's string resources with a nested DescriptionHolder7, where only paid is
 * public and the rest stay private.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Every parameter has a default, so PaywallConfig() builds the full set without arguments.
 */
class PaywallConfig(
  private val blockedFeature: DescriptionHolder7 = DescriptionHolder7(),
  private val entA: TextRes = TextRes(ResourceIds.Ls),
  private val entAa: TextRes = TextRes(ResourceIds.Ms),
  private val large: TextRes = TextRes(ResourceIds.Ns),
  private val medium: TextRes = TextRes(ResourceIds.Os),
  val paid: TextRes = TextRes(ResourceIds.Ps),
  private val small: TextRes = TextRes(ResourceIds.Qs),
  private val xsmall: TextRes = TextRes(ResourceIds.Rs),
)
