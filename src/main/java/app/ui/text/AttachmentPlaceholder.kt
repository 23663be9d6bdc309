/*
 * Bundles an attachment photo option with a placeholder text, and both constructor arguments have
 * defaults.
 */
package app.ui.text

import app.res.ResourceIds

class AttachmentPlaceholder(
    val attachment: PhotoOption = PhotoOption(),
    val placeHolder: TextRes = TextRes(ResourceIds.attachmentPlaceHolder)
)
