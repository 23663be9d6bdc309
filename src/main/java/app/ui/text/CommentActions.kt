/*
 * Groups the add-comment and count texts with a DeleteChoices held as broadcast, each built per
 * instance when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class CommentActions(
    val addComment: TextRes = TextRes(ResourceIds.comment_actions_add_comment),
    val broadcast: DeleteChoices = DeleteChoices(),
    val count: TextRes = TextRes(ResourceIds.comment_actions_count)
)
