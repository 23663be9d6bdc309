/*
 * Pairs a nested UserInfoText description group with a title string resource.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle6(
  val description: UserInfoText = UserInfoText(),
  val title: TextRes = TextRes(ResourceIds.SD),
)
