/*
 * Holds one public contentTitle TextRes, which defaults to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class ContentTitleModel(val contentTitle: TextRes = TextRes(ResourceIds.contentTitle))
