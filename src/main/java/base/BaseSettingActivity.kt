/*
 * The base of the view-binding settings screens: a BaseActivity2 whose navigation bar is shown
 * with the screen as its action listener, so back and exit work as on every other screen; the
 * screen sets its title and icon on navigation.
 */
package base

import androidx.viewbinding.ViewBinding
import app.activity.base.BaseActivity2
import com.dordavel.channel.desk.android.custom.view.navigation.CHNavigation

abstract class BaseSettingActivity<T : ViewBinding> : BaseActivity2<T>() {

    @get:JvmName("getSettingNavigation")
    val navigation: CHNavigation by lazy { showScreen(this) }
}
