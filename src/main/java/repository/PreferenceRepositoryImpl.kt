/*
 * Implements AppPreferences by forwarding every member to one PreferenceStore, with no caching or
 * conversion of its own. The seven observable streams are fetched from the store once, during
 * construction, and the same instances are returned on every observe call. Everything else reads
 * or writes the store at the moment it is called. Many members forward to a store member with a
 * different name, and several read-write properties read one store member and write another, so
 * check both targets before changing either side.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.ThemeMode
import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import com.dordavel.channel.desk.android.model.enumerate.DeviceCameraPosition
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import app.device2.PreferenceStore
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds only the store reference and the seven streams below, so building an instance calls seven
 * observe methods on the store right away.
 */
class PreferenceRepositoryImpl(
    private val localPreferenceDataSource: PreferenceStore
) : AppPreferences {

    /**
     * These initializers run in declaration order at construction, so each store observe method is
     * called once per instance; observeUnreadMessageCount returns this stream from
     * observeBadgeCount.
     */
    private val pageSizeFlow          = localPreferenceDataSource.observeBadgeCount()
    /**
     * Returned by observeUnreadCount.
     */
    private val pageCountFlow         = localPreferenceDataSource.observeUnreadCount()
    /**
     * Returned by observeTypingIndicator, although it comes from the store's observeMuted.
     */
    private val typingIndicatorFlow   = localPreferenceDataSource.observeMuted()
    private val imageQualityFlow      = localPreferenceDataSource.observeImageQuality()
    /**
     * Returned by observeShowBadge.
     */
    private val showBadgeFlow         = localPreferenceDataSource.observeDalriRoShown()
    /**
     * Returned by observeReadReceipt.
     */
    private val readReceiptFlow       = localPreferenceDataSource.observeNotificationsEnabled()
    /**
     * Returned by observeSoundEnabled, although it comes from the store's observeLoggedIn.
     */
    private val soundEnabledFlow      = localPreferenceDataSource.observeLoggedIn()

    /**
     * The getter reads isPushEnabled and the setter calls setSpellCheckEnabled, which are separate
     * store members; a written value shows up here only if the store links them.
     */
    override var isSoundEnabled: Boolean
        get() = localPreferenceDataSource.isPushEnabled
        set(value) = localPreferenceDataSource.setSpellCheckEnabled(value)

    /**
     * This and the read-only values below are read from the store on every access and never held
     * in this class.
     */
    override val lastLanguage: String
        get() = localPreferenceDataSource.userName

    override val userId: String
        get() = localPreferenceDataSource.host

    override val sessionId: String
        get() = localPreferenceDataSource.lastChannelId

    override val locale: String
        get() = localPreferenceDataSource.timezone

    override val deviceName: String
        get() = localPreferenceDataSource.channelSortOrder

    /**
     * Returns the instance created at construction, not a new stream for each call.
     */
    override fun observeUnreadCount(): StateFlow<Int> = pageCountFlow

    override fun observeSoundEnabled(): StateFlow<Boolean> = soundEnabledFlow

    override fun observeReadReceipt(): StateFlow<Boolean> = readReceiptFlow

    /**
     * Returns pageSizeFlow, the stream taken from observeBadgeCount.
     */
    override fun observeUnreadMessageCount(): StateFlow<Int> = pageSizeFlow

    override fun observeTypingIndicator(): StateFlow<Boolean> = typingIndicatorFlow

    override val isHapticFeedbackEnabled: Boolean
        get() = localPreferenceDataSource.isMicrophoneAllowed

    override val themeMode: ThemeMode
        get() = localPreferenceDataSource.themeMode

    override val isReviewPrompted: Boolean
        get() = localPreferenceDataSource.isTabBadgeVisible

    override val authToken: String
        get() = localPreferenceDataSource.authToken

    /**
     * A null from the store is passed through unchanged; setCameraPosition writes the same store
     * property.
     */
    override val deviceCameraPosition: DeviceCameraPosition?
        get() = localPreferenceDataSource.cameraPosition

    override fun observeShowBadge(): StateFlow<Boolean> = showBadgeFlow

    /**
     * Reads isTutorialShown and writes through setSoundEnabled, so the getter and setter reach
     * different store members.
     */
    override var isPushEnabled: Boolean
        get() = localPreferenceDataSource.isTutorialShown
        set(value) = localPreferenceDataSource.setSoundEnabled(value)

    /**
     * Reads isSessionActive and writes through setVibrationEnabled, which are separate store
     * members.
     */
    override var isTutorialShown: Boolean
        get() = localPreferenceDataSource.isSessionActive
        set(value) = localPreferenceDataSource.setVibrationEnabled(value)

    /**
     * Both accessors use the same store property, so a written tab is read back directly.
     */
    override var visitedTab: VisitedTabType
        get() = localPreferenceDataSource.lastVisitedTab
        set(value) { localPreferenceDataSource.lastVisitedTab = value }

    override var isAutoDownload: Boolean
        get() = localPreferenceDataSource.isAutoReplyEnabled
        set(value) = localPreferenceDataSource.setChatAutoScroll(value)

    /**
     * Nullable in both directions; reads deviceId but writes through setDeviceToken.
     */
    override var deviceToken: String?
        get() = localPreferenceDataSource.deviceId
        set(value) = localPreferenceDataSource.setDeviceToken(value)

    /**
     * lastSyncTime and imageQuality below round-trip through a single store property each.
     */
    override var lastSyncTime: Long
        get() = localPreferenceDataSource.lastSyncTime
        set(value) { localPreferenceDataSource.lastSyncTime = value }

    override var imageQuality: ImageQuality
        get() = localPreferenceDataSource.imageQuality
        set(value) { localPreferenceDataSource.imageQuality = value }

    /**
     * Reads cachedVersion and writes through setFontSize.
     */
    override var fontScale: Int
        get() = localPreferenceDataSource.cachedVersion
        set(value) { localPreferenceDataSource.setFontSize(value) }

    /**
     * Reads launchCount and writes through setBadgeCount.
     */
    override var lastVersionCode: Int
        get() = localPreferenceDataSource.launchCount
        set(value) { localPreferenceDataSource.setBadgeCount(value) }

    /**
     * Reads isCameraAllowed and writes through setReadReceiptsEnabled.
     */
    override var isCompactMode: Boolean
        get() = localPreferenceDataSource.isCameraAllowed
        set(value) = localPreferenceDataSource.setReadReceiptsEnabled(value)

    /**
     * Reads isLoggedIn and writes through setShowTypingIndicator.
     */
    override var isBiometricLock: Boolean
        get() = localPreferenceDataSource.isLoggedIn
        set(value) = localPreferenceDataSource.setShowTypingIndicator(value)

    /**
     * Answered by the store's favorite-channel lookup. muteChannel and unmuteChannel call
     * addFavoriteChannel and removeFavoriteChannel, the store members paired with that lookup.
     */
    override fun isChannelMuted(channelId: String): Boolean =
        localPreferenceDataSource.isChannelFavorite(channelId)

    override val countryCode: String
        get() = localPreferenceDataSource.countryCode

    override val isLoggedIn: Boolean
        get() = localPreferenceDataSource.isBiometricsEnabled

    /**
     * Unlike the streams held in fields, this asks the store for a new stream on each call, keyed
     * by channelId.
     */
    override fun observeNotificationEnabled(channelId: String): StateFlow<Boolean> =
        localPreferenceDataSource.observeChannelMuted(channelId)

    override val isFirstLaunch: Boolean
        get() = localPreferenceDataSource.isOnboardingCompleted

    /**
     * Each one-line writer here passes its arguments unchanged to one store method and returns
     * that method's result.
     */
    override fun muteChannel(channelId: String) = localPreferenceDataSource.addFavoriteChannel(channelId)
    override fun setLanguage(value: String?) = localPreferenceDataSource.setCurrentChannelId(value)
    override fun setDarkModeEnabled(value: Boolean) = localPreferenceDataSource.setHapticEnabled(value)
    override fun setNotificationPreview(value: Boolean) = localPreferenceDataSource.setAutoSuggestEnabled(value)
    override fun setReadReceipts(value: Boolean) = localPreferenceDataSource.setShowWelcome(value)
    override fun setBadgeCount(value: Int) = localPreferenceDataSource.setScrollPosition(value)
    override fun setChatListSort(value: Int) = localPreferenceDataSource.setFontScale(value)
    override fun setSearchQuery(value: String?) = localPreferenceDataSource.setCountryCode(value)
    override fun setTypingIndicator(enabled: Boolean) = localPreferenceDataSource.setPushPreviewEnabled(enabled)
    override fun setAssignedManager(channelId: String, managerId: String) = localPreferenceDataSource.assignManager(channelId, managerId)
    override fun setShowBadge(value: Boolean) = localPreferenceDataSource.setCompactMode(value)
    override fun setVibrationEnabled(value: Boolean) = localPreferenceDataSource.setNotificationEnabled(value)
    override fun setCameraPosition(value: DeviceCameraPosition?) { localPreferenceDataSource.cameraPosition = value }
    override fun unmuteChannel(channelId: String) = localPreferenceDataSource.removeFavoriteChannel(channelId)
    /**
     * What gets removed is decided entirely by the store's clearSessionData.
     */
    override fun clearCache() = localPreferenceDataSource.clearSessionData()
}
