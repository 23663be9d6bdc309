/*
 * Builds the composer's starting text state from the active MobiusConfig parameter. create picks
 * the text and macro ids by the kind of message content and places the cursor at the end. It
 * derives whether sending is enabled from the config's privacy flag and writing type. The result
 * is an immutable data class implementing ComposerTextState.
 */
package draritia

import android.text.Spannable
import android.text.SpannableStringBuilder
import app.chat.input.ComposerTextState
import app.chat.input.MessageContent2 as MessageContent
import app.chat.input.SendAvailability
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import app.composer.text.SpannableText
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

internal data class TextInputState(
    override val text: Spannable,
    override val placeHolder: MobiusDynamicParam.PlaceHolderType,
    override val isFocused: Boolean,
    override val selection: IntRange,
    override val handleOnEnter: Boolean,
    override val usedMacroIds: ImmutableList<String>,
    override val recommendedMacroIds: ImmutableList<String>,
    override val inputState: SendAvailability,
) : ComposerTextState {

    /**
     * Prints under the label MobiusTextInputInputStateImpl, listing every field.
     */
    override fun toString(): String =
        "MobiusTextInputInputStateImpl(text=" + text + ", placeHolder=" + placeHolder + ", isFocused=" + isFocused +
            ", selection=" + selection + ", handleOnEnter=" + handleOnEnter + ", usedMacroIds=" + usedMacroIds +
            ", recommendedMacroIds=" + recommendedMacroIds + ", inputState=" + inputState + ")"

    companion object Factory {
        /**
         * isFocused and handleOnEnter both start false. Only placeHolder comes from
         * initialDynamicParam, and everything else comes from mobiusConfig.
         */
        fun create(mobiusConfig: MobiusConfig, initialDynamicParam: MobiusDynamicParam): TextInputState {
            val initParam = mobiusConfig.activeParam

            // Declared without values, so each branch of the when below must assign both before
            // they are read.
            val macroIds: ImmutableList<String>
            val usedMacroIds: ImmutableList<String>
            val text = when (initParam) {
                is MessageContent.TextContent -> {
                    macroIds = initParam.recommendedMacroIds.toImmutableList()
                    usedMacroIds = initParam.usedMacroIds.toImmutableList()

                    val irNode = initParam.irNode
                    if (irNode != null) {
                        SpannableText(irNode, initParam.managerIdAndNames)
                    } else {
                        SpannableStringBuilder("")
                    }
                }
                is MessageContent.EmailContent -> {
                    macroIds = persistentListOf()
                    usedMacroIds = persistentListOf()

                    val irNode = initParam.irNode
                    if (irNode != null) {
                        SpannableText(irNode, initParam.managerIdAndNames)
                    } else {
                        SpannableStringBuilder("")
                    }
                }
                else -> {
                    macroIds = persistentListOf()
                    usedMacroIds = persistentListOf()
                    SpannableStringBuilder("")
                }
            }

            val placeHolder = initialDynamicParam.placeHolder
            // A collapsed cursor at the end: for a 12-character text both ends are 12.
            val selection = IntRange(text.length, text.length)
            val handleOnEnter = false
            val recommendedMacroIds = macroIds

            // Sending is enabled if any of the three flags holds. Otherwise Disabled carries
            // AvailableCustom when the writing type allows custom input and UnavailableBlocks when
            // it does not, plus the writing type's blockReason.
            val inputState = if (mobiusConfig.isPrivate || mobiusConfig.writingType.isStandardTypeEnable || mobiusConfig.writingType.isError) {
                SendAvailability.Enabled
            } else {
                SendAvailability.Disabled(
                    if (mobiusConfig.writingType.isCustomInputBlockClickable) {
                        SendAvailability.BlockType.AvailableCustom
                    } else {
                        SendAvailability.BlockType.UnavailableBlocks
                    },
                    mobiusConfig.writingType.standardErrorMessages
                )
            }

            return TextInputState(
                text = text,
                placeHolder = placeHolder,
                isFocused = false,
                selection = selection,
                handleOnEnter = handleOnEnter,
                usedMacroIds = usedMacroIds,
                recommendedMacroIds = recommendedMacroIds,
                inputState = inputState
            )
        }
    }
}
