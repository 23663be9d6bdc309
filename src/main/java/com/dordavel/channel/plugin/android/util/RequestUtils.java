/*
 * Collects key-value pairs in a HashMap and serializes them into a JSON request body. A builder
 * must come from one of the form factories, because set and create throw when the map was never
 * created.
 */
package com.dordavel.channel.plugin.android.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class RequestUtils {

  /**
   * Null in an instance made with plain new; only form() sets it.
   */
  HashMap<String, Object> map;
  /**
   * Its own mapper with null serialization, separate from the shared ParseUtils one.
   */
  private Gson gson;

  public static RequestUtils form() {
    RequestUtils builder = new RequestUtils();
    builder.map = new HashMap<>();
    return builder;
  }

  public static RequestUtils form(Map<String, Object> form) {
    return form(form, false);
  }

  /**
   * Skips entries with a null key, and skips null values unless includeNull is true. For {a:1,
   * b:null}, false gives {"a":1} and true gives {"a":1,"b":null}. A null form gives an empty
   * builder.
   */
  public static RequestUtils form(Map<String, Object> form, boolean includeNull) {
    RequestUtils builder = RequestUtils.form();
    if (form != null) {
      for (Map.Entry<String, Object> entry : form.entrySet()) {
        if (entry.getKey() != null && (includeNull || entry.getValue() != null)) {
          builder.set(entry.getKey(), entry.getValue());
        }
      }
    }

    return builder;
  }

  /**
   * serializeNulls keeps keys whose value is null as JSON null instead of dropping them.
   */
  private Gson getGson() {
    if (gson == null) {
      gson = new GsonBuilder()
          .serializeNulls()
          .create();
    }
    return gson;
  }

  /**
   * Key order in the output follows the HashMap and is not guaranteed.
   */
  public RequestBody create() {
    if (map == null) {
      throw new NullPointerException("You must call 'form' first");
    }

    return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGson().toJson(map));
  }

  /**
   * A repeated key replaces the earlier value.
   */
  public RequestUtils set(String key, Object value) {
    if (map == null) {
      throw new NullPointerException("You must call 'form' first");
    }

    map.put(key, value);
    return this;
  }

  public int size() {
    return map == null ? 0 : map.size();
  }
}
