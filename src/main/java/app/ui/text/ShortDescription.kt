/*
 * Keeps one private desc text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class ShortDescription(private val desc: TextRes = TextRes(ResourceIds.shortDescriptionDesc))
