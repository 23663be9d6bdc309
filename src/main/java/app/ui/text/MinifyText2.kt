/*
 * Is itself a TextRes for Q8 and also holds a minify text, defaulting to R8.
 */
package app.ui.text

import app.res.ResourceIds

class MinifyText2(private val minify: TextRes = TextRes(ResourceIds.R8)) :
        TextRes(ResourceIds.Q8)
