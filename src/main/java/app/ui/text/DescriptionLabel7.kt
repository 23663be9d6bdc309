/*
 * Holds one private description text, built by default from a ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionLabel7(private val description: TextRes = TextRes(ResourceIds.Mr))
