/*
 * Keeps a private CompleteState for sections plus private skip and start button texts from
 * resources.
 */
package app.ui.text

import app.res.ResourceIds

class SectionsButtons(private val sections: CompleteState = CompleteState(), private val skipButton: TextRes = TextRes(ResourceIds.skipButton), private val startButton: TextRes = TextRes(ResourceIds.startButton))
