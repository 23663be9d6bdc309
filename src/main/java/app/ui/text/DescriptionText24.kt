/*
 * Holds one description text, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionText24(val description: TextRes = TextRes(ResourceIds.descriptionText24Description))
