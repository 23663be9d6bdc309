/*
 * Holds one public title text, built by default from a ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class TitleBlock(val title: TextRes = TextRes(ResourceIds.Wj))
