/*
 * Holds one public title text, built by default from a ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class TitleCaption3(val title: TextRes = TextRes(ResourceIds.wu))
