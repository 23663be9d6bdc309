/*
 * Defines a closed set of input actions, each a value carrying only the data needed to handle it.
 * Cases with no data are singletons. Because the interface is sealed, a when over an InputAction
 * can cover every case without an else branch.
 */
package app.chat.input

import app.composer.ComposerLimit
import androidx.compose.ui.text.TextRange
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import io.channel.desk.android.domain.model.Workflow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

sealed interface InputAction {
    data class InputBlock(val message: String?) : InputAction

    data object XmsSendConfirm : InputAction

    /**
     * Only replaceTargetRange is optional and defaults to null. The preview text and the raw text
     * are kept as separate strings.
     */
    data class XmsPreview(
        val previewPlainText: String,
        val withPrefix: Boolean,
        val senderNumber: String,
        val title: String?,
        val messageTitle: String?,
        val replaceTargetRange: TextRange? = null,
        val rawPlainText: String,
    ) : InputAction

    data object KakaoCustomEditor : InputAction

    /**
     * Dismissed, Cleared and Closed are plain objects rather than data objects, so their toString
     * is the default name-and-hash form.
     */
    object Dismissed : InputAction

    data class ExceedAttachmentLimit(
        val types: ImmutableList<ComposerLimit>
    ) : InputAction {
        /**
         * Wraps a single limit in a one-element persistent list, so a caller with one limit need
         * not build the list.
         */
        constructor(type: ComposerLimit) : this(persistentListOf(type))
    }

    data class UploadFailed(val targetAttachmentId: String, val hasMultipleErrorFile: Boolean): InputAction

    data class EditImageQuality(val quality: ImageQuality) : InputAction

    data class EditLink(
        val visibleText: String,
        val link: String,
        val selection: TextRange
    ) : InputAction

    data class StartWorkflow(val workflow: Workflow) : InputAction

    object Cleared : InputAction

    object Closed : InputAction

    data object AttachmentSelector : InputAction

    data object DrariTiaUnsupportedFile : InputAction
}
