/*
 * Collects the add-bookmark, remove-bookmark and leave action strings, plus a nested
 * CopyLinkHolder2 web text group.
 */
package app.ui.text

import app.res.ResourceIds

class BookmarkActions(
  val addBookmark: TextRes = TextRes(ResourceIds.G3),
  val leave: TextRes = TextRes(ResourceIds.N4),
  val removeBookmark: TextRes = TextRes(ResourceIds.V4),
  val web: CopyLinkHolder2 = CopyLinkHolder2(),
)
