/*
 * Helpers for formatting phone numbers, reading and writing JSON, and converting loosely typed
 * numbers. Every JSON call goes through one mapper that is built on first use and kept in a static
 * field, so all callers share the same registered deserializers, adapter factories, number policy
 * and lenient setting. The two phone helpers both call phoneUtil.P with the region "ZZ" and turn
 * any exception into a fallback result instead of throwing. parseLong and parseNumber accept
 * values of unknown type and return null when no clean number fits.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dordavel.channel.plugin.android.deserializer.LoungeMediaDeserializer;
import com.dordavel.channel.plugin.android.deserializer.MessageDeserializer;
import com.dordavel.channel.plugin.android.deserializer.NestedMessageDeserializer;
import com.dordavel.channel.plugin.android.deserializer.TranslationRepoDeserializer;
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia;
import com.dordavel.channel.plugin.android.model.repo.TranslationRepo;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import io.channel.plugin.android.deserializer.AppCommandRuntimeTypeAdapterFactory;
import io.channel.plugin.android.deserializer.EnumTypeAdapterFactory;
import io.channel.plugin.android.model.api.NestedMessage;

import java.lang.reflect.Type;

import com.annimon.stream.Optional;

import kotlin.Triple;

public class ParseUtils {

  /**
   * Null until getCustomGson first runs; after that the same instance is returned on every call.
   */
  private static Gson gson;

  /**
   * Uses national format only when j() holds and the parsed number's c() equals the calling code
   * of the SIM's country; otherwise it uses international format. Any exception, for example from
   * a null context or input that cannot be handled, returns raw unchanged.
   */
  public static String formatPhoneNumber(Context context, String raw) {
    try {
      PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
      // The filter drops 0, which getCountryCodeForRegion returns for a region it does not know.
      // An unknown or missing SIM country therefore leaves osCountryCode null, and only the
      // international branch can be taken.
      Integer osCountryCode = Optional.ofNullable(context.getSystemService(Context.TELEPHONY_SERVICE))
          .map(service -> (TelephonyManager) service)
          .map(TelephonyManager::getSimCountryIso)
          .map(String::toUpperCase)
          .map(phoneUtil::getCountryCodeForRegion)
          .filter(it -> it != 0)
          .orElse(null);
      Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(raw, "ZZ");
      if (phoneNumber.hasCountryCode() && osCountryCode != null
          && phoneNumber.getCountryCode() == osCountryCode) {
        return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
      } else {
        return phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
      }
    } catch (Exception e) {
      return raw;
    }
  }

  /**
   * Registers the four per-class deserializers and four adapter factories once, then lenient
   * parsing and the LONG_OR_DOUBLE number policy. Because the result is cached, any change here
   * affects every parseJson and toJson caller.
   */
  public static Gson getCustomGson() {
    if (gson == null) {
      GsonBuilder gsonBuilder = new GsonBuilder();
      gsonBuilder.registerTypeAdapter(Message.class, new MessageDeserializer());
      gsonBuilder.registerTypeAdapter(NestedMessage.class, new NestedMessageDeserializer());
      gsonBuilder.registerTypeAdapter(TranslationRepo.class, new TranslationRepoDeserializer());
      gsonBuilder.registerTypeAdapter(LoungeMedia.class, new LoungeMediaDeserializer());
      gsonBuilder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
      gsonBuilder.registerTypeAdapterFactory(AppCommandRuntimeTypeAdapterFactory.createActionAdapterFactory());
      gsonBuilder.registerTypeAdapterFactory(AppCommandRuntimeTypeAdapterFactory.createTriggerAdapterFactory());
      gsonBuilder.registerTypeAdapterFactory(AppCommandRuntimeTypeAdapterFactory.createWamEventAdapterFactory());
      gsonBuilder.setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE);
      gsonBuilder.setLenient();
      gson = gsonBuilder.create();
    }
    return gson;
  }

  /**
   * Returns null both when the JSON holds a null value and when parsing throws. In the second case
   * only the exception message is logged, so callers cannot tell the two cases apart.
   */
  public static <T> T parseJson(String jsonString, Class<T> clazz) {
    T object = null;
    try {
      object = getCustomGson().fromJson(jsonString, clazz);
    } catch (Exception exception) {
      L.e(exception.getMessage());
    }
    return object;
  }

  /**
   * A Long is returned as is, and any other object is converted through its toString. For example
   * "12" gives 12, "12.000" gives 12, "12.5" gives null and "1.2.3" gives null. A Double 1e20
   * prints as "1.0E20", and the 'E' in its fraction part makes the result null.
   */
  public static Long parseLong(Object object) {
    if (object == null) {
      return null;

    } else if (object instanceof Long) {
      return (Long) object;

    } else {
      try {
        // The dot is escaped because split takes a regex. The parts are the integer digits and the
        // fraction digits.
        String[] strings = object.toString().split("\\.");
        if (strings.length == 1) {
          return Long.valueOf(strings[0]);

        } else if (strings.length == 2) {
          // The fraction is accepted only if every digit is zero, so no nonzero part is thrown
          // away. Long.valueOf on strings[0] can still throw on overflow, which the catch turns
          // into null.
          for (int i = 0 ; i < strings[1].length() ; i++) {
            if (strings[1].charAt(i) != '0') {
              return null;
            }
          }
          return Long.valueOf(strings[0]);
        }
      } catch (Exception ignore) {
      }
    }
    return null;
  }

  /**
   * Returns a Triple of the number's region, its country code and its national format. Any
   * exception gives null, so callers must check for null before reading the parts.
   */
  public static Triple<String, Integer, String> parseMobileNumber(String rawPhoneNumber) {
    try{
      PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
      Phonenumber.PhoneNumber phoneNumberProto = phoneNumberUtil.parse(rawPhoneNumber, "ZZ");
      String region = phoneNumberUtil.getRegionCodeForNumber(phoneNumberProto);
      Integer countryCode = phoneNumberProto.getCountryCode();
      String formattedNumber = phoneNumberUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
      return new Triple<>(region, countryCode, formattedNumber);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Tries int first and then double. "42" gives Integer 42, "4.2" gives Double 4.2, "3000000000"
   * overflows int and gives Double 3.0E9, and "abc" or null gives null.
   */
  public static Object parseNumber(String numberString) {
    if (numberString != null) {
      try {
        return Integer.parseInt(numberString);
      } catch (Exception ignore) {
        try {
          return Double.parseDouble(numberString);
        } catch (Exception innerIgnore) {
        }
      }
    }
    return null;
  }

  public static String toJson(Object object) {
    return getCustomGson().toJson(object);
  }

  /**
   * Same contract as the Class overload. Use this one for generic targets whose type arguments a
   * Class cannot carry.
   */
  public static <T> T parseJson(String jsonString, Type type) {
    T object = null;
    try {
      object = getCustomGson().fromJson(jsonString, type);
    } catch (Exception exception) {
      L.e(exception.getMessage());
    }
    return object;
  }
}
