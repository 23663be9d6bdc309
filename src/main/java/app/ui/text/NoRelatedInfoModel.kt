/*
 * Holds one public noRelatedInfo TextRes, which defaults to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class NoRelatedInfoModel(val noRelatedInfo: TextRes = TextRes(ResourceIds.noRelatedInfo))
