/*
 * Wraps a manager and their online state as a contact-list row that also serves as a comparable
 * search item.
 */
package app.contact.list

import app.manager.list.ManagerOnlineItem as ManagerOnline
import io.channel.desk.android.domain.entity.SearchItem

class ManagerOnlineItem(
  val managerOnlineItem: ManagerOnline,
) : ActionType, SearchItem<ManagerOnlineItem> {

  override fun compareTo(other: ManagerOnlineItem): Int {
    return 0
  }
}
