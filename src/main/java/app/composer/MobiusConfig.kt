/*
 * Holds the composer's configuration and derives from it the active message content, the composer
 * mode, privacy and feature availability. inputType chooses the active content: the public param,
 * the private param, or an edit's own param. An edit takes its privacy from its origin. mode and
 * hasMediumMembers are computed once at construction, while the other derived properties are
 * getters that are evaluated again on each access. MobiusFeature.create builds the feature set
 * from the chat type, enter handling, the root message and the medium type.
 */
package app.composer

import app.chat.input.ComposerMode
import app.chat.input.MessageContent2
import app.extensions.isOneOf
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MediumType

/**
 * Composer 설정 데이터 클래스
 */
data class MobiusConfig(
    val publicParam: MessageContent2,
    val privateParam: MessageContent2,
    val inputType: MessageOrigin,
    val features: ImmutableSet<MobiusFeature>,
    val mediumInfo: MobiusMediumInfo?,
    val writingType: MobiusWritingType,
) {
    val activeParam: MessageContent2
        get() = when(inputType) {
            is MessageOrigin.Public -> publicParam
            is MessageOrigin.Private -> privateParam
            is MessageOrigin.Edit -> inputType.editParam
        }

    /**
     * Only an edit yields a value, the id of the edited message; any other origin gives null.
     */
    val inputValue: String?
        get() = (inputType as? MessageOrigin.Edit)?.editMessageId

    val isCommandInput: Boolean
        get() = inputType is MessageOrigin.Edit

    val mode: ComposerMode

    /**
     * The composer mode follows the content of the active param.
     */
    init {
        // Example: TextContent with isDrariTiaMode true gives DrariTia, and false gives Text.
        // EmailContent also falls to Text.
        mode = when(val content = activeParam) {
            is MessageContent2.CommandContent -> ComposerMode.Command
            is MessageContent2.CustomContent -> ComposerMode.Custom
            is MessageContent2.TextContent -> when(content.isDrariTiaMode) {
                true -> ComposerMode.DrariTia
                else -> ComposerMode.Text
            }
            is MessageContent2.EmailContent -> ComposerMode.Text
        }
    }

    val isPrivate: Boolean
        get() = when(inputType) {
            is MessageOrigin.Private -> true
            is MessageOrigin.Public -> false
            is MessageOrigin.Edit -> inputType.origin is MessageOrigin.Private
        }

    val isPhoneAvailable: Boolean
        get() = MobiusFeature.Phone in features && !isPrivate

    // 공개 입력이고 지정된 매체에 토픽 레이블이 있을 때만 true
    private val hasMediumMembers: Boolean =
        !isPrivate && !isCommandInput && mediumInfo?.mediumKey.isOneOf(
            "app-YOUR_APP_ID",
            "YOUR_OTHER_APP_ID"
        ) && !mediumInfo?.mediumTopicLabels.isNullOrEmpty()

    val hasMembers: Boolean
        get() = hasMediumMembers


    enum class MobiusFeature {
        HandleOnEnter,
        PrivateExist,
        Workflow,
        BroadCast,
        UserChatScope,
        AppMessengerChat,
        Form,
        Phone,
        ElriVio,
        ScheduledMessagePreset;
        companion object {
            fun create(
                chatType: ChatType,
                handleOnEnter: Boolean,
                rootMessageId: String?,
                mediumType: MediumType
            ): ImmutableSet<MobiusFeature> {
                // Example: a UserChat on the Native medium, with handleOnEnter set and no root
                // message, gives HandleOnEnter, UserChatScope, Workflow, PrivateExist, Form and
                // AppMessengerChat. Phone is added only for the Phone medium, and AppMessengerChat
                // is added for every medium except App.
                return mutableListOf<MobiusFeature>().apply {
                    if(handleOnEnter) add(HandleOnEnter)
                    if(rootMessageId != null) add(BroadCast)
                    if(chatType == ChatType.UserChat) {
                        add(UserChatScope)
                        add(Workflow)
                        add(PrivateExist)
                        when(mediumType) {
                            MediumType.Native -> add(Form)
                            else -> Unit
                        }
                    }
                    when(mediumType) {
                        MediumType.App -> Unit
                        else -> add(AppMessengerChat)
                    }
                    when(mediumType) {
                        MediumType.Phone -> add(Phone)
                        else -> Unit
                    }
                }.let { it.toImmutableSet() }
            }
        }
    }
}
