/*
 * Exposes one public description text, defaulting to the description label resource.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionLabel6(val description: TextRes = TextRes(ResourceIds.descriptionLabel))
