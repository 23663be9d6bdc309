/*
 * Holds one private placeholder text, built by default from a ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderLabel3(private val placeholder: TextRes = TextRes(ResourceIds.V1))
