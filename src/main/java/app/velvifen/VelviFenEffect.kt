/*
 * Declares the one-off UI actions that VelviFenSideEffectHandler.EffectCollector receives wrapped
 * in Event and carries out. These actions open bottom sheets or dialogs, show an image, mark a
 * chat read or show error toasts.
 */
package app.velvifen

import io.channel.desk.android.domain.model.Attachment
import io.channel.desk.android.domain.model.RemoteAttachment

/**
 * Being sealed, every implementation lives in this package and module, including the objects in
 * sibling files, so handleEffect can list them all.
 */
sealed interface VelviFenEffect {
    /**
     * Each toString gives a fixed label unlike the type name, e.g. ShowSearchSettingBottomSheet
     * here.
     */
    data object ShowSearchSettingSheetEffect : VelviFenEffect {
        override fun toString(): String {
            return "ShowSearchSettingBottomSheet"
        }
    }

    data object ShowGenerationModeSheetEffect : VelviFenEffect {
        override fun toString(): String {
            return "ShowGenerationModeSelectBottomSheet"
        }
    }

    data class ShowImageEffect(
        val channelId: String,
        val managerId: String,
        val file: RemoteAttachment
    ) : VelviFenEffect {
        override fun toString() = "ShowImage(channelId=$channelId, managerId=$managerId, file=$file)"
    }

    data object ShowOnlyEnableDesktopDialogEffect : VelviFenEffect {
        override fun toString(): String {
            return "ShowOnlyEnableDesktopDialog"
        }
    }

    data class ReadChatEffect(
        val channelId: String,
        val chatId: String
    ) : VelviFenEffect {
        override fun toString() = "ReadChat(channelId=$channelId, chatId=$chatId)"
    }

    data class ShowUploadFailedDialogEffect(val attachment: Attachment) : VelviFenEffect {
        override fun toString() = "ShowUploadFailedDialog(attachment=$attachment)"
    }
}
