/*
 * Exposes an empty-description TextRes that defaults to the emptyDescription resource id.
 */
package app.ui.text

import app.res.ResourceIds

class EmptyDescriptionHolder(val emptyDescription: TextRes = TextRes(ResourceIds.emptyDescription))
