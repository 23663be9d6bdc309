/*
 * Single notice row; every instance is equal, and its key is the default type name "Notice".
 */
package app.teamlist

object NoticeItem : TeamListItem {
  override val type: TeamListItem.ItemType
    get() = TeamListItem.ItemType.Notice

  override fun equals(other: Any?) = when (other) {
    is NoticeItem -> true
    else -> false
  }

  override fun hashCode(): Int {
    return this.key.hashCode()
  }
}
