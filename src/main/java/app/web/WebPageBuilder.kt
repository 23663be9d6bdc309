/*
 * Opens a page in the in-app web view (WebViewActivity): url sets the address, show starts the
 * screen, and putRootFlag starts it as the root screen.
 */
package app.web

import android.app.Activity
import com.dordavel.channel.desk.android.feature.web_view.WebViewActivity
import intentbuilder.BaseIntentBuilder
import navigation.NavigationState

class WebPageBuilder(activity: Activity) :
    BaseIntentBuilder<WebPageBuilder, NavigationState>(activity, WebViewActivity::class.java, NavigationState()) {

    fun url(url: String?): WebPageBuilder {
        model.url = url
        return this
    }

    fun show() = start()

    fun putRootFlag() = withRootFlag().show()
}
