/*
 * Holds one public description text, defaulting to a TextRes from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionHolder13(val description: TextRes = TextRes(ResourceIds.IL))
