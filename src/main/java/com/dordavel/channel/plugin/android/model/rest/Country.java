/*
 * Describes a country for a calling-code choice, with a flag image URL built from the lowercased
 * country code.
 */
package com.dordavel.channel.plugin.android.model.rest;

import java.util.Locale;

public class Country {
    private String name;
    private String code;
    private Integer callingCode;

    public String getCallingCode() {
        // String.valueOf on a null Integer gives the text "null" instead of throwing.
        return String.valueOf(this.callingCode);
    }

    public String getCode() {
        return code;
    }

    public String getFlagImageUrl() {
        // Locale.ENGLISH keeps lowercasing the same on devices set to other locales.
        return String.format(
            "https://cdn.example/asset/flag/images/%s.png",
            code.toLowerCase(Locale.ENGLISH)
        );
    }

    public String getName() {
        return name;
    }
}
