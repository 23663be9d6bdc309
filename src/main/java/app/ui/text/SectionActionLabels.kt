package app.ui.text

import app.res.ResourceIds

/**
 * Default text resources for section actions: bulk moving chats, creating a chat, editing a
 * section, joining a group, reordering and creating a section. Any entry can be replaced by a
 * named argument while the rest keep their defaults.
 */
data class SectionActionLabels(
  val chats_bulk_move: TextRes = TextRes(ResourceIds.sectionActionChatsBulkMove),
  val create_chat: TextRes = TextRes(ResourceIds.sectionActionCreateChat),
  val edit_section: TextRes = TextRes(ResourceIds.sectionActionEditSection),
  val join_group: TextRes = TextRes(ResourceIds.sectionActionJoinGroup),
  val reorder: TextRes = TextRes(ResourceIds.sectionActionReorder),
  val section_create: TextRes = TextRes(ResourceIds.sectionActionSectionCreate),
)
