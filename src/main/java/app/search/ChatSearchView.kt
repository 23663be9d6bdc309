/*
 * Search view that shows a single chat inside a channel.
 */
package app.search

import io.channel.desk.android.domain.model.Channel

interface ChatSearchView : SearchView2 {
    fun showChat(channel: Channel?, chatId: String?)
}
