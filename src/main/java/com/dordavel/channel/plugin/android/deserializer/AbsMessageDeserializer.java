/*
 * Base for Gson deserializers of message types. Each subclass gets its own Gson, built once in the
 * constructor, with an enum adapter factory and a form polymorphic factory registered. Untyped
 * JSON numbers are read as Long when integral and otherwise as Double.
 */
package com.dordavel.channel.plugin.android.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.ToNumberPolicy;
import io.channel.plugin.android.deserializer.EnumTypeAdapterFactory;
import io.channel.plugin.android.deserializer.FormPolymorphicDeserializer;

public abstract class AbsMessageDeserializer<T> implements JsonDeserializer<T> {
    protected final Gson gson;

    public AbsMessageDeserializer() {
        gson = new GsonBuilder()
                .registerTypeAdapterFactory(new EnumTypeAdapterFactory())
                .registerTypeAdapterFactory(FormPolymorphicDeserializer.create())
                .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                .create();
    }
}
