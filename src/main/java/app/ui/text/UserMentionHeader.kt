/*
 * Groups the mention-related string resources, where only header is public and the other three
 * stay private.
 */
package app.ui.text

import app.res.ResourceIds

class UserMentionHeader(
  private val allMention: TextRes = TextRes(ResourceIds.pa),
  private val description: TextRes = TextRes(ResourceIds.qa),
  val header: TextRes = TextRes(ResourceIds.ra),
  private val userChatMessage: TextRes = TextRes(ResourceIds.sa),
)
