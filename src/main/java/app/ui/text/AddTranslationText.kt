package app.ui.text

import app.res.ResourceIds

/**
 * Holds the addTranslation label, whose default comes from a fixed resource id.
 */
class AddTranslationText(
    val addTranslation: TextRes = TextRes(ResourceIds.v2)
)
