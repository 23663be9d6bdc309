/*
 * View callback that maps the app theme onto web view rendering.
 */
package com.dordavel.channel.desk.android.feature.app_info_page

import com.dordavel.channel.desk.android.enumerate.ThemeMode
import base.BaseView2

interface AppInfoPageView: BaseView2 {
    fun applyThemeMode(themeMode: ThemeMode)
}
