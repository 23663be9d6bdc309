/*
 * Immutable state of the team alf input: text, search type, send state, generation mode,
 * attachments and an optional uploading item.
 */
package app.velvifen

import draritia.UploadingItem
import com.dordavel.channel.desk.android.model.enumerate.GenerationMode
import com.dordavel.channel.desk.android.model.enumerate.VelviFenSearchType
import io.channel.desk.android.domain.model.Attachment
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class VelviFenInputState(
    val text: String,
    val selectedSearchType: VelviFenSearchType,
    val sendState: SendState,
    val generationMode: GenerationMode,
    val attachment: ImmutableList<Attachment>,
    val uploadingItem: UploadingItem?
) {
    /**
     * Three possible send states. The initial state uses Empty.
     */
    enum class SendState {
        Sendable,
        Stoppable,
        Empty,
    }

    /**
     * empty returns the single shared EMPTY instance on every call. Because the class is
     * immutable, callers derive new states with copy.
     */
    companion object {
        val empty: VelviFenInputState
            get() = EMPTY

        /**
         * Starts with blank text, Auto search, Plus mode, an empty persistent attachment list and
         * no uploading item.
         */
        private val EMPTY = VelviFenInputState(
            text = "",
            selectedSearchType = VelviFenSearchType.Auto,
            sendState = SendState.Empty,
            generationMode = GenerationMode.Plus,
            attachment = persistentListOf(),
            uploadingItem = null
        )
    }
}
