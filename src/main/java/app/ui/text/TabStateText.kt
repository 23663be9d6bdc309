/*
 * Is itself a TextRes for bc and also carries an ActivatedState.
 */
package app.ui.text

import app.res.ResourceIds

class TabStateText(private val state: ActivatedState = ActivatedState()) :
        TextRes(ResourceIds.bc)
