/*
 * View callback receiving the latest version, which may be null.
 */
package com.dordavel.channel.desk.android.feature.app_info

import base.BaseView2

interface AppInfoView: BaseView2 {
    fun showLatestVersion(latestVersion: String?)
}
