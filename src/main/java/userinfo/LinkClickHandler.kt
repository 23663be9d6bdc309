/*
 * Sends a clicked bottom-sheet link as a one-shot effect: tel and mailto links start as URIs, and
 * every other link as a URL.
 */
package userinfo

class LinkClickHandler(private val viewModel: UserInfoViewModel, private val event: BottomSheetAction.OnLinkClick) {
    suspend operator fun invoke() {
        // startsWith is case-sensitive here, so an upper-case "TEL:" link goes to the URL branch.
        if(event.link.startsWith("tel:") || event.link.startsWith("mailto:")) {
            viewModel.userInfoEventFlow.emit(UserInfoEvent.StartUri(event.link))
        } else {
            viewModel.userInfoEventFlow.emit(UserInfoEvent.StartUrl(event.link))
        }
    }
}
