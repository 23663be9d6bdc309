/*
 * What the web page clip presenter asks of the web page clip tab: show or hide the empty state and
 * report an error.
 */
package webpagecontract

import com.dordavel.channel.desk.android.model.error.ChannelError

interface ChatClipWebPageView {
    fun showEmptyState(isEmpty: Boolean)

    fun showError(error: ChannelError)
}
