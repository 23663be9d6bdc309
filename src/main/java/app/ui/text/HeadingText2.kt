/*
 * Exposes one public title TextRes, defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HeadingText2(val title: TextRes = TextRes(ResourceIds.heading_text2_title))
