/*
 * Looks up the plug-in's strings, colours and dimensions. A string key is the name of a string
 * resource, found at runtime in the given context or the plug-in's application context, in the
 * context's own locale or in a given Language; a key that names no resource is returned as it is.
 */
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;

import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.open.option.Language;

import java.util.Locale;

public class ResUtils {

    public static String getString(String key) {
        return getString(ChannelIO.getAppContext(), key);
    }

    public static String getString(Context context, String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }

    /**
     * The same key read in the given language, whatever the context's own locale is.
     */
    public static String getString(Context context, Language language, String key) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language.toString()));
        return getString(context.createConfigurationContext(configuration), key);
    }

    public static String getUnknown() {
        return getString("unknown");
    }

    public static String getUnknown(Context context) {
        return getString(context, "unknown");
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(ChannelIO.getAppContext(), colorId);
    }

    /**
     * Resolved against the given context, so a day or night theme of that context picks the value.
     */
    public static int getThemedColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static ColorStateList getThemedStateColorList(Context context, int colorId) {
        return ContextCompat.getColorStateList(context, colorId);
    }

    public static int getDimen(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
