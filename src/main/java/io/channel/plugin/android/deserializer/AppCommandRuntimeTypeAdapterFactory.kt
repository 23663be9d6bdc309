/*
 * Builds Gson factories that choose a concrete subclass of Action, Trigger or WamEvent from the
 * JSON "type" field. Each label maps to one registered subtype. Every call returns a new factory,
 * which callers register on a GsonBuilder, as ButtonListDeserializer does for Action.
 */
package io.channel.plugin.android.deserializer

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.model.WamEvent

internal object AppCommandRuntimeTypeAdapterFactory {
    @JvmStatic
    fun createActionAdapterFactory(): RuntimeTypeAdapterFactory<Action> {
        // A "type" value must match a registered label exactly. An object with an unknown label
        // cannot be resolved to a subtype.
        return RuntimeTypeAdapterFactory
            .of(Action::class.java, "type", true)
            .registerSubtype(Action.Command::class.java, "command")
            .registerSubtype(Action.Wam::class.java, "wam")
            .registerSubtype(Action.Web::class.java, "web")
    }

    @JvmStatic
    fun createTriggerAdapterFactory(): RuntimeTypeAdapterFactory<Trigger> {
        return RuntimeTypeAdapterFactory
            .of(Trigger::class.java, "type", true)
            .registerSubtype(Trigger.Wam::class.java, "wam")
            .registerSubtype(Trigger.Message::class.java, "message")
            .registerSubtype(Trigger.Manual::class.java, "manual")
    }

    @JvmStatic
    fun createWamEventAdapterFactory(): RuntimeTypeAdapterFactory<WamEvent> {
        // Besides "command", WamEvent also accepts "close" and "onAuthTokenUpdated" labels.
        return RuntimeTypeAdapterFactory
            .of(WamEvent::class.java, "type", true)
            .registerSubtype(WamEvent.Command::class.java, "command")
            .registerSubtype(WamEvent.Close::class.java, "close")
            .registerSubtype(WamEvent.AuthTokenUpdated::class.java, "onAuthTokenUpdated")
    }
}
