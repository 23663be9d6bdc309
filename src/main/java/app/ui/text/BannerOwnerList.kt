/*
 * Groups public banner and ownerList models, and each is created fresh when not supplied.
 */
package app.ui.text

class BannerOwnerList(
    val banner: ScreenDescriptionText = ScreenDescriptionText(),
    val ownerList: HeaderState2 = HeaderState2()
)
