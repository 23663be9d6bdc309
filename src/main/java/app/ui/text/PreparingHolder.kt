/*
 * Exposes a preparing TextRes that defaults to the preparing resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PreparingHolder(val preparing: TextRes = TextRes(ResourceIds.preparing))
