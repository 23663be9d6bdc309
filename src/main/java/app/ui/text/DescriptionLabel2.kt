/*
 * Exposes the description label text, which defaults to descriptionLabel2Description.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionLabel2(val description: TextRes = TextRes(ResourceIds.descriptionLabel2Description))
