/*
 * ReadyText keeps one private ready TextRes, which defaults to its own id.
 */
package app.ui.text

import app.res.ResourceIds

class ReadyText(private val ready: TextRes = TextRes(ResourceIds.readyTextReady))
