/*
 * Collects the attachment upload text, which is five TextRes messages plus pick-media and toast
 * models, all private, and exposes only the pick-media texts.
 */
package app.ui.text

import app.res.ResourceIds

class AttachmentUploadState(
    private val attachmentFileCount: TextRes = TextRes(ResourceIds.attachmentFileCount),
    private val exceedLimit: TextRes = TextRes(ResourceIds.attachmentExceedLimit),
    private val fileUploading: TextRes = TextRes(ResourceIds.attachmentFileUploading),
    private val imageAdd: TextRes = TextRes(ResourceIds.attachmentImageAdd),
    private val pickMedia: AccessDeniedTexts = AccessDeniedTexts(),
    private val templateKeyChanged: ToastModel = ToastModel(),
    private val uploadFail: TextRes = TextRes(ResourceIds.attachmentUploadFail)
) {

    /**
     * Hands back the stored instance itself, so every caller sees the same object.
     */
    fun getPickMedia(): AccessDeniedTexts {
        return pickMedia
    }
}
