/*
 * Holds one success text, defaulting to the ResourceIds.vB resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class SuccessHolder(val success: TextRes = TextRes(ResourceIds.vB))
