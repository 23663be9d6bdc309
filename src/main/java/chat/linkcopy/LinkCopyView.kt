/*
 * Callbacks the presenter uses to hand back links or errors.
 */
package chat.linkcopy

interface LinkCopyView {
    fun showLink(link: String)
    fun showLinkWithExpiry(link: String, expireAt: Long?)
    fun onError(message: String?)
}
