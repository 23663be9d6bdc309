/*
 * Holds one public active text, built by default from a ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class ActiveLabel(val active: TextRes = TextRes(ResourceIds.Oo))
