/*
 * Drives the splash screen for a SplashView in three steps: reading the badge count, checking the
 * installed app package against the server, and choosing which channel to open. onSplashComplete
 * and loadInitialData use Rx Singles whose subscriptions are registered with the presenter through
 * addTo, while navigateTo launches coroutines in presenterScope. Success paths end in
 * onAppLaunched, onSplashNext, showUpdateRequired, showLastChannel or showNoticeDialog, and
 * failures end in onError with a ChannelError. The entry points share no state, and nothing in the
 * class enforces the order in which they are called.
 */
package com.dordavel.channel.desk.android.feature.splash

import app.extensions.addTo
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorSingle
import app.splash.usecase.GetBadgeAfterTouchRequestUseCase
import app.splash.usecase.GetPreferenceValuesUseCase
import app.splash.usecase.UpdateMyChannelsRequestUseCase
import app.util2.AppInfo
import auth.appstore.ClearAppStoreAuthTokenUseCase
import buildvariant.BuildVariant
import buildvariant.requireCheckPackageVersion
import app.packages.PackageFetcher
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.response.ChannelListResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import androidx.core.os.LocaleListCompat

/**
 * Splash presenter: refreshes the badge, validates the installed package
 * and picks the channel to open after the splash screen.
 */
class SplashPresenter2(
    private val view: SplashView,
    private val validatePackageUseCase: PackageFetcher,
    private val getBadgeAfterTouchRequestUseCase: GetBadgeAfterTouchRequestUseCase,
    private val getLastChannelIdAndManagerIdUseCase: GetPreferenceValuesUseCase,
    private val updateMyChannelsRequestUseCase: UpdateMyChannelsRequestUseCase,
    private val removeExpiredAuthTokenUseCase: ClearAppStoreAuthTokenUseCase,
    private val buildConfigProvider: BuildVariant
): ScopedDisposablePresenter(), SplashPresenter {
    
    override fun onSplashComplete() {
        // Errors from the badge request become a ChannelError and go to handleBadgeError, so the
        // subscribe lambda only ever receives a successful count.
        getBadgeAfterTouchRequestUseCase.invoke()
            .onErrorSingle { error -> handleBadgeError(error) }
            .subscribe { badgeCount -> handleBadgeSuccess(badgeCount) }
            .addTo(this)
    }

    override fun navigateTo(packageInfo: AppInfo) {
        // Remove stored auth token
        presenterScope.launch {
            // This runs as its own coroutine, so the package check launched below does not wait
            // for the token to be cleared.
            removeExpiredAuthTokenUseCase.clearAuthToken()
        }
        // Validate package
        presenterScope.launch {
            // Only product release builds contact the server; every other variant goes straight to
            // onSplashNext.
            if (!buildConfigProvider.requireCheckPackageVersion) {
                // Skip validation for non-release builds
                view.onSplashNext()
            } else {
                try {
                    // The running app's package name, version name, signature hash and APK hash
                    // are sent together, and the response's needToUpgrade flag picks the next
                    // screen.
                    val response = validatePackageUseCase.fetchPackage(
                        packageId = packageInfo.packageName,
                        version = packageInfo.versionName,
                        signingKey = packageInfo.signatureHash,
                        classesHash = packageInfo.apkHash,
                    )
                    // needToUpgrade may be null, and comparing it with true treats null like
                    // false, so a missing flag lets the user proceed.
                    if (response.needToUpgrade == true) {
                        val latestPackageVersion = response.latestPackageVersion
                        val locale = LocaleListCompat.getDefault().get(0)
                        // locale may be null, and then getReleaseNote receives an empty language
                        // and finds no note.
                        val description = latestPackageVersion.getReleaseNote(locale?.language.orEmpty())
                        view.showUpdateRequired(latestPackageVersion.minCompatibleVersion, description)
                    } else {
                        // Proceed to next step
                        view.onSplashNext()
                    }
                } catch (e: CancellationException) {
                    // Coroutine cancellation is rethrown so that it propagates; otherwise the
                    // generic catch below would report a cancelled job to the view as an error.
                    throw e
                } catch (e: Throwable) {
                    // Any other failure from fetchPackage or from the view calls is wrapped as a
                    // ChannelError, and the splash flow stops at onError.
                    val channelError = ChannelError.newInstance(e)
                    view.onError(channelError)
                }
            }
        }
    }

    override fun loadInitialData() {
        // zip emits only after both requests succeed. The refreshed channel list is discarded, so
        // the refresh only decides when the stored ids are handed on, and a failure in either
        // source ends in handleChannelDataError.
        val myChannelsRequest = updateMyChannelsRequestUseCase.invoke()
        val lastIdsRequest = getLastChannelIdAndManagerIdUseCase.getStoredPair()
        
        // Refresh the channels, then hand on the stored channel and manager ids
        Single.zip(myChannelsRequest, lastIdsRequest, BiFunction { _: ChannelListResponse, preference: Pair<String?, String?> ->
            Pair(preference.first, preference.second)
        })
            .onErrorSingle { error -> handleChannelDataError(error) }
            .subscribe { lastIds -> handleChannelDataSuccess(lastIds) }
            .addTo(this)
    }
    
    // MARK: - Private Helpers
    
    private fun handleBadgeSuccess(count: Int) {
        view.setBadgeCount(count)
        // onAppLaunched follows only a successful badge fetch; after an error only onError runs.
        view.onAppLaunched()
    }
    
    private fun handleBadgeError(error: ChannelError) {
        view.onError(error)
    }
    
    private fun handleChannelDataSuccess(lastIds: Pair<String?, String?>) {
        val (channelId, managerId) = lastIds
        // Both stored ids are needed to reopen the last channel. For example ("a", null) or ("",
        // "") shows the notice dialog instead.
        if (!channelId.isNullOrEmpty() && !managerId.isNullOrEmpty()) {
            view.showLastChannel(channelId, managerId)
        } else {
            view.showNoticeDialog()
        }
    }
    
    private fun handleChannelDataError(error: ChannelError) {
        view.onError(error)
    }
}
