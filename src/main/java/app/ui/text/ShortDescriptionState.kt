/*
 * Holds one description text, defaulting to the account inform-your-owner resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ShortDescriptionState(
    val description: TextRes = TextRes(ResourceIds.account_inform_your_owner_description)
)
