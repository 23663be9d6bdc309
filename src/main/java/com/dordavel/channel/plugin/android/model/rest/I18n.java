/*
 * Holds one text in several languages plus a default, and picks one by locale code. Each language
 * getter falls back to the default text, and get falls back again for unknown or null locales. A
 * result is therefore null only when both the chosen entry and the default are missing.
 */
package com.dordavel.channel.plugin.android.model.rest;

import io.channel.plugin.android.store.SettingsStore;

public class I18n {
    private String text;
    private String en;
    private String ko;
    private String ja;

    private String getEn() {
        return en != null ? en : text;
    }

    private String getJa() {
        return ja != null ? ja : text;
    }

    private String getKo() {
        return ko != null ? ko : text;
    }

    private String getLocaleText(String locale) {
        if (locale == null) return null;

        // Only en, ko and ja are matched. Codes such as en-US or fr give null here and fall
        // through to the default text in get.
        switch (locale) {
            case "en":
                return getEn();
            case "ko":
                return getKo();
            case "ja":
                return getJa();
        }

        return null;
    }

    public String get(String locale) {
        String localeText = getLocaleText(locale);
        if (localeText != null) return localeText;
        return getText();
    }

    public String getText() {
        return this.text;
    }

    public String get() {
        // Uses the language held by SettingsStore at call time, so the result follows later
        // language changes.
        String locale = SettingsStore.get().getLanguage().get().toString();
        return get(locale);
    }
}
