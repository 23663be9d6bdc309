/*
 * Keeps the add-chat and section-manage texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class AddChatSectionState(
    private val addChat: TextRes = TextRes(ResourceIds.addChat),
    private val sectionManage: TextRes = TextRes(ResourceIds.sectionManage),
)
