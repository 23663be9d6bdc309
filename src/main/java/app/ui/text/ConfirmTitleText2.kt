/*
 * Exposes confirm and title texts, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ConfirmTitleText2(val confirm: TextRes = TextRes(ResourceIds.confirmText), val title: TextRes = TextRes(ResourceIds.confirmTitle))
