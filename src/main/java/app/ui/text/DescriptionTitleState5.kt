/*
 * Holds private description and title texts from the share dialog resource ids.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleState5(
    private val description: TextRes = TextRes(ResourceIds.share_dialog_label),
    private val title: TextRes = TextRes(ResourceIds.share_dialog_placeholder)
)
