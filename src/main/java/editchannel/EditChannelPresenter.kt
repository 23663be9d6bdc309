/*
 * Saves one edited channel field. updateInfo reads the channel, rebuilds its information map with
 * the new value and sends it. It then closes the view with RESULT_OK or shows the error. The two
 * use cases both come lazily from one AppComponent, which is built on first access, so nothing is
 * resolved until an update actually runs.
 */
package editchannel

import android.app.Activity
import app.channel.GetChannelUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.di3.AppComponent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.entrypoint.EntryPoints
import profileedit.ProfileEditConfig
import usecase.channel.UpdateChannelUseCase

internal class EditChannelPresenter(
    private val view: EditChannelView,
    private val channelId: String?
) : ProfileEditConfig(), UpdateChannelView {

    private val repository by lazy { createRepository() }
    private val channelRepository by lazy { createChannelRepository() }
    private val channelApi by lazy { createChannelApi() }

    override fun updateInfo(key: String?, value: String?) {
        // Returns without doing anything when there is no channel id or key, or while
        // isBound(Action.UpdateChannel) is true.
        if (channelId == null || key == null || isBound(Action.UpdateChannel)) return
        view.dismissKeyboard()

        presenterScope.launch {
            runCatching {
                val channel = channelRepository(channelId)
                // All three information fields are sent every time. For example, key "phoneNumber"
                // with value "123" sends the current domain and homepageUrl unchanged next to the
                // new number. Any other key is added as a fourth entry.
                val params = mutableMapOf<String, String?>(
                    "domain" to channel.domain,
                    "homepageUrl" to channel.homepageUrl,
                    "phoneNumber" to channel.phoneNumber
                )
                params[key] = value
                // Fields without a value are left out of the request.
                channelApi(channelId, "information", params.entries.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
            }.onSuccess {
                view.finish(Activity.RESULT_OK)
            }.onFailure { e ->
                if (e is CancellationException) {
                    throw e
                } else {
                    view.showChannelError(ChannelError.newInstance(e))
                }
            }
            // Runs after success and after a shown error alike.
            view.hideProgress()
        }
    }

    private fun createRepository(): AppComponent {
        return EntryPoints.fromContext(ChannelDeskApplication.application, AppComponent::class.java)
    }

    private fun createChannelRepository(): GetChannelUseCase {
        return repository.pushService()
    }

    private fun createChannelApi(): UpdateChannelUseCase {
        return repository.uploadService()
    }
}
