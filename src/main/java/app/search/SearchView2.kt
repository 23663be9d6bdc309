/*
 * Base view contract for search screens. It toggles list, progress and empty visibility, shows the
 * command list, and reports channel errors.
 */
package app.search

import com.dordavel.channel.desk.android.model.error.ChannelError
import io.channel.desk.android.domain.model.local.SearchCommand

interface SearchView2 {

    fun setListVisible(visibility: Boolean)

    fun showCommandList(searchCommands: List<SearchCommand>)

    fun setProgressVisible(visibility: Boolean)

    fun setEmptyVisible(isEmpty: Boolean)

    fun showError(error: ChannelError)
}
