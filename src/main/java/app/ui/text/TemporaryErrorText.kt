/*
 * Exposes the temporary error TextRes, defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TemporaryErrorText(val temporaryError: TextRes = TextRes(ResourceIds.temporary_error))
