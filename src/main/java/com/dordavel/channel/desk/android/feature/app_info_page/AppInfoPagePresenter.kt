/*
 * Contract for the web page screen; init applies the theme.
 */
package com.dordavel.channel.desk.android.feature.app_info_page

import base.Releasable

interface AppInfoPagePresenter: Releasable {
    fun init()
}
