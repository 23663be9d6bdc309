/*
 * Holds private invite texts for private, team and user meets, one resource id each.
 */
package app.ui.text

import app.res.ResourceIds

data class MelriRiaStrings(
    private val inviteToPrivateMeet: TextRes = TextRes(ResourceIds.Zt),
    private val inviteToPelroNia: TextRes = TextRes(ResourceIds.au),
    private val inviteToAlmeMex: TextRes = TextRes(ResourceIds.bu),
)
