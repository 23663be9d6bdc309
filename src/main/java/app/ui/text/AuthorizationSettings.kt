/*
 * Bundles the authorization-settings texts, and every part has a default, so a call with no
 * arguments builds the whole nested set of dialog, banner, confirm-dialog and description holders.
 */
package app.ui.text

import app.res.ResourceIds

class AuthorizationSettings(
    private val authorization: DialogText = DialogText(),
    val block: BannerOwnerList = BannerOwnerList(),
    val channelRedirect: ConfirmDialogState = ConfirmDialogState(),
    private val mobile: BlockContent = BlockContent(),
    val owner: TextRes = TextRes(ResourceIds.authorizationSettingsOwner),
    val ownerType: DescriptionState3 = DescriptionState3()
)
