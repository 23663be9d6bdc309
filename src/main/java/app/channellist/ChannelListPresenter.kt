/*
 * Presenter for the channel list screen. Each request runs as a coroutine in presenterScope and
 * reports back to the view. Channels are loaded into the adapter model; fetchChannel loads one
 * channel and turns errors into specific view messages. Dependencies come from the application's
 * AppComponent entry point and are resolved lazily on first use.
 */
package app.channellist

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.error.PririRixError
import com.dordavel.channel.desk.android.model.error.RequireMfaError
import com.dordavel.channel.desk.android.model.error.RequireSamlError
import com.dordavel.channel.desk.android.model.error.SessionJwtExpiredError
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import app.channellist.contract.ChannelListAdapterModel
import app.channellist.contract.ChannelsPresenter
import app.channellist.contract.ChannelsView
import app.presenter.ScopedDisposablePresenter
import app.usecase2.AccountRefresher
import usecase.DisconnectAccountSocketUseCase
import usecase.GetChannelUseCase
import app.usecase.GetChannelsRequestUseCase
import io.channel.desk.android.domain.model.Channel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.entrypoint.EntryPoints
import app.di3.AppComponent

class ChannelListPresenter(
    val view: ChannelsView,
    val adapterModel: ChannelListAdapterModel
) :
    ScopedDisposablePresenter(), ChannelsPresenter {
    /**
     * Unlike the other dependencies, this one looks up the entry point itself instead of going
     * through component.
     */
    private val channelStore: DisconnectAccountSocketUseCase by lazy {
        EntryPoints.fromContext(ChannelDeskApplication.application, AppComponent::class.java).channelRepository()
    }
    private val configurator: AccountRefresher by lazy { component.trackingService() }
    private val channelFetcher: GetChannelsRequestUseCase by lazy { component.channelsRequest() }
    private val component: AppComponent by lazy {
        EntryPoints.fromContext(ChannelDeskApplication.application, AppComponent::class.java)
    }
    private val session: GetChannelUseCase by lazy { component.imageLoader() }

    override fun fetchChannels() {
        view.dismissKeyboard()
        // The job comes from renewJob, keyed by the action, and the coroutine runs under it.
        val job = renewJob(Action.FetchChannels)
        presenterScope.launch(job) {
            val result: Result<List<Channel>> = try {
                Result.success(channelFetcher())
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            result.onSuccess { channels ->
                adapterModel.setChannels(channels)
                // The count comes from the list just fetched, not from what the sorted list holds
                // afterwards.
                view.updateChannelCount(channels.size)
            }
            result.onFailure {
                // The view's onRefresh is the failure path; in BaseChannelListActivity it shows
                // the error banner.
                view.onRefresh()
            }
            // Runs after either outcome, but not when the coroutine was cancelled, since the
            // exception leaves the block first.
            view.hideProgress()
        }
    }

    override fun init() {
        presenterScope.launch {
            try {
                // The socket is disconnected only after the account refresh returns normally. If
                // the refresh throws, disconnectSocket is skipped.
                configurator.refreshAccount()
                channelStore.disconnectSocket()
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                // Failures while refreshing the account are ignored.
            }
        }
    }

    override fun fetchChannel(channel: Channel) {
        view.dismissKeyboard()
        val job = renewJob(Action.FetchChannel)
        presenterScope.launch(job) {
            val result: Result<ChannelResponse> = try {
                Result.success(session.getChannel(channel.id))
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            result.onSuccess { channelResponse ->
                view.updateChannel(channelResponse.channel, channelResponse.manager)
            }
            result.onFailure { throwable ->
                if (throwable is CancellationException) {
                    throw throwable
                }
                // ChannelError.newInstance turns the raw throwable into a typed error.
                // Multi-factor, SAML, IP-restriction and expired-session errors each get their own
                // screen. Anything else becomes a toast showing the error's message.
                when (val channelError = ChannelError.newInstance(throwable)) {
                    is RequireMfaError -> {
                        view.showMfaRequiredError()
                    }
                    is RequireSamlError -> {
                        // A SAML error carries the ID of the channel that requires it, and the
                        // view receives that ID.
                        view.showSamlRequiredError(channelError.channelId)
                    }
                    is PririRixError -> {
                        view.showPririRixError()
                    }
                    is SessionJwtExpiredError -> {
                        view.showSessionExpiredError()
                    }
                    else -> {
                        view.showToast(channelError.message)
                    }
                }
            }
            view.hideProgress()
        }
    }
}
