/*
 * The pages of the contacts screen, in pager order: the channel's user contacts, then the device's
 * contacts. Each page's tab shows its title, a translation key.
 */
package app.main2.usercontact

enum class ChatState(val title: String) {
    User("user"),
    Device("contactTags.device");

    companion object {
        fun fromPage(page: Int): ChatState = entries[page]
    }
}
