/*
 * Is itself a TextRes for ResourceIds.Rc and also carries a logoutGuide resource.
 */
package app.ui.text

import app.res.ResourceIds

class LogoutGuideItem(
  val logoutGuide: TextRes = TextRes(ResourceIds.Sc),
) : TextRes(ResourceIds.Rc)
