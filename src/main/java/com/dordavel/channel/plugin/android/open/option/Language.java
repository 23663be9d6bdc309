/*
 * Maps the supported UI languages to their two-letter codes; toString returns the code itself.
 */
package com.dordavel.channel.plugin.android.open.option;

public enum Language {
    KOREAN("ko"),
    JAPANESE("ja"),
    ENGLISH("en");

    final String string;

    Language(String string) {
        this.string = string;
    }

    /**
     * Only the exact strings "ja" and "ko" are recognised. Null, "en", "JA" or anything else falls
     * back to ENGLISH.
     */
    public static Language fromString(String string) {
        if (string != null) {
            if (string.equals("ja")) return JAPANESE;
            else if (string.equals("ko")) return KOREAN;
        }

        return ENGLISH;
    }

    @Override
    public String toString() {
        return this.string;
    }
}
