/*
 * Turns a selected channel id into a shared stream of channel and manager ids, reporting loading,
 * success and failure on the side. A new id waits until that channel's socket reports connected,
 * then loads the main data and account together, refreshes Datadog, and emits one result. The
 * result is shared with a replay of one, so the await and lookup methods read the latest value.
 * Errors end the chain, mark the state failed and go to an error stream. Call setChannelId to
 * start the work, and release to cancel it.
 */
package com.dordavel.channel.desk.android.feature.main2

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.GlobalDatadogTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.model.entity.nameDesc.name
import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import com.dordavel.channel.desk.android.model.error.SessionJwtExpiredError
import app.error.Event2
import io.channel.desk.android.domain.model.Manager
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import app.usecase2.AccountFetcher
import app.usecase2.ConnectChannelSocketUseCase
import app.usecase2.GetManagerIdByChannelIdUseCase
import app.usecase2.InitMainUseCase
import retrofit2.HttpException
import usecase.GetChannelUseCase

class MainViewModelDelegateImpl(
    private val context: Context,
    private val getChannelRequestUseCase: GetChannelUseCase,
    private val getManagerIdByChannelIdUseCase: GetManagerIdByChannelIdUseCase,
    private val touchUseCase: AccountFetcher,
    private val initMainUseCase: InitMainUseCase,
    private val connectChannelSocketUseCase: ConnectChannelSocketUseCase
) : MainViewModelContract {
    /**
     * This scope runs the shared upstream and is owned here; release cancels it, which ends the
     * sharing for every collector.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Stays null until setChannelId is called, and filterNotNull keeps that first null out of the
     * chain.
     */
    private val channelIdState = MutableStateFlow<String?>(null)
    /**
     * Starts as Failed and is handed to the sharing policy, so that policy sees every Loading,
     * Success and Failed change.
     */
    private val infoState = MutableStateFlow(LoadState2.Failed)
    /**
     * With a replay of one and DROP_OLDEST, tryEmit never fails for lack of room, and a late
     * collector still gets the most recent error.
     */
    private val errorEmitter = MutableSharedFlow<Event2<Throwable>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * flatMapLatest cancels a load still running when a newer connected id arrives, so only the
     * latest channel can set Success.
     */
    private val channelInfoSharedFlow: SharedFlow<ChannelIdState> =
        channelIdState
            .filterNotNull()
            .onEach { infoState.value = LoadState2.Loading }
            .manageSocketConnectivity()
            .flatMapLatest { channelId ->
                initMainUseCase.execute(channelId)
                    .combine(flowOf(touchUseCase.fetchAccount())) { mainModel, touchModel ->
                        val channelInfo = mainModel.channel
                        val managerInfo = mainModel.manager
                        val featureFlagKeys = mainModel.featureFlagKeys
                        val accountInfo = touchModel.account

                        // This runs on every combined result, so Datadog user info is refreshed
                        // each time the channel changes or the socket reconnects.
                        initDatadog(featureFlagKeys, channelInfo.id, accountInfo?.id ?: "", managerInfo)

                        ChannelIdState(channelInfo.id, managerInfo.id)
                    }
            }
            .onEach { infoState.value = LoadState2.Success }
            .catch { error ->
                error.printStackTrace()
                // Network, HTTP and expired-session errors are expected and only change the state;
                // any other error is also sent to RUM and Crashlytics.
                if (error !is SocketException &&
                    error !is SocketTimeoutException &&
                    error !is SSLHandshakeException &&
                    error !is UnknownHostException &&
                    error !is HttpException &&
                    error !is SessionJwtExpiredError
                ) {
                    GlobalRumMonitor.get().addError("MainViewModelDelegateImpl", RumErrorSource.REPORT, error, emptyMap())
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
                // catch emits nothing, so collectors get no value for the failed id, and the chain
                // ends here after an error.
                infoState.value = LoadState2.Failed
                errorEmitter.tryEmit(Event2(error))
            }
            .distinctUntilChanged()
            .shareIn(
                scope,
                AutoRefreshingSharingStarted(infoState),
                replay = 1
            )

    /**
     * Emits nothing until both flows have a value. For example, if "b" is set while "a" is still
     * replayed, this is true until "b" is emitted.
     */
    private val isLoadingChannelInfoFlow: Flow<Boolean> =
        channelIdState
            .combine(channelInfoSharedFlow) { channelId, actionType ->
                channelId != actionType.channelId
            }

    private val errorFlow: Flow<Event2<Throwable>> = errorEmitter

    override fun observeManagerState(): SharedFlow<ChannelIdState> = channelInfoSharedFlow

    override fun observeThrowables(): Flow<Event2<Throwable>> = errorFlow

    override fun observeUpgradeNeeded(): Flow<Boolean> = isLoadingChannelInfoFlow

    override fun openChannel(channelId: String) {
        channelIdState.value = channelId
    }

    /**
     * Returns the replayed value at once if there is one, even if a newer channel id has been set
     * since.
     */
    override suspend fun fetchDataState(): ChannelIdState =
        channelInfoSharedFlow.first()

    override suspend fun fetchCurrentChannelId(): String =
        channelInfoSharedFlow.first().channelId

    /**
     * Uses the replayed value if it matches. If another channel is now requested, it returns null.
     * Otherwise it waits for the matching emission, or returns null when the load fails.
     */
    override suspend fun fetchManagerId(channelId: String): String? {
        val replay = channelInfoSharedFlow.replayCache.firstOrNull()

        if (replay?.channelId == channelId) {
            return replay.managerId
        }
        // A channel that is no longer requested will never be emitted, so waiting for it would
        // suspend forever.
        if (channelIdState.value != channelId) {
            return null
        }
        // A failed load emits nothing, so the wait also ends at the next Failed after a load starts.
        return merge(
            channelInfoSharedFlow.filter { it.channelId == channelId },
            infoState.dropWhile { it == LoadState2.Failed }.filter { it == LoadState2.Failed }.map { null }
        ).first()?.managerId
    }

    override fun release() {
        scope.cancel()
    }

    // Passes a channel id on only while the socket for that channel reports it is connected.
    private fun Flow<String>.manageSocketConnectivity(): Flow<String> =
        channelFlow {
            // collectLatest drops the previous channel's socket collection when a new id arrives.
            // Each connected true sends the id again, which starts a fresh load downstream.
            collectLatest { channelId ->
                val managerId = getManagerIdByChannelIdUseCase(channelId)
                    ?: getChannelRequestUseCase.getChannel(channelId).manager.id

                connectChannelSocketUseCase(channelId, managerId)
                    .collect { connected ->
                        if (connected) send(channelId)
                    }
            }
        }

    // Datadog runs only when a sampling feature flag is set; without one a running instance is stopped.
    private fun initDatadog(
        featureFlagKeys: List<FeatureFlagKey>,
        channelId: String,
        accountId: String,
        manager: Manager
    ) {
        // The highest flag wins. For example, flags for both 20 and 10 give a rate of 20.
        val sampleRate: Float? = when {
            featureFlagKeys.contains(FeatureFlagKey.AndroidDatadogSampling100) -> 100F
            featureFlagKeys.contains(FeatureFlagKey.AndroidDatadogSampling20) -> 20F
            featureFlagKeys.contains(FeatureFlagKey.AndroidDatadogSampling10) -> 10F
            else -> null
        }

        if (sampleRate == null) {
            if (Datadog.isInitialized()) Datadog.stopInstance()
            return
        }

        // The configuration and sample rate are applied only on first setup. A later, different
        // rate takes effect only after a call with no flag stops the instance.
        if (!Datadog.isInitialized()) {
            val config = Configuration.Builder(
                "YOUR_DATADOG_CLIENT_TOKEN",
                "product",
                "product"
            )
                .useSite(DatadogSite.US1)
                .setFirstPartyHosts(
                    listOf(
                        "https://api.service.example/",
                        "https://app-store-api.service.example/",
                        "https://front-api.service.example/",
                        "https://media.service.example/"
                    )
                        .map { URL(it).host }
                )
                .build()
            // Tracking consent is granted at setup, so data collection starts as soon as Datadog
            // is initialized.
            Datadog.initialize(context, config, TrackingConsent.GRANTED)

            Trace.enable(TraceConfiguration.Builder().build())
            GlobalDatadogTracer.registerIfAbsent(
                AndroidTracer.Builder().setBundleWithRumEnabled(true).setSampleRate(sampleRate.toDouble()).build()
            )

            Rum.enable(
                RumConfiguration.Builder("YOUR_DATADOG_RUM_APPLICATION_ID")
                    .setSessionSampleRate(sampleRate)
                    .build()
            )
        }

        // This runs whether or not setup ran above, so a running instance still gets the current
        // manager and channel.
        Datadog.setUserInfo(
            manager.id,
            manager.name,
            manager.email,
            mapOf(
                "channelId" to channelId,
                "accountId" to accountId
            )
        )
    }
}
