/*
 * Holds one public title TextRes, which defaults to aiTitleModelTitle.
 */
package app.ui.text

import app.res.ResourceIds

class AiTitleModel(val title: TextRes = TextRes(ResourceIds.aiTitleModelTitle))
