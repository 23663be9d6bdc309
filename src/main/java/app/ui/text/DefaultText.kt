/*
 * Holds a single default text, bound to ResourceIds.R6 unless overridden.
 */
package app.ui.text

import app.res.ResourceIds

class DefaultText(private val default: TextRes = TextRes(ResourceIds.R6))
