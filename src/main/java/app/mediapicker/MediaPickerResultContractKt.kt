/*
 * Turns what the album picker, the multiple media picker, the camera and a multi-URI result hand
 * back into LocalAttachment lists, and passes them to onLocalAttachmentUpload. Each of the four
 * handlers is wrapped in its own launcher inside the composable, and the four are bundled into one
 * AttachmentLauncher. Each handler acts only when the result matches the one code it expects and
 * ignores anything else. The album, multiple media and camera handlers call onMediaPickerClosed
 * before uploading. Items that cannot be converted are dropped rather than failing the batch.
 */
package app.mediapicker

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.composer.toLocalAttachment
import app.util2.DeepLinkUtils
import app.util2.IntentUtils2
import io.channel.desk.android.domain.model.LocalAttachment
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

@Composable
fun rememberAttachmentResultContract(
    onLocalAttachmentUpload: (uploadAttachments: List<LocalAttachment>) -> Unit,
    onMediaPickerClosed: () -> Unit,
): AttachmentLauncher {
    // Captured by every handler lambda so URIs and captured files can be converted with
    // toLocalAttachment later.
    val context = LocalContext.current

    val albumResultLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { activityResult ->
                handleAlbumResult(
                    onMediaPickerClosed,
                    onLocalAttachmentUpload,
                    context,
                    activityResult,
                )
            },
        )

    val multiUriLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { activityResult ->
                handleMultipleMediaResult(
                    onMediaPickerClosed,
                    onLocalAttachmentUpload,
                    context,
                    activityResult,
                )
            },
        )

    val cameraResultLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { activityResult ->
                handleCameraResult(
                    context,
                    onMediaPickerClosed,
                    onLocalAttachmentUpload,
                    activityResult,
                )
            },
        )

    val menu =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { activityResult ->
                handleMultiUriResult(
                    onLocalAttachmentUpload,
                    context,
                    activityResult,
                )
            },
        )

    // remember has no keys, so the AttachmentLauncher built on first composition is reused on
    // every recomposition, along with the context and launchers it was given then.
    return remember {
        AttachmentLauncher(
            context,
            albumResultLauncher,
            multiUriLauncher,
            cameraResultLauncher,
            menu,
        )
    }
}

private fun handleMultiUriResult(
    onLocalAttachmentUpload: (uploadAttachments: List<LocalAttachment>) -> Unit,
    context: Context,
    activityResult: ActivityResult,
) {
    // Only RESULT_OK is handled, so a cancelled result calls nothing. Unlike the other handlers,
    // this one never calls onMediaPickerClosed.
    if (activityResult.resultCode == Activity.RESULT_OK) {
        val uriList = DeepLinkUtils.getIntentUris(activityResult.data)
        onLocalAttachmentUpload(
            uriList.mapNotNull { it.toLocalAttachment(context) },
        )
    }
}

private fun handleAlbumResult(
    onMediaPickerClosed: () -> Unit,
    onLocalAttachmentUpload: (uploadAttachments: List<LocalAttachment>) -> Unit,
    context: Context,
    activityResult: ActivityResult,
) {
    // Result code returned by the album picker screen
    if (activityResult.resultCode == 93) {
        // From Android 13 (TIRAMISU) the typed getParcelableArrayListExtra is used. Older versions
        // need the untyped overload, which is deprecated, hence the suppression.
        val uriList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activityResult.data?.getParcelableArrayListExtra(
                    "EXTRA_SELECTED_ALBUTM_ITEM_URIS",
                    Uri::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                activityResult.data?.getParcelableArrayListExtra<Uri>(
                    "EXTRA_SELECTED_ALBUTM_ITEM_URIS",
                )
            }
        // A missing intent or a missing extra ends the handler here, without closing the picker or
        // uploading.
        uriList ?: return
        // mapNotNull skips any URI that toLocalAttachment cannot convert, so the other items still
        // upload. If none convert, an empty list is passed on.
        val attachments = uriList.mapNotNull { it.toLocalAttachment(context) }
        // The picker is closed first, then the upload callback runs.
        onMediaPickerClosed()
        onLocalAttachmentUpload(attachments)
    }
}

private fun handleMultipleMediaResult(
    onMediaPickerClosed: () -> Unit,
    onLocalAttachmentUpload: (uploadAttachments: List<LocalAttachment>) -> Unit,
    context: Context,
    activityResult: ActivityResult,
) {
    // Result code returned by the multiple media picker
    if (activityResult.resultCode == 22) {
        // Same version split and null handling as the album handler, but reading the list under
        // MULTIPLE_MEDIA_INTENT_KEY.
        val uriList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activityResult.data?.getParcelableArrayListExtra(
                    "MULTIPLE_MEDIA_INTENT_KEY",
                    Uri::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                activityResult.data?.getParcelableArrayListExtra<Uri>(
                    "MULTIPLE_MEDIA_INTENT_KEY",
                )
            }
        uriList ?: return
        val attachments = uriList.mapNotNull { it.toLocalAttachment(context) }
        onMediaPickerClosed()
        onLocalAttachmentUpload(attachments)
    }
}

private fun handleCameraResult(
    context: Context,
    onMediaPickerClosed: () -> Unit,
    onLocalAttachmentUpload: (uploadAttachments: List<LocalAttachment>) -> Unit,
    activityResult: ActivityResult,
) {
    // A camera result carries no URI list. The file is taken from IntentUtils2.actions, and
    // nothing happens if none is recorded.
    if (activityResult.resultCode == Activity.RESULT_OK) {
        IntentUtils2.actions.capturedFile?.let { file ->
            IntentUtils2.actions.scanMediaFile(context, file)
            (file.toLocalAttachment(context) ?: return).let {
                onMediaPickerClosed.invoke()
                onLocalAttachmentUpload(listOf(it))
            }
        }
    }
}
