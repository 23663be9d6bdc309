/*
 * Copies the launch extras of AppInfoPageActivity from its intent into the activity: title and
 * url. Required extras are read first (a missing one fails the cast, and ActivityInjector then
 * reports and finishes), optional ones only when their key is present.
 */
package appinfopage

import com.dordavel.channel.desk.android.feature.app_info_page.AppInfoPageActivity

class AppInfoPageInjector {
    private fun readRequiredExtras(activity: AppInfoPageActivity) = with(activity) {
        title = intent.getStringExtra("title") as String
        url = intent.getStringExtra("url") as String
    }

    fun inject(activity: AppInfoPageActivity) {
        readRequiredExtras(activity)
    }
}
