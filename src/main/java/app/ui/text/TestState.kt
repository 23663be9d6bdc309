package app.ui.text

import app.res.ResourceIds

/**
 * Holds a single TextRes named test, which defaults to the ResourceIds.testStateTest resource.
 */
class TestState(
    val test: TextRes = TextRes(ResourceIds.testStateTest),
)
