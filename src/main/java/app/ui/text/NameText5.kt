/*
 * Keeps one private name TextRes, defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class NameText5(private val name: TextRes = TextRes(ResourceIds.name_text5_name))
