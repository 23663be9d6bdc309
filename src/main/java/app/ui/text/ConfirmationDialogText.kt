/*
 * Is itself a UiText for the confirmation dialog resource and nests confirmed, description, header
 * and title texts, each with its own ResourceIds default; only header is public.
 */
package app.ui.text

import app.res.ResourceIds

class ConfirmationDialogText(
    private val confirmed: UiText = UiText(ResourceIds.confirmationDialogConfirmed),
    private val description: UiText = UiText(ResourceIds.confirmationDialogDescription),
    val header: UiText = UiText(ResourceIds.confirmationDialogHeader),
    private val title: UiText = UiText(ResourceIds.confirmationDialogTitle)
) : UiText(ResourceIds.confirmationDialog)
