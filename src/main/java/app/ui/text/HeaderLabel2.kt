/*
 * Holds one public header text, built by default from a ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class HeaderLabel2(val header: TextRes = TextRes(ResourceIds.Jp))
