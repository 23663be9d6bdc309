/*
 * Declares the contract for the app's persisted settings and session values. Values the UI reacts
 * to are exposed as StateFlow observers, get and is calls return a single reading, and set calls
 * write one value. Some values are reachable both ways, such as image quality and the review nudge
 * flag, so callers may use either form and should see the same value. Resets go through the two
 * clear calls at the end.
 */
package app.device2

import com.dordavel.channel.desk.android.enumerate.ThemeMode
import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import com.dordavel.channel.desk.android.model.enumerate.DeviceCameraPosition
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import com.dordavel.channel.desk.android.model.etc.Jwt
import kotlinx.coroutines.flow.StateFlow

interface PreferenceStore {
    /**
     * StateFlow always holds a value, so a new collector gets the current Jwt at once and then
     * each change; setting an equal value again is not re-emitted.
     */
    fun observeJwt(): StateFlow<Jwt?>
    fun observeLoggedIn(): StateFlow<Boolean>
    fun observeNotificationsEnabled(): StateFlow<Boolean>
    fun observeBadgeCount(): StateFlow<Int>
    fun observeUnreadCount(): StateFlow<Int>
    /**
     * Takes a channelId, so mute state is read per channel, unlike observeMuted, which takes no
     * id.
     */
    fun observeChannelMuted(channelId: String): StateFlow<Boolean>
    fun observeDalriRoShown(): StateFlow<Boolean>
    fun observeMuted(): StateFlow<Boolean>
    fun observeImageQuality(): StateFlow<ImageQuality>

    /**
     * These are plain non-suspending reads that return the value at call time; use the matching
     * observe call when later changes matter.
     */
    fun getTimezone(): String
    fun getLocale(): String
    fun getRegion(): String?
    fun getHost(): String?
    fun getDeviceId(): String?
    /**
     * A nullable result means the value can be absent and callers must handle null; setUserId
     * accepts only non-null, while setUserEmail and setUserName also accept null.
     */
    fun getUserId(): String?
    fun getUserEmail(): String?
    fun getUserName(): String?
    fun getRefreshToken(): String
    fun getCountryCode(): String
    fun getAccountId(): String?
    fun getWorkspaceId(): String?
    fun getCachedVersion(): Int
    fun getLastChannelId(): String?
    fun isOnboardingCompleted(): Boolean
    fun getCameraPosition(): DeviceCameraPosition?
    fun getImageQuality(): ImageQuality
    fun getThemeMode(): ThemeMode
    fun getLastSyncTime(): Long
    /**
     * The setter takes a non-null VisitedTabType, so null cannot be written back through it.
     */
    fun getLastVisitedTab(): VisitedTabType?
    fun getChannelSortOrder(): String?
    fun setChannelSortOrder(order: String?)
    fun isPushEnabled(): Boolean
    fun setChatAutoScroll(enabled: Boolean)
    fun setAppVersion(version: String?)
    fun isChannelFavorite(channelId: String): Boolean
    fun isTabBadgeVisible(): Boolean
    fun isNotificationSoundMuted(): Boolean
    fun isSoundEnabled(): Boolean
    fun isVibrationEnabled(): Boolean
    fun isSpellCheckEnabled(): Boolean
    fun isAutoSuggestEnabled(): Boolean
    fun isReadReceiptsEnabled(): Boolean
    fun isTypingIndicatorEnabled(): Boolean
    fun isCompactMode(): Boolean
    fun isAutoReplyEnabled(): Boolean
    fun getPushToken(): String?
    fun getLaunchCount(): Int
    fun isDalriRoShown(): Boolean
    fun getReviewCount(): Int

    fun setUserId(value: String?)
    fun setUserEmail(value: String?)
    fun setUserName(value: String?)
    fun setRefreshToken(token: String)
    fun setLoggedIn(value: Boolean)
    fun setTimezone(timezone: String)
    fun setLocale(locale: String)
    fun setRegion(region: String?)
    fun setHost(host: String?)
    fun setDeviceId(deviceId: String?)
    fun setCountryCode(code: String)
    fun setAccountId(accountId: String)
    fun setCachedVersion(version: Int)
    fun setOnboardingCompleted(completed: Boolean)
    fun setNotificationEnabled(value: Boolean)
    fun setSoundEnabled(enabled: Boolean)
    fun setVibrationEnabled(enabled: Boolean)
    fun setMuted(muted: Boolean)
    fun setCameraPosition(position: DeviceCameraPosition?)
    fun setImageQuality(quality: ImageQuality)
    fun setThemeMode(themeMode: ThemeMode)
    fun setLastSyncTime(time: Long)
    fun setLastVisitedTab(tab: VisitedTabType)
    fun setBadgeCount(count: Int)
    fun setLaunchCount(count: Int)
    fun setSpellCheckEnabled(enabled: Boolean)
    fun setAutoSuggestEnabled(enabled: Boolean)
    fun setReadReceiptsEnabled(enabled: Boolean)
    fun setTypingIndicatorEnabled(enabled: Boolean)
    fun setNotificationSoundMuted(muted: Boolean)
    fun setPushChannelFilter(channelId: String)
    fun setChannelManagerId(channelId: String, managerId: String)
    fun setCurrentChannelId(channelId: String)
    fun setFontSize(size: Int)
    fun setCompactMode(enabled: Boolean)
    fun setAutoReplyEnabled(enabled: Boolean)
    fun setBiometricsEnabled(enabled: Boolean)
    fun setAnalyticsEnabled(enabled: Boolean)

    /**
     * There are two separate reset calls; the values each one removes are decided by the
     * implementation, so check it before relying on either for a particular key.
     */
    fun addFavoriteChannel(channelId: String)
    fun assignManager(channelId: String, managerId: String)
    fun clearSessionData()
    fun getAuthToken(): String?
    fun getBiometricsEnabled(): Boolean
    fun getDeviceName(): String?
    fun getDraftText(): String
    fun getFontSize(): Int
    fun getLatestSignInMethod(): String?
    fun getLatestUsedCallNumberId(): String?
    fun getLatestVersion(): String?
    fun getMenuVisibility(): Boolean
    fun getWorkspaceId2(): String?
    fun isBiometricsEnabled(): Boolean
    fun isCameraAllowed(): Boolean
    fun isLoggedIn(): Boolean
    fun isMicrophoneAllowed(): Boolean
    fun isSessionActive(): Boolean
    fun isTutorialShown(): Boolean
    fun removeFavoriteChannel(channelId: String)
    fun setAppLocale(value: String?)
    fun setAutoLoginEnabled(value: Boolean)
    fun setDeviceToken(value: String?)
    fun setDraftText(value: String?)
    fun setFontScale(value: Int)
    fun setHapticEnabled(enabled: Boolean)
    fun setLatestUsedCallNumberId(value: String?)
    fun setPushPreviewEnabled(enabled: Boolean)
    fun setPushToken(value: String?)
    fun setRememberLogin(value: Boolean)
    fun setScrollPosition(value: Int)
    fun setSearchQuery(value: String?)
    fun setShowTypingIndicator(enabled: Boolean)
    fun setShowWelcome(show: Boolean)
    fun setThemePreference(value: ThemeMode)
    fun setWorkspaceId(value: String?)

    fun clearSession()
    fun clearAll()
}
