/*
 * Groups six public holders; only header is a plain TextRes.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * All parameters default, so ActionButton() builds the full set.
 */
class ActionButton(
  val actionType: CommandHelpText = CommandHelpText(),
  val buttonText: HeaderPlaceholder7 = HeaderPlaceholder7(),
  val command: HeaderPlaceholder8 = HeaderPlaceholder8(),
  val header: TextRes = TextRes(ResourceIds.y),
  val link: HeaderPlaceholderText = HeaderPlaceholderText(),
  val theme: HeaderText = HeaderText(),
)
