/*
 * Is itself a TextRes of ResourceIds.minifyText3 that also holds a private minify TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class MinifyText3(private val minify: TextRes = TextRes(ResourceIds.minifyText3Minify)) :
  TextRes(ResourceIds.minifyText3)
