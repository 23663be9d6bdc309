/*
 * Holds one description text, defaulting to ResourceIds.l6 when none is given.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolder4(val description: TextRes = TextRes(ResourceIds.l6))
