/*
 * Keeps a private title text and a nested TitleOnlyText2 for confirmButton.
 */
package app.ui.text

import app.res.ResourceIds

class ConfirmDialog3(
    private val confirmButton: TitleOnlyText2 = TitleOnlyText2(),
    private val title: TextRes = TextRes(ResourceIds.confirmDialog3Title)
)
