/*
 * TitledDescription2 exposes description and title TextRes entries, each with its own default id.
 */
package app.ui.text

import app.res.ResourceIds

class TitledDescription2(val description: TextRes = TextRes(ResourceIds.titledDescription2Description), val title: TextRes = TextRes(ResourceIds.titledDescription2Title))
