/*
 * The base of the view-binding screens that work inside one channel as one manager: a
 * BaseActivity2 that also holds the channel and manager ids. Each screen's injector sets both from
 * the required "channelId" and "managerId" extras before the screen is created; BaseActivity2
 * reads them to open the permission and operator screens for this channel.
 */
package base

import androidx.viewbinding.ViewBinding
import app.activity.base.BaseActivity2

abstract class BaseBindingActivity<T : ViewBinding> : BaseActivity2<T>() {

    lateinit var channelId: String

    lateinit var managerId: String
}
