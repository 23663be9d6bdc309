/*
 * Contract for the app info screen; init supplies its version data.
 */
package com.dordavel.channel.desk.android.feature.app_info

import base.Releasable

interface AppInfoPresenter: Releasable {
    fun init()
}
