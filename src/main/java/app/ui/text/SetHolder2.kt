/*
 * Keeps a private set TextRes that defaults to the setHolder2Set resource id.
 */
package app.ui.text

import app.res.ResourceIds

class SetHolder2(private val set: TextRes = TextRes(ResourceIds.setHolder2Set))
