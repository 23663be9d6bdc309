/*
 * Defines the shared Json configurations and the polymorphic module used by the channel
 * serialization layer. The two lazily created Json instances differ only in explicitNulls. The
 * serializer writes null properties out, while the deserializer accepts their absence. The module
 * registers known subclasses for Form, Trigger, Action, Suggestion, Push, WamEvent and Mention,
 * each with a default deserializer. An unrecognized type discriminator therefore decodes to a
 * Default variant instead of failing.
 */
@file:JvmName("ChannelBaseJsonKt")

package io.channel.desk.android.domain.serialization.core

import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.AllMention
import io.channel.desk.android.domain.model.AllSuggestion
import io.channel.desk.android.domain.model.DefaultMention
import io.channel.desk.android.domain.model.DefaultSuggestion
import io.channel.desk.android.domain.model.ManagerMention
import io.channel.desk.android.domain.model.ManagerSuggestion
import io.channel.desk.android.domain.model.Mention
import io.channel.desk.android.domain.model.Suggestion
import io.channel.desk.android.domain.model.TeamMention
import io.channel.desk.android.domain.model.TeamSuggestion
import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.model.WamEvent
import io.channel.desk.android.domain.model.form.CallForm
import io.channel.desk.android.domain.model.form.CustomForm
import io.channel.desk.android.domain.model.form.DefaultForm
import io.channel.desk.android.domain.model.form.FollowUpForm
import io.channel.desk.android.domain.model.form.Form
import io.channel.desk.android.domain.model.push.DefaultPush
import io.channel.desk.android.domain.model.push.DeleteMessage
import io.channel.desk.android.domain.model.push.Diagnostics
import io.channel.desk.android.domain.model.push.MeetRing
import io.channel.desk.android.domain.model.push.Push
import io.channel.desk.android.domain.model.push.PushMessage
import io.channel.desk.android.domain.model.push.ReadChat
import io.channel.desk.android.domain.model.push.RingStop
import io.channel.desk.android.domain.model.push.VelviFenPushMessage
import io.channel.desk.android.domain.model.push.UpdateBadge
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Created on first access and then reused. ignoreUnknownKeys lets payloads carry fields the models
 * lack, and encodeDefaults writes properties even when they equal their default value.
 */
val defaultJsonSerializer by lazy {
    Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        // With explicitNulls on, a null property is written as a JSON null instead of being
        // dropped, so the receiver sees the key.
        explicitNulls = true
        prettyPrint = true
        serializersModule = ChannelSerializersModule
        // coerceInputValues only matters when decoding: a null for a non-null property with a
        // default, or an unknown enum value, falls back to that default.
        coerceInputValues = true
    }
}

val defaultJsonDeserializer by lazy {
    Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        // A missing nullable property decodes as null even without a declared default, so absent
        // optional fields do not raise an error.
        explicitNulls = false
        prettyPrint = true
        serializersModule = ChannelSerializersModule
        coerceInputValues = true
    }
}

/**
 * Within each polymorphic block, a discriminator that matches a registered subclass picks that
 * subclass's serializer. Any other value goes to the block's defaultDeserializer.
 */
internal val ChannelSerializersModule = SerializersModule {
    polymorphic(Form::class) {
        subclass(FollowUpForm::class, FollowUpForm.serializer())
        subclass(CustomForm::class, CustomForm.serializer())
        subclass(CallForm::class, CallForm.serializer())

        // An unrecognized form type decodes as DefaultForm rather than throwing a
        // SerializationException.
        defaultDeserializer { DefaultForm.serializer() }
    }

    polymorphic(Trigger::class) {
        subclass(Trigger.Message::class, Trigger.Message.serializer())
        subclass(Trigger.Manual::class, Trigger.Manual.serializer())
        subclass(Trigger.Wam::class, Trigger.Wam.serializer())

        // Trigger types outside Message, Manual and Wam decode as Trigger.Default.
        defaultDeserializer { Trigger.Default.serializer() }
    }

    polymorphic(Action::class) {
        subclass(Action.Command::class, Action.Command.serializer())
        subclass(Action.Web::class, Action.Web.serializer())
        subclass(Action.Wam::class, Action.Wam.serializer())
        subclass(Action.Submit::class, Action.Submit.serializer())

        // Any action type other than the four registered ones becomes Action.Default.
        defaultDeserializer { Action.Default.serializer() }
    }

    polymorphic(Suggestion::class) {
        subclass(AllSuggestion::class, AllSuggestion.serializer())
        subclass(ManagerSuggestion::class, ManagerSuggestion.serializer())
        subclass(TeamSuggestion::class, TeamSuggestion.serializer())

        // Suggestion payloads with an unknown type fall back to DefaultSuggestion.
        defaultDeserializer { DefaultSuggestion.serializer() }
    }

    polymorphic(Push::class) {
        subclass(DeleteMessage::class, DeleteMessage.serializer())
        subclass(MeetRing::class, MeetRing.serializer())
        subclass(PushMessage::class, PushMessage.serializer())
        subclass(VelviFenPushMessage::class, VelviFenPushMessage.serializer())
        subclass(ReadChat::class, ReadChat.serializer())
        subclass(RingStop::class, RingStop.serializer())
        subclass(UpdateBadge::class, UpdateBadge.serializer())
        subclass(Diagnostics::class, Diagnostics.serializer())

        // Push payloads whose type is not among the eight listed fall through to DefaultPush, so
        // unfamiliar push kinds still decode.
        defaultDeserializer { DefaultPush.serializer() }
    }

    polymorphic(WamEvent::class) {
        subclass(WamEvent.Close::class, WamEvent.Close.serializer())
        subclass(WamEvent.Command::class, WamEvent.Command.serializer())
        subclass(WamEvent.AuthTokenUpdated::class, WamEvent.AuthTokenUpdated.serializer())
        subclass(WamEvent.CallClientFunction::class, WamEvent.CallClientFunction.serializer())

        // Events outside the four registered WamEvent subclasses decode as WamEvent.Default.
        defaultDeserializer { WamEvent.Default.serializer() }
    }

    polymorphic(Mention::class) {
        subclass(AllMention::class, AllMention.serializer())
        subclass(ManagerMention::class, ManagerMention.serializer())
        subclass(TeamMention::class, TeamMention.serializer())

        // Mentions of any other type decode as DefaultMention.
        defaultDeserializer { DefaultMention.serializer() }
    }
}
