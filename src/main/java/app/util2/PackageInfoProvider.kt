/*
 * Looks up the app's own PackageInfo through the application context, with no extra flags.
 */
package app.util2

import android.content.pm.PackageInfo
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import app.util2.Logger2 as Logger

class PackageInfoProvider {
    companion object {
        fun getPackageInfo2(): PackageInfo? {
            return try {
                val context = ChannelDeskApplication.application
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (ex: Exception) {
                Logger.log(ex.message)
                // 이 경우 버전을 알 수 없음.
                null
            }
        }
    }
}
