/*
 * Models the popup's rows as either a search command key with its activation flags or the single
 * delete row.
 */
package app.searchcommand.popup

import io.channel.desk.android.domain.model.local.SearchCommandKey

sealed interface SearchCommandListItem {

  /**
   * anyActivated tells ItemViewHolder whether to keep space for the trailing icon.
   */
  data class Item(
    val item: SearchCommandKey,
    val activated: Boolean,
    val anyActivated: Boolean
  ) : SearchCommandListItem
  
  data object DeleteButton : SearchCommandListItem
}
