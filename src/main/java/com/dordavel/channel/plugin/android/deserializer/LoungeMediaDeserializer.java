/*
 * Gson deserializer that picks a LoungeMedia subtype from the JSON "type" field. "instagram" is
 * parsed into Instagram with a plain Gson; any other value, or a missing field, yields a new empty
 * DummyMedia.
 */
package com.dordavel.channel.plugin.android.deserializer;

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia;
import com.dordavel.channel.plugin.android.model.rest.media.dummy.DummyMedia;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class LoungeMediaDeserializer implements JsonDeserializer<LoungeMedia> {

    /**
     * A bare Gson with no adapters, so parsing Instagram never comes back into this deserializer.
     */
    private Gson gson = new Gson();

    @Override
    public LoungeMedia deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws if the element is not a JSON object, so arrays or primitives fail
        // here rather than falling through to DummyMedia.
        JsonObject jsonObject = json.getAsJsonObject();

        String type = null;
        if (jsonObject != null && jsonObject.has("type")) {
            type = jsonObject.get("type").getAsString();
        }

        // The match is exact and case-sensitive: "Instagram" or "INSTAGRAM" gives DummyMedia.
        if (type != null && type.equals("instagram")) {
            return gson.fromJson(json, Instagram.class);
        } else {
            return new DummyMedia();
        }
    }
}
