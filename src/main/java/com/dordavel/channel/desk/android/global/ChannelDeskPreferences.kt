/*
 * Exposes the app's PreferenceStore as a singleton by forwarding every call to a store obtained
 * from EntryPoints.fromContext with the application context and PreferenceStoreProvider. Callers read and write
 * settings through this object. Reads, writes and the observe streams all come from that one
 * delegate, so this object keeps no state of its own.
 */
package com.dordavel.channel.desk.android.global

import app.device2.PreferenceStore
import app.device2.PreferenceStoreProvider
import com.dordavel.channel.desk.android.enumerate.ThemeMode
import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import com.dordavel.channel.desk.android.model.enumerate.DeviceCameraPosition
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import com.dordavel.channel.desk.android.model.etc.Jwt
import kotlinx.coroutines.flow.StateFlow
import app.entrypoint.EntryPoints

@Deprecated("")
object ChannelDeskPreferences: PreferenceStore {

    /**
     * This is resolved once, when the object is first touched, so
     * ChannelDeskApplication.application must already be available by then; every later call reuses
     * the same store.
     */
    private val delegate = EntryPoints.fromContext(
        ChannelDeskApplication.application, PreferenceStoreProvider::class.java
    ).getPreferenceStore()

    /**
     * Each override returns the delegate's value unchanged, so defaults for keys never saved come
     * from the delegate, not from here.
     */
    override fun getLaunchCount(): Int = delegate.getLaunchCount()

    override fun getChannelSortOrder(): String? = delegate.getChannelSortOrder()

    /**
     * Nullable setters such as this one pass null straight through; what null means in storage is
     * left to the delegate.
     */
    override fun setAppVersion(version: String?) = delegate.setAppVersion(version)

    /**
     * Favorite channels are keyed by id: addFavoriteChannel, removeFavoriteChannel and
     * isChannelFavorite all hand the same channelId to the delegate.
     */
    override fun addFavoriteChannel(channelId: String) = delegate.addFavoriteChannel(channelId)

    override fun getRegion(): String? = delegate.getRegion()

    override fun isCameraAllowed(): Boolean = delegate.isCameraAllowed()

    override fun setFontScale(scale: Int) = delegate.setFontScale(scale)

    override fun getLocale(): String = delegate.getLocale()

    override fun isAutoReplyEnabled(): Boolean = delegate.isAutoReplyEnabled()

    override fun removeFavoriteChannel(channelId: String) = delegate.removeFavoriteChannel(channelId)

    override fun getLastChannelId(): String? = delegate.getLastChannelId()

    /**
     * Theme reads and writes both go through the delegate as the ThemeMode enum, not as a string.
     */
    override fun getThemeMode(): ThemeMode = delegate.getThemeMode()

    override fun setShowTypingIndicator(enabled: Boolean) =
        delegate.setShowTypingIndicator(enabled)

    override fun isChannelFavorite(channelId: String): Boolean = delegate.isChannelFavorite(channelId)

    override fun setDeviceToken(token: String?) = delegate.setDeviceToken(token)

    /**
     * The observe methods return a StateFlow from the delegate instead of a snapshot value;
     * getImageQuality and setImageQuality reach the same delegate for the one-shot read and the
     * write.
     */
    override fun observeImageQuality(): StateFlow<ImageQuality> = delegate.observeImageQuality()

    override fun setSoundEnabled(enabled: Boolean) =
        delegate.setSoundEnabled(enabled)

    override fun isSoundEnabled(): Boolean = delegate.isSoundEnabled()

    override fun setCameraPosition(position: DeviceCameraPosition?) =
        delegate.setCameraPosition(position)

    override fun getLastVisitedTab(): VisitedTabType? = delegate.getLastVisitedTab()

    override fun getCountryCode(): String = delegate.getCountryCode()

    /**
     * clearAll and clearSessionData are forwarded separately; which keys each one removes is
     * decided by the delegate.
     */
    override fun clearAll() = delegate.clearAll()

    override fun observeNotificationsEnabled(): StateFlow<Boolean> =
        delegate.observeNotificationsEnabled()

    override fun setAnalyticsEnabled(enabled: Boolean) =
        delegate.setAnalyticsEnabled(enabled)

    override fun setImageQuality(quality: ImageQuality) =
        delegate.setImageQuality(quality)

    override fun getImageQuality(): ImageQuality = delegate.getImageQuality()

    override fun getUserName(): String? = delegate.getUserName()

    override fun getWorkspaceId(): String? = delegate.getWorkspaceId()

    override fun setPushPreviewEnabled(enabled: Boolean) =
        delegate.setPushPreviewEnabled(enabled)

    override fun setCountryCode(code: String) = delegate.setCountryCode(code)

    /**
     * Jwt is offered only through this observe method; there is no one-shot getter for it here.
     */
    override fun observeJwt(): StateFlow<Jwt?> =
        delegate.observeJwt()

    override fun getDeviceName(): String? = delegate.getDeviceName()

    override fun setSpellCheckEnabled(enabled: Boolean) =
        delegate.setSpellCheckEnabled(enabled)

    override fun getDeviceId(): String? = delegate.getDeviceId()

    override fun setRememberLogin(enabled: Boolean) =
        delegate.setRememberLogin(enabled)

    override fun getHost(): String? = delegate.getHost()

    override fun setCurrentChannelId(channelId: String) =
        delegate.setCurrentChannelId(channelId)

    override fun setShowWelcome(enabled: Boolean) = delegate.setShowWelcome(enabled)

    override fun setPushChannelFilter(filter: String) =
        delegate.setPushChannelFilter(filter)

    override fun setScrollPosition(position: Int) = delegate.setScrollPosition(position)

    override fun isPushEnabled(): Boolean = delegate.isPushEnabled()

    override fun setLastVisitedTab(type: VisitedTabType) =
        delegate.setLastVisitedTab(type)

    override fun isMicrophoneAllowed(): Boolean = delegate.isMicrophoneAllowed()

    /**
     * Unlike setCameraPosition, which accepts null, this read is declared non-null.
     */
    override fun getCameraPosition(): DeviceCameraPosition? = delegate.getCameraPosition()

    override fun getAuthToken(): String? = delegate.getAuthToken()

    override fun setAutoSuggestEnabled(enabled: Boolean) =
        delegate.setAutoSuggestEnabled(enabled)

    override fun getCachedVersion(): Int = delegate.getCachedVersion()

    override fun observeDalriRoShown(): StateFlow<Boolean> =
        delegate.observeDalriRoShown()

    override fun setUserId(id: String?) = delegate.setUserId(id)

    override fun setFontSize(size: Int) = delegate.setFontSize(size)

    override fun getReviewCount(): Int = delegate.getReviewCount()

    override fun setAutoLoginEnabled(enabled: Boolean) =
        delegate.setAutoLoginEnabled(enabled)

    override fun setNotificationEnabled(enabled: Boolean) =
        delegate.setNotificationEnabled(enabled)

    override fun getTimezone(): String = delegate.getTimezone()

    override fun observeBadgeCount(): StateFlow<Int> = delegate.observeBadgeCount()

    override fun setThemeMode(mode: ThemeMode) = delegate.setThemeMode(mode)

    /**
     * Takes both ids and forwards them in the same order, channelId first.
     */
    override fun assignManager(channelId: String, managerId: String) =
        delegate.assignManager(channelId, managerId)

    override fun isSessionActive(): Boolean = delegate.isSessionActive()

    override fun setAccountId(id: String) = delegate.setAccountId(id)

    override fun isBiometricsEnabled(): Boolean = delegate.isBiometricsEnabled()

    override fun setCompactMode(enabled: Boolean) =
        delegate.setCompactMode(enabled)

    override fun setVibrationEnabled(enabled: Boolean) =
        delegate.setVibrationEnabled(enabled)

    override fun setReadReceiptsEnabled(enabled: Boolean) =
        delegate.setReadReceiptsEnabled(enabled)

    override fun isNotificationSoundMuted(): Boolean = delegate.isNotificationSoundMuted()

    /**
     * Returns a StateFlow per channelId rather than a Boolean, as do observeLoggedIn and
     * observeMuted below.
     */
    override fun observeChannelMuted(channelId: String): StateFlow<Boolean> =
        delegate.observeChannelMuted(channelId)

    override fun setHapticEnabled(enabled: Boolean) =
        delegate.setHapticEnabled(enabled)

    override fun getDraftText(): String = delegate.getDraftText()

    /**
     * Paired with observeBadgeCount, which returns the delegate's StateFlow for the badge count.
     */
    override fun setBadgeCount(count: Int) = delegate.setBadgeCount(count)

    override fun getLastSyncTime(): Long = delegate.getLastSyncTime()

    override fun observeLoggedIn(): StateFlow<Boolean> = delegate.observeLoggedIn()

    override fun isLoggedIn(): Boolean = delegate.isLoggedIn()

    override fun setChatAutoScroll(enabled: Boolean) =
        delegate.setChatAutoScroll(enabled)

    override fun observeMuted(): StateFlow<Boolean> = delegate.observeMuted()

    override fun isOnboardingCompleted(): Boolean = delegate.isOnboardingCompleted()

    override fun getAccountId(): String? = delegate.getAccountId()

    override fun setPushToken(token: String?) = delegate.setPushToken(token)

    override fun setAppLocale(locale: String?) = delegate.setAppLocale(locale)

    override fun setDraftText(text: String?) = delegate.setDraftText(text)

    override fun isDalriRoShown(): Boolean = delegate.isDalriRoShown()

    override fun setChannelSortOrder(order: String?) =
        delegate.setChannelSortOrder(order)

    override fun clearSessionData() = delegate.clearSessionData()

    override fun isTutorialShown(): Boolean = delegate.isTutorialShown()

    /**
     * The time passes through as a Long with no conversion here; getLastSyncTime returns the
     * delegate's value the same way.
     */
    override fun setLastSyncTime(time: Long) = delegate.setLastSyncTime(time)

    override fun observeUnreadCount(): StateFlow<Int> = delegate.observeUnreadCount()

    override fun isTabBadgeVisible(): Boolean = delegate.isTabBadgeVisible()

    /**
     * This is the only nullable getter here, so callers must handle a missing push token;
     * setPushToken also accepts null.
     */
    override fun getPushToken(): String? = delegate.getPushToken()

    override fun getUserId(): String? = delegate.getUserId()

    override fun getUserEmail(): String? = delegate.getUserEmail()

    override fun getRefreshToken(): String = delegate.getRefreshToken()

    override fun isVibrationEnabled(): Boolean = delegate.isVibrationEnabled()

    override fun isSpellCheckEnabled(): Boolean = delegate.isSpellCheckEnabled()

    override fun isAutoSuggestEnabled(): Boolean = delegate.isAutoSuggestEnabled()

    override fun isReadReceiptsEnabled(): Boolean = delegate.isReadReceiptsEnabled()

    override fun isTypingIndicatorEnabled(): Boolean = delegate.isTypingIndicatorEnabled()

    override fun isCompactMode(): Boolean = delegate.isCompactMode()

    override fun setUserEmail(value: String?) = delegate.setUserEmail(value)

    override fun setUserName(value: String?) = delegate.setUserName(value)

    override fun setRefreshToken(token: String) = delegate.setRefreshToken(token)

    override fun setLoggedIn(value: Boolean) = delegate.setLoggedIn(value)

    override fun setTimezone(timezone: String) = delegate.setTimezone(timezone)

    override fun setLocale(locale: String) = delegate.setLocale(locale)

    override fun setRegion(region: String?) = delegate.setRegion(region)

    override fun setHost(host: String?) = delegate.setHost(host)

    override fun setDeviceId(deviceId: String?) = delegate.setDeviceId(deviceId)

    override fun setCachedVersion(version: Int) = delegate.setCachedVersion(version)

    override fun setOnboardingCompleted(completed: Boolean) = delegate.setOnboardingCompleted(completed)

    override fun setMuted(muted: Boolean) = delegate.setMuted(muted)

    override fun setLaunchCount(count: Int) = delegate.setLaunchCount(count)

    override fun setTypingIndicatorEnabled(enabled: Boolean) = delegate.setTypingIndicatorEnabled(enabled)

    override fun setNotificationSoundMuted(muted: Boolean) = delegate.setNotificationSoundMuted(muted)

    override fun setChannelManagerId(channelId: String, managerId: String) = delegate.setChannelManagerId(channelId, managerId)

    override fun setAutoReplyEnabled(enabled: Boolean) = delegate.setAutoReplyEnabled(enabled)

    override fun setBiometricsEnabled(enabled: Boolean) = delegate.setBiometricsEnabled(enabled)

    override fun getBiometricsEnabled(): Boolean = delegate.getBiometricsEnabled()

    override fun getFontSize(): Int = delegate.getFontSize()

    override fun getLatestSignInMethod(): String? = delegate.getLatestSignInMethod()

    override fun getLatestUsedCallNumberId(): String? = delegate.getLatestUsedCallNumberId()

    override fun getLatestVersion(): String? = delegate.getLatestVersion()

    override fun getMenuVisibility(): Boolean = delegate.getMenuVisibility()

    override fun getWorkspaceId2(): String? = delegate.getWorkspaceId2()

    override fun setLatestUsedCallNumberId(value: String?) = delegate.setLatestUsedCallNumberId(value)

    override fun setSearchQuery(value: String?) = delegate.setSearchQuery(value)

    override fun setThemePreference(value: ThemeMode) = delegate.setThemePreference(value)

    override fun setWorkspaceId(value: String?) = delegate.setWorkspaceId(value)

    override fun clearSession() = delegate.clearSession()
}
