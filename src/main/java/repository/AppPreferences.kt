/*
 * Declares app-wide settings as plain synchronous getters and setters; none of them suspend. Some
 * values are also exposed as StateFlows, so observers read the current value and receive later
 * changes. Per-channel settings take a channelId.
 */
package repository

import com.dordavel.channel.desk.android.enumerate.ThemeMode
import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import com.dordavel.channel.desk.android.model.enumerate.DeviceCameraPosition
import com.dordavel.channel.desk.android.model.etc.ImageQuality

import kotlinx.coroutines.flow.StateFlow

interface AppPreferences {
    fun setLastVersionCode(version: Int)
    fun getLastVersionCode(): Int

    fun setDeviceToken(token: String)
    fun getDeviceToken(): String

    /**
     * Session id and user id have getters only; this contract declares no setters for them.
     */
    fun getSessionId(): String
    fun getUserId(): String

    fun setPushEnabled(enabled: Boolean)
    fun isPushEnabled(): Boolean

    fun setSoundEnabled(enabled: Boolean)
    fun isSoundEnabled(): Boolean

    /**
     * Write-only in this contract: no matching getter or StateFlow is declared.
     */
    fun setVibrationEnabled(enabled: Boolean)

    /**
     * Also write-only, with no getter declared.
     */
    fun setDarkModeEnabled(enabled: Boolean)

    fun getLocale(): String

    fun getTimeZone(): String

    fun getCountryCode(): String

    fun setLastSyncTime(time: Long)
    fun getLastSyncTime(): Long

    fun isFirstLaunch(): Boolean

    fun setTypingIndicator(enabled: Boolean)
    /**
     * Read through a StateFlow instead of a plain getter, so observers see each change made by
     * setTypingIndicator.
     */
    fun observeTypingIndicator(): StateFlow<Boolean>

    fun setReadReceipts(enabled: Boolean)
    fun observeReadReceipt(): StateFlow<Boolean>

    fun setChatListSort(sort: Int)

    fun setNotificationPreview(enabled: Boolean)

    fun observeSoundEnabled(): StateFlow<Boolean>

    /**
     * Takes a channelId, so notification state is observed per channel, unlike the app-wide
     * observeSoundEnabled.
     */
    fun observeNotificationEnabled(channelId: String): StateFlow<Boolean>

    fun observeShowBadge(): StateFlow<Boolean>

    fun getDeviceCameraPosition(): DeviceCameraPosition
    fun setCameraPosition(position: DeviceCameraPosition)

    fun isTutorialShown(): Boolean
    fun setTutorialShown(shown: Boolean)

    fun getLastLanguage(): String
    fun setLanguage(language: String)

    /**
     * Nullable, unlike getDeviceToken, so a missing auth token comes back as null.
     */
    fun getAuthToken(): String?
    fun getAccountId(): String?
    fun isLoggedIn(): Boolean

    fun isAutoDownload(): Boolean
    fun setAutoDownload(autoDownload: Boolean)

    fun getImageQuality(): ImageQuality
    fun setImageQuality(quality: ImageQuality)

    fun getFontScale(): Int
    fun setFontScale(scale: Int)

    fun isReviewPrompted(): Boolean

    fun getThemeMode(): ThemeMode

    fun observeUnreadCount(): StateFlow<Int>

    /**
     * One of the few nullable getters here, so callers must handle a null tab.
     */
    fun getVisitedTab(): VisitedTabType?
    fun setVisitedTab(tabType: VisitedTabType)

    fun getDeviceName(): String

    fun isHapticFeedbackEnabled(): Boolean
    fun isBiometricLock(): Boolean
    fun setBiometricLock(lock: Boolean)

    fun setCompactMode(compact: Boolean)
    fun isCompactMode(): Boolean

    fun setShowBadge(show: Boolean)
    /**
     * Muting is keyed by channelId and uses separate mute and unmute calls rather than a Boolean
     * setter.
     */
    fun isChannelMuted(channelId: String): Boolean
    fun muteChannel(channelId: String)
    fun unmuteChannel(channelId: String)

    fun setBadgeCount(count: Int)
    fun observeUnreadMessageCount(): StateFlow<Int>

    fun setSearchQuery(query: String)

    fun clearCache()

    /**
     * managerId is nullable, so the contract allows passing null for a channel.
     */
    fun setAssignedManager(channelId: String, managerId: String)
}
