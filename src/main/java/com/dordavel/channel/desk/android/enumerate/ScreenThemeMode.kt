/*
 * Theme mode choice that resolves to a background color and to whether the dark theme applies;
 * Normal follows the system setting.
 */
package com.dordavel.channel.desk.android.enumerate

import android.content.Context
import android.content.res.Configuration
import app.resources.PaletteColors
import app.util2.ResUtils2 as LocalizedStrings

enum class ScreenThemeMode {
  Normal,
  Dark,
  Light;

  fun getBackgroundColor(context: Context): Int {
    return when(this) {
      Dark -> LocalizedStrings.getColorFromContext(context, PaletteColors.darkBackground)
      Light -> LocalizedStrings.getColorFromContext(context, PaletteColors.lightBackground)
      else -> LocalizedStrings.getColorFromContext(context, PaletteColors.defaultBackground)
    }
  }

  fun useDarkTheme(context: Context): Boolean {
    return when(this) {
      Dark -> true
      Light -> false
      else -> {
        // Normal masks the night bits of the current configuration's uiMode; only
        // UI_MODE_NIGHT_YES yields true, so both NIGHT_NO and an undefined mode give false.
        when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
          Configuration.UI_MODE_NIGHT_YES -> true
          else -> false
        }
      }
    }
  }
}
