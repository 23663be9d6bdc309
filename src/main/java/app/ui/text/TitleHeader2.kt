/*
 * Holds one title text reference, defaulting to the header title id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHeader2(private val title: TextRes = TextRes(ResourceIds.header_title))
