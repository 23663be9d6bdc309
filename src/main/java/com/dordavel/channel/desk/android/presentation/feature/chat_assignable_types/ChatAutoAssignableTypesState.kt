/*
 * Holds the on or off choice for the async and sync auto-assignable chat types, together with the
 * choice they started from. The starting flags are private and only copy passes them on, so every
 * derived state still compares against the loaded values. targetOtherManagerName is optional and
 * may be null.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types

class ChatAutoAssignableTypesState(
    private val initialIsAsyncAutoAssignableTypeSelected: Boolean,
    private val initialIsSyncAutoAssignableTypeSelected: Boolean,
    val isAsyncAutoAssignableTypeSelected: Boolean,
    val isSyncAutoAssignableTypeSelected: Boolean,
    val targetOtherManagerName: String?
) {

    /**
     * True when either flag differs from its start; toggling async on and then off again makes it
     * false.
     */
    val hasChanged = (
            initialIsAsyncAutoAssignableTypeSelected != isAsyncAutoAssignableTypeSelected
                    || initialIsSyncAutoAssignableTypeSelected != isSyncAutoAssignableTypeSelected
            )

    /**
     * True only when async and sync are both false.
     */
    val isNoneSelected = (
            !isAsyncAutoAssignableTypeSelected &&
                    !isSyncAutoAssignableTypeSelected
    )

    // The initial selection is carried over so that hasChanged keeps comparing against it.
    fun copy(
        isAsyncAutoAssignableTypeSelected: Boolean = this.isAsyncAutoAssignableTypeSelected,
        isSyncAutoAssignableTypeSelected: Boolean = this.isSyncAutoAssignableTypeSelected,
        targetOtherManagerName: String? = this.targetOtherManagerName,
    ): ChatAutoAssignableTypesState = ChatAutoAssignableTypesState(
        initialIsAsyncAutoAssignableTypeSelected = initialIsAsyncAutoAssignableTypeSelected,
        initialIsSyncAutoAssignableTypeSelected = initialIsSyncAutoAssignableTypeSelected,
        isAsyncAutoAssignableTypeSelected = isAsyncAutoAssignableTypeSelected,
        isSyncAutoAssignableTypeSelected = isSyncAutoAssignableTypeSelected,
        targetOtherManagerName = targetOtherManagerName,
    )

}
