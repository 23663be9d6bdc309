/*
 * Holds three private default-constructed groups: downloadMobileApp, teamChat and userChat.
 */
package app.ui.text

class ChatPromoStrings(
  private val downloadMobileApp: TitleOnlyModel2 = TitleOnlyModel2(),
  private val teamChat: MobileInfoState = MobileInfoState(),
  private val userChat: MobileTitleText = MobileTitleText()
)
