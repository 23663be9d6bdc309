/*
 * Whenever the channel-type stream for a channel emits, this use case reloads the data the main
 * screen needs and emits one InitMainResult per round. Each round starts many independent
 * repository fetches in parallel. At the same time it fetches the channel and its feature-flag
 * keys, which are the only values that go into the result. Because of mapLatest, a new emission
 * cancels the unfinished round before the next one starts. flowOn moves all of this work onto the
 * IO dispatcher.
 */
package app.usecase2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import com.dordavel.channel.desk.android.model.etc.FirebaseTrackingError
import io.channel.desk.android.domain.enumerate.Feature
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import repository.BillSettingRepository
import repository.ChannelRepository
import repository.ChatStateRepository
import repository.FeatureFlagRepository
import repository.FeatureRepository
import repository.MediumRepository
import repository.ManagerRepository
import repository.OnlineRepository
import repository.OperatorStatusRepository
import repository.RoleRepository
import repository.TeamRepository
import repository.TranslationRepository
import repository.TutorialRepository
import repository.UserTagRepository

class InitMainUseCase(
    private val socketRepository: ChatStateRepository,
    private val channelRepository: ChannelRepository,
    private val managerRepository: ManagerRepository,
    private val userTagRepository: UserTagRepository,
    private val teamRepository: TeamRepository,
    private val tutorialRepository: TutorialRepository,
    private val roleRepository: RoleRepository,
    private val billSettingRepository: BillSettingRepository,
    private val zalviLixRepository: FeatureRepository,
    private val featureFlagRepository: FeatureFlagRepository,
    private val operatorStatusRepository: OperatorStatusRepository,
    private val mediumRepository: MediumRepository,
    private val onlineRepository: OnlineRepository,
    private val translationRepository: TranslationRepository,
) {

    /**
     * The returned flow is cold, so nothing is fetched until it is collected, and each collector
     * triggers its own rounds.
     */
    fun execute(channelId: String): Flow<InitMainResult> {
        return socketRepository
            .observeChannelTypes(channelId)
            .mapLatest {
                // coroutineScope returns only after every launched child has finished, so each
                // result waits for all fetches. An uncaught failure in any child cancels its
                // siblings and is rethrown into the flow, which ends it.
                coroutineScope {

                    launch {
                        // Failures are ignored, cancellation still propagates
                        try {
                            userTagRepository.getUserTags2(channelId)
                        } catch (e: CancellationException) {
                            // On the JVM, kotlinx's CancellationException is an alias of this
                            // class, so rethrowing it lets a mapLatest cancellation still stop the
                            // round.
                            throw e
                        } catch (e: Throwable) {
                        }
                    }
                    launch { teamRepository.getTeams(channelId, 500) }
                    launch {
                        // Fetches manager pages one after another, 500 per request, following the
                        // cursor until a page has no next. For example, 1200 managers would take
                        // three requests.
                        var next: String? = null
                        do {
                            val page = managerRepository.getManagers(channelId, 500, next)
                            next = page.next
                        } while (next != null)
                    }
                    launch { roleRepository.fetchRoles(channelId) }
                    launch { billSettingRepository.fetchBillSetting(channelId) }
                    // Usage limits are requested once per feature, so MU, Manager and Operator
                    // each get their own concurrent call.
                    launch { zalviLixRepository.getZalviLixLimit(channelId, Feature.MU) }
                    launch { zalviLixRepository.getZalviLixLimit(channelId, Feature.Manager) }
                    launch { zalviLixRepository.getZalviLixLimit(channelId, Feature.Operator) }
                    launch { zalviLixRepository.getFeatureAvailabilities(channelId, null) }
                    launch { operatorStatusRepository.refreshOperatorStatuses() }
                    launch { mediumRepository.refreshMediaMap(channelId) }
                    launch { onlineRepository.getOnlines(channelId, personType = "manager", refresh = true) }
                    launch { mediumRepository.fetchMediaList(channelId, "userChat") }
                    launch {
                        // Failures are ignored, cancellation still propagates
                        try {
                            translationRepository.trimTranslations(maxCount = 1000)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                        }
                    }

                    // Started with async so the channel request overlaps the launched fetches
                    // instead of waiting for them.
                    val channelResponseValue = async { channelRepository.fetchChannel(channelId) }

                    val deferredFeatureFlagKeys = async {
                        // Wrapping the call in a Result keeps a feature-flag failure from
                        // cancelling the scope. Only cancellation escapes.
                        val result: Result<List<FeatureFlagKey>> = try {
                            Result.success(featureFlagRepository.getFeatureFlagKeys(channelId))
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                        // onFailure reports the error to Crashlytics and returns the same Result,
                        // which becomes the value of this async.
                        result.onFailure {
                            FirebaseCrashlytics.getInstance().recordException(
                                FirebaseTrackingError(
                                    FirebaseTrackingError.Type.FeatureFlag,
                                    it
                                )
                            )
                        }
                    }

                    val channel = channelResponseValue.await().channel
                    // A second await on an already completed Deferred returns the same response
                    // and does not fetch again.
                    val manager = channelResponseValue.await().manager
                    // If fetching the flags failed, the result carries an empty list of keys.
                    val featureFlagKeys = deferredFeatureFlagKeys.await().getOrDefault(listOf())

                    // The check is an explicit comparison with false, so a null flag skips the
                    // tutorial call. The call runs after both awaits, and its return value is not
                    // used.
                    if (channel.baseTutorialCompleted == false) {
                        tutorialRepository.getTutorialStep(channelId, TutorialType.Base, TutorialStepType.DownloadMobileApp)
                    }

                    InitMainResult(
                        channel = channel,
                        manager = manager,
                        featureFlagKeys = featureFlagKeys
                    )
                }
            }
            .flowOn(Dispatchers.IO)
    }
}
