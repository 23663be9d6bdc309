/*
 * Collects the national settings texts in one object where every constructor parameter has a
 * default, mostly a TextRes from its own ResourceIds entry plus nested groups, so
 * NationalSettingsStrings() builds the full set; only error, nationalDetail and
 * nationalGroupFormat are readable from outside.
 */
package app.ui.text

import app.res.ResourceIds

class NationalSettingsStrings(
  private val addCustom: TextRes = TextRes(ResourceIds.nationalAddCustom),
  private val countrySelect: FooterStrings = FooterStrings(),
  private val description: TextRes = TextRes(ResourceIds.nationalDescription),
  private val emptyDescription: TextRes = TextRes(ResourceIds.nationalEmptyDescription),
  val error: DateUnitHolder = DateUnitHolder(),
  val nationalDetail: DeleteSubscriptionFooter = DeleteSubscriptionFooter(),
  val nationalGroupFormat: TextRes = TextRes(ResourceIds.nationalGroupFormat),
  private val subscribeNational: TextRes = TextRes(ResourceIds.subscribeNational),
  private val title: TextRes = TextRes(ResourceIds.nationalTitle)
)
