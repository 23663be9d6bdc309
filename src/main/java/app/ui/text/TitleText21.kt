/*
 * Holds one private title text, built by default from a ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText21(private val title: TextRes = TextRes(ResourceIds.fs))
