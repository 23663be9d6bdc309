/*
 * Exposes one description TextRes, defaulting to its fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText25(val description: TextRes = TextRes(ResourceIds.description_text25_description))
