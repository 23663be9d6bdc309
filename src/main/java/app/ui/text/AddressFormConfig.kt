package app.ui.text

import app.res.ResourceIds

/**
 * Supplies the address form labels, from recipient and both address lines to city, zip code,
 * country and phone. Each defaults to its own ResourceIds constant and can be replaced by name.
 */
class AddressFormConfig(
    val address: TextRes = TextRes(ResourceIds.eL),
    val address2: TextRes = TextRes(ResourceIds.fL),
    val city: TextRes = TextRes(ResourceIds.gL),
    val country: TextRes = TextRes(ResourceIds.hL),
    val phone: TextRes = TextRes(ResourceIds.iL),
    val recipient: TextRes = TextRes(ResourceIds.jL),
    val zipCode: TextRes = TextRes(ResourceIds.kL),
)
