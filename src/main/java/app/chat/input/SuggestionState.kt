/*
 * Models the one suggestion popup the chat composer may show at a time: mentions, workflows,
 * emoji, choices for a command chip, the app command list, or macros. Every variant is a value
 * holder compared field by field, so a state holder can tell when a new state equals the old one
 * and skip the redraw. Variants that insert into the text carry replaceTargetRange, the span of
 * input a picked item replaces. CommandChoices instead names the chip whose value is being chosen.
 * Because the interface is sealed, a when over SuggestionState must cover all six variants.
 */
package app.chat.input

import app.composer.MacroItem
import app.composer.MentionTarget
import chat.command.AppCommand
import com.dordavel.channel.desk.android.model.api.App
import com.dordavel.channel.desk.android.model.loading.LoadState
import io.channel.desk.android.domain.entity.EmojiEntity
import io.channel.desk.android.domain.model.Choice
import io.channel.desk.android.domain.model.Workflow
import kotlinx.collections.immutable.ImmutableList

sealed interface  SuggestionState {

    /**
     * Mention list for the popup. isOnThread takes part in equality, so the same mentions shown in
     * and out of a thread give two different states.
     */
    class MentionSuggestion(
        val mentions: ImmutableList<MentionTarget>,
        val isOnThread: Boolean,
        val replaceTargetRange: IntRange,
    ) : SuggestionState {

        /**
         * Compares the fields in turn and stops at the first mismatch. Whether two mention lists
         * match rests on the equals of the mentions container itself.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other)  {
                return true
            }
            if (other !is MentionSuggestion)  {
                return false
            }

            if (mentions != other.mentions) {
                return false
            }
            if (isOnThread != other.isOnThread)  {
                return false
            }
            if (replaceTargetRange != other.replaceTargetRange)  {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Mixes the three fields with the usual 31 multiplier, in the same order as equals, so
            // equal states always hash alike.
            return (mentions.hashCode() * 31 + isOnThread.hashCode()) * 31 + replaceTargetRange.hashCode()
        }

        override fun toString(): String {
            // Prints with the short prefix Mention rather than the class name.
            return "Mention(mentions=$mentions, isOnThread=$isOnThread, replaceTargetRange=$replaceTargetRange)"
        }
    }



    /**
     * Workflow list plus the text range that a chosen workflow replaces.
     */
    class WorkflowSuggestion(
        val workflows: ImmutableList<Workflow>,
        val replaceTargetRange: IntRange,
    ) : SuggestionState {

        override fun equals(other: Any?): Boolean {
            if (this === other)  {
                return true
            }
            if (other !is WorkflowSuggestion)  {
                return false
            }

            if (workflows != other.workflows)  {
                return false
            }
            if (replaceTargetRange != other.replaceTargetRange) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Two-field hash. For example, a workflows hash of 5 and a range hash of 2 give 5*31+2
            // = 157.
            return workflows.hashCode() * 31 + replaceTargetRange.hashCode()
        }

        override fun toString(): String {
            return "Workflow(workflows=$workflows, replaceTargetRange=$replaceTargetRange)"
        }
    }



    /**
     * Emoji matches plus the text range a picked emoji replaces.
     */
    class EmojiSuggestion(
        val emojiEntities: ImmutableList<EmojiEntity>,
        val replaceTargetRange: IntRange,
    ) : SuggestionState {

        override fun equals(other: Any?): Boolean {
            if (this === other)  {
                return true
            }
            if (other !is EmojiSuggestion)  {
                return false
            }

            // Equal only when both the emoji list and the range match.
            if (emojiEntities != other.emojiEntities)  {
                return false
            }
            if (replaceTargetRange != other.replaceTargetRange) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            return emojiEntities.hashCode() * 31 + replaceTargetRange.hashCode()
        }

        override fun toString(): String {
            return "Emoji(emojiEntities=$emojiEntities, replaceTargetRange=$replaceTargetRange)"
        }
    }



    /**
     * Choices for one parameter chip. targetChipId names the chip, and targetChipCurrentValue may
     * be null. No replace range is carried here, unlike the text-inserting variants.
     */
    class CommandChoices(
        val targetChipId: String,
        val targetChipCurrentValue: String?,
        val choices: ImmutableList<Choice>,
    ) : SuggestionState {

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is CommandChoices)
                return false
            if (targetChipId != other.targetChipId)
                return false
            if (targetChipCurrentValue != other.targetChipCurrentValue)
                return false
            if (choices != other.choices)
                return false
            return true
        }

        override fun hashCode(): Int {
            var result = targetChipId.hashCode()
            // A null current value contributes 0 to the hash, so states with and without a value
            // may still collide and are then told apart by equals.
            result = 31 * result + (targetChipCurrentValue?.hashCode() ?: 0)
            result = 31 * result + choices.hashCode()
            return result
        }

        override fun toString(): String {
            return "CommandChoices(targetChipId=$targetChipId, targetChipCurrentValue=$targetChipCurrentValue, choices=$choices)"
        }
    }



    /**
     * As a data class, it gets equals, hashCode and copy from the three constructor fields.
     * commandPopupFilter may be null.
     */
    data class CommandPopup(
        val appCommands: ImmutableList<AppCommand>,
        val commandPopupFilter: App?,
        val isSearchFilterApplied: Boolean,
    ) : SuggestionState {

        /**
         * Overridden only to print the short prefix Command.
         */
        override fun toString(): String {
            return "Command(appCommands=$appCommands, commandPopupFilter=$commandPopupFilter, isSearchFilterApplied=$isSearchFilterApplied)"
        }
    }



    /**
     * Macro popup with three lists. Each list is nullable and wrapped in its own LoadState, so
     * each section can change on its own.
     */
    class MacroSuggestion(
        suggestions: LoadState<List<MacroItem>>?,
        bookmark: LoadState<List<MacroItem>>?,
        macros: LoadState<List<MacroItem>>?,
        val replaceTargetRange: IntRange,
    ) : SuggestionState {
        /**
         * The constructor parameters are stored as read-only properties, so they act like the val
         * parameters of the other variants.
         */
        val suggestions: LoadState<List<MacroItem>>? = suggestions
        val bookmark: LoadState<List<MacroItem>>? = bookmark
        val macros: LoadState<List<MacroItem>>? = macros


        override fun equals(other: Any?): Boolean {
            if (this === other)  {
                return true
            }
            if (other !is MacroSuggestion)  {
                return false
            }

            if (suggestions != other.suggestions)  {
                return false
            }
            if (bookmark != other.bookmark)  {
                return false
            }
            if (macros != other.macros)  {
                return false
            }
            if (replaceTargetRange != other.replaceTargetRange) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // A null list hashes as 0. For example, with all three lists null the result stays 0
            // until the last step and ends as the range's hash alone.
            var result = suggestions?.hashCode() ?: 0
            result = 31 * result + (bookmark?.hashCode() ?: 0)
            result = 31 * result + (macros?.hashCode() ?: 0)
            result = 31 * result + replaceTargetRange.hashCode()
            return result
        }

        override fun toString(): String {
            return "Macro(suggestions=$suggestions, bookmark=$bookmark, macros=$macros, replaceTargetRange=$replaceTargetRange)"
        }
    }
}
