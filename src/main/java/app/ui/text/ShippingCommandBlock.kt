/*
 * Groups the shipping texts as two nested holders and two TextRes defaults; `return` needs
 * backticks because it is a Kotlin keyword.
 */
package app.ui.text

import app.res.ResourceIds

class ShippingCommandBlock(private val autoShipping: TypeHolder = TypeHolder(),
    private val command: ExchangeReturnHolder = ExchangeReturnHolder(),
    private val exchange: TextRes = TextRes(ResourceIds.z0),
    private val `return`: TextRes = TextRes(ResourceIds.A0))
