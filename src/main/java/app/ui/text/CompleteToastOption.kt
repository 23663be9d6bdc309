/*
 * Holds the completion toast text privately, defaulting to ResourceIds.completeToast.
 */
package app.ui.text

import app.res.ResourceIds

public class CompleteToastOption(
    private val completeToast: TextRes = TextRes(ResourceIds.completeToast)
)
