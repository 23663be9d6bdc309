/*
 * Holds one public title TextRes, which defaults to titleBlockTitle.
 */
package app.ui.text

import app.res.ResourceIds

class TitleBlockModel(val title: TextRes = TextRes(ResourceIds.titleBlockTitle))
