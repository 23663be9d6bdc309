/*
 * PlaceholderText3 exposes one placeholder TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText3(val placeholder: TextRes = TextRes(ResourceIds.placeholderText3Placeholder))
