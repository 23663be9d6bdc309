/*
 * Exposes the handled TextRes, defaulting to its fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class HandledText(val handled: TextRes = TextRes(ResourceIds.handled))
