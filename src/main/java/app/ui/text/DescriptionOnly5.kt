/*
 * Holds a single description text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionOnly5(val description: TextRes = TextRes(ResourceIds.descriptionOnly5Description))
