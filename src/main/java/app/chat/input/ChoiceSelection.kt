/*
 * Either a fixed list of choices or a marker that autocomplete is on; toParamField picks between
 * them.
 */
package app.chat.input

import kotlinx.collections.immutable.ImmutableList

sealed interface ChoiceSelection {
    data class Choices(val items: ImmutableList<io.channel.desk.android.domain.model.Choice>) :
        ChoiceSelection

    object AutoCompleteEnabled : ChoiceSelection
}
