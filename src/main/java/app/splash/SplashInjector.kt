/*
 * Injector for the splash activity, whose inject reads nothing and changes nothing.
 */
package app.splash

import com.dordavel.channel.desk.android.feature.splash.SplashActivity

class SplashInjector {
    fun inject(activity: SplashActivity) {
    }
}
