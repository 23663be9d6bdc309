/*
 * Stores app settings in one SharedPreferences instance, usually with one key shared by a getter
 * and a setter. Some settings are also kept in MutableStateFlows that are seeded from prefs at
 * construction and updated in the same setter that writes the key, so observers see those changes.
 * Two flows are never persisted and start at 0 for each instance. One string is encrypted with an
 * AES-GCM key kept in the Android Keystore before it is stored, and decrypted when it is read.
 * Per-channel flags add the channel id to the key, and their flows are created on demand and
 * cached.
 */
package app.device2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit
import app.util2.FormatUtils2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.enumerate.ThemeMode
import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import com.dordavel.channel.desk.android.model.enumerate.DeviceCameraPosition
import com.dordavel.channel.desk.android.model.etc.ImageQuality
import com.dordavel.channel.desk.android.model.etc.Jwt
import java.security.Key
import java.security.KeyStore
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Getters read prefs on every call, so they see writes made to the same SharedPreferences from
 * elsewhere. The StateFlows change only through this class's own setters.
 */
class AppPreferenceStore(
    private val appContext: Context,
    private val prefs: SharedPreferences
) : PreferenceStore {

    /**
     * Seeded once from prefs. After that only setPushPreviewEnabled changes it, and observeMuted
     * exposes it.
     */
    private val _deviceContactFlow = MutableStateFlow(
        prefs.getBoolean("PREFS_DEVICE_CONTACT_SHOW", false)
    )
    /**
     * Memory-only: never read from or written to prefs, so it is 0 after every new instance.
     * setScrollPosition writes it, and getCachedVersion and observeBadgeCount read it.
     */
    private val _pendingCountFlow = MutableStateFlow(0)
    /**
     * Defaults to true when the key is absent. setAutoSuggestEnabled keeps it in step with prefs,
     * and observeLoggedIn exposes it.
     */
    private val _dragGestureCoachmarkFlow = MutableStateFlow(
        prefs.getBoolean("PREFS_SHOULD_SHOW_CHAT_PANELS_DRAG_GESTURE_COACHMARK", true)
    )
    /**
     * Also memory-only. setFontScale writes it and observeUnreadCount exposes it. It is separate
     * from the persisted "badge_count" key that setFontSize writes.
     */
    private val _badgeCountFlow = MutableStateFlow(0)
    /**
     * ImageQuality.fromString receives null when nothing is stored, and its result decides the
     * starting value.
     */
    private val _imageQualityFlow = MutableStateFlow(
        ImageQuality.fromString(prefs.getString("PREFS_IMAGE_QUALITY", null))
    )
    /**
     * Calls getAccountId during construction, which works because prefs is a constructor property
     * and is set first. A missing id becomes "" before Jwt.from; setAppLocale later republishes
     * it.
     */
    private val _accountTokenFlow = MutableStateFlow(
        Jwt.from(getAccountId() ?: "")
    )
    /**
     * Read-only view returned by observeJwt, so callers cannot emit into the token flow.
     */
    private val accountTokenFlow: StateFlow<Jwt?> = _accountTokenFlow.asStateFlow()
    /**
     * setNotificationEnabled writes both prefs and this flow. isOnboardingCompleted reads its
     * current value and observeDalriRoShown exposes it.
     */
    private val _userProfileExpandedFlow = MutableStateFlow(
        prefs.getBoolean("PREFS_IS_USER_PROFILE_EXPANDED", false)
    )
    /**
     * setHapticEnabled keeps it in step with prefs, and observeNotificationsEnabled exposes it.
     */
    private val _userChatProfileExpandedFlow = MutableStateFlow(
        prefs.getBoolean("PREFS_IS_USER_CHAT_PROFILE_EXPANDED", false)
    )
    /**
     * Per-channel flows keyed by channel id. Both observeChannelMuted and removeFavoriteChannel
     * fill it, so they share one flow per channel. Entries are never removed.
     */
    private val _channelTutorialFlows = mutableMapOf<String, MutableStateFlow<Boolean>>()

    /**
     * Reads the flag that setSoundEnabled writes.
     */
    override fun isLoggedIn(): Boolean =
        prefs.getBoolean("PREFS_HAS_CONFIRMED_XMS_SEND", false)

    override fun getRegion(): String? =
        prefs.getString("PREFS_CACHED_INVITATION_KEY", null)

    override fun setAutoLoginEnabled(value: Boolean) {
        prefs.edit {
            putBoolean("PREFS_IS_APP_LOCK_ON", value)
        }
    }

    /**
     * Paired with setBiometricsEnabled, which writes the same key.
     */
    override fun isBiometricsEnabled(): Boolean =
        prefs.getBoolean("PREFS_HAS_SHOWN_LOG_FOLD_GUIDE_DIALOG", false)

    /**
     * Returns null both when nothing is stored and when decrypt fails. The stored value is the
     * Base64 IV-plus-ciphertext that setDraftText writes.
     */
    override fun getWorkspaceId(): String? {
        val encrypted = prefs.getString("PREFS_ACCOUNT_REFRESH_TOKEN", null) ?: return null
        return decrypt(encrypted)
    }

    override fun setUserId(value: String?) {
        prefs.edit { putString("PREFS_APP_LOCK_PASSWORD_HASH", value) }
    }

    /**
     * Reads the in-memory flow, not prefs, so it is 0 on a fresh instance until setScrollPosition
     * is called.
     */
    override fun getCachedVersion(): Int = _pendingCountFlow.value

    override fun getAccountId(): String? =
        prefs.getString("X-Account", null)

    override fun getWorkspaceId2(): String? =
        prefs.getString("X-Manager-String-Id", null)

    override fun setRememberLogin(value: Boolean) {
        prefs.edit { putBoolean("press_enter_to_send", value) }
    }

    override fun getAuthToken(): String? =
        prefs.getString("FIREBASE_TOKEN", null)

    override fun setUserEmail(value: String?) {
        prefs.edit { putString("PREFS_ACCOUNT_MEMBER_HASH", value) }
    }

    override fun getLastSyncTime(): Long =
        prefs.getLong("PREFS_LAST_IN_APP_UPDATE_CHECK_TIME", 0L)

    override fun getUserEmail(): String? =
        prefs.getString("PREFS_ACCOUNT_MEMBER_HASH", null)

    override fun getDeviceId(): String? =
        prefs.getString("Last-Channel-String-ID", null)

    override fun getDeviceName(): String? =
        prefs.getString("PREFS_APP_LOCK_PASSWORD_HASH", null)

    override fun setDeviceToken(value: String?) {
        prefs.edit { putString("PREFS_LAST_START_DESTINATION", value) }
    }

    override fun getHost(): String? =
        prefs.getString("PREFS_LAST_MANAGER_ID", null)

    /**
     * Computed from the app context on every call; nothing is stored.
     */
    override fun getLastChannelId(): String? =
        FormatUtils2.getVersionName(appContext)

    /**
     * The first call creates a random UUID and persists it. Later calls return that same string
     * for as long as the key exists.
     */
    override fun getDraftText(): String {
        val existing = prefs.getString("PREFS_DEVICE_UUID", null)
        if (existing != null) return existing
        val newId = UUID.randomUUID().toString()
        prefs.edit { putString("PREFS_DEVICE_UUID", newId) }
        return newId
    }

    override fun getChannelSortOrder(): String? =
        prefs.getString("PREFS_LAST_START_DESTINATION", null)

    override fun getLatestSignInMethod(): String? =
        prefs.getString("PREFS_LATEST_SIGN_IN_METHOD", null)

    override fun getLatestVersion(): String? =
        prefs.getString("PREFS_LATEST_VERSION", null)

    override fun getLatestUsedCallNumberId(): String? =
        prefs.getString("PREFS_LATEST_USED_CALL_NUMBER_ID", null)

    override fun setLatestUsedCallNumberId(value: String?) {
        prefs.edit { putString("PREFS_LATEST_USED_CALL_NUMBER_ID", value) }
    }

    override fun setBadgeCount(value: Int) {
        prefs.edit { putInt("PREFS_LAST_IN_APP_UPDATE_CHECK_VERSION_CODE", value) }
    }

    /**
     * Reads the int that setBadgeCount writes, defaulting to 0.
     */
    override fun getLaunchCount(): Int =
        prefs.getInt("PREFS_LAST_IN_APP_UPDATE_CHECK_VERSION_CODE", 0)

    /**
     * Clears only the two values that assignManager writes; every other key is left as it is.
     */
    override fun clearAll() {
        setDeviceId(null)
        setHost(null)
    }

    /**
     * A null value and a failed encryption both remove the key, so an older ciphertext never stays
     * in place. getWorkspaceId then returns null.
     */
    override fun setDraftText(value: String?) {
        if (value == null) {
            prefs.edit { remove("PREFS_ACCOUNT_REFRESH_TOKEN") }
            return
        }
        val encrypted = encrypt(value)
        if (encrypted == null) {
            prefs.edit { remove("PREFS_ACCOUNT_REFRESH_TOKEN") }
            return
        }
        prefs.edit { putString("PREFS_ACCOUNT_REFRESH_TOKEN", encrypted) }
    }

    /**
     * Memory-only; the value is lost when the instance goes away.
     */
    override fun setScrollPosition(value: Int) {
        _pendingCountFlow.value = value
    }

    override fun setNotificationEnabled(value: Boolean) {
        prefs.edit { putBoolean("PREFS_IS_USER_PROFILE_EXPANDED", value) }
        _userProfileExpandedFlow.value = value
    }

    /**
     * Two separate edit transactions: the channel id is written first, then the manager id.
     */
    override fun assignManager(channelId: String, managerId: String) {
        setDeviceId(channelId)
        setHost(managerId)
    }

    /**
     * Persists the raw string and republishes a parsed Jwt. A null value is stored as null, which
     * removes the key, and is passed to Jwt.from as "".
     */
    override fun setAppLocale(value: String?) {
        prefs.edit { putString("X-Account", value) }
        _accountTokenFlow.value = Jwt.from(value ?: "")
    }

    override fun setSpellCheckEnabled(value: Boolean) {
        prefs.edit { putBoolean("PREFS_DISABLE_CAMERA_ON_ENTER_MEET", value) }
    }

    override fun setVibrationEnabled(value: Boolean) {
        prefs.edit { putBoolean("PREFS_HAS_SHOWN_AUTO_TRANSLATE_NUDGE", value) }
    }

    override fun setDeviceId(value: String?) {
        prefs.edit { putString("Last-Channel-String-ID", value) }
    }

    override fun setAnalyticsEnabled(value: Boolean) {
        prefs.edit { putBoolean("PREFS_IS_BIO_AUTH_ON", value) }
    }

    override fun setSoundEnabled(enabled: Boolean) {
        prefs.edit { putBoolean("PREFS_HAS_CONFIRMED_XMS_SEND", enabled) }
    }

    override fun setWorkspaceId(value: String?) {
        prefs.edit { putString("X-Manager-String-Id", value) }
    }

    override fun setHost(value: String?) {
        prefs.edit { putString("PREFS_LAST_MANAGER_ID", value) }
    }

    override fun setCompactMode(enabled: Boolean) {
        prefs.edit { putBoolean("PREFS_HAS_SHOWN_FAVORITE_LANGUAGE_NUDGE", enabled) }
    }

    override fun setAutoSuggestEnabled(enabled: Boolean) {
        prefs.edit { putBoolean("PREFS_SHOULD_SHOW_CHAT_PANELS_DRAG_GESTURE_COACHMARK", enabled) }
        _dragGestureCoachmarkFlow.value = enabled
    }

    /**
     * Reads the flag that setAutoLoginEnabled writes.
     */
    override fun isNotificationSoundMuted(): Boolean =
        prefs.getBoolean("PREFS_IS_APP_LOCK_ON", false)

    override fun setShowTypingIndicator(enabled: Boolean) {
        prefs.edit { putBoolean("PREFS_MUTE_ON_ENTER_MEET", enabled) }
    }

    override fun observeMuted(): StateFlow<Boolean> = _deviceContactFlow

    override fun getMenuVisibility(): Boolean =
        prefs.getBoolean("PREFS_HAS_SHOWN_FAVORITE_LANGUAGE_NUDGE", false)

    override fun isTabBadgeVisible(): Boolean =
        prefs.getBoolean("PREFS_HAS_SHOWN_AUTO_TRANSLATE_NUDGE", false)

    override fun isCameraAllowed(): Boolean =
        prefs.getBoolean("PREFS_IS_HOW_TO_REORDER_TEAM_CHAT_SECTION_BANNER_DISPLAYED", false)

    override fun isOnboardingCompleted(): Boolean =
        _userProfileExpandedFlow.value

    override fun isAutoReplyEnabled(): Boolean =
        prefs.getBoolean("press_enter_to_send", false)

    override fun setShowWelcome(show: Boolean) {
        prefs.edit { putBoolean("PREFS_IS_HOW_TO_REORDER_TEAM_CHAT_SECTION_BANNER_DISPLAYED", show) }
    }

    /**
     * Defaults to true when the key is absent, unlike most boolean readers here.
     */
    override fun isSessionActive(): Boolean =
        prefs.getBoolean("PREFS_DISABLE_CAMERA_ON_ENTER_MEET", true)

    override fun setSearchQuery(value: String?) {
        prefs.edit { putString("PREFS_LATEST_VERSION", value) }
    }

    /**
     * Memory-only, like setScrollPosition.
     */
    override fun setFontScale(value: Int) {
        _badgeCountFlow.value = value
    }

    override fun isTutorialShown(): Boolean =
        prefs.getBoolean("PREFS_MUTE_ON_ENTER_MEET", false)

    override fun setBiometricsEnabled(value: Boolean) {
        prefs.edit { putBoolean("PREFS_HAS_SHOWN_LOG_FOLD_GUIDE_DIALOG", value) }
    }

    override fun setThemePreference(value: ThemeMode) {
        prefs.edit { putString("PREFS_THEME_MODE", value.value) }
    }

    override fun setReadReceiptsEnabled(enabled: Boolean) {
        prefs.edit { putBoolean("PREFS_IS_TEAM_CHAT_SECTION_ONBOARDING_BANNER_DISPLAYED", enabled) }
    }

    override fun setPushPreviewEnabled(enabled: Boolean) {
        prefs.edit { putBoolean("PREFS_DEVICE_CONTACT_SHOW", enabled) }
        _deviceContactFlow.value = enabled
    }

    /**
     * A stored choice always wins. Otherwise the system night bits decide: masking uiMode with
     * UI_MODE_NIGHT_MASK and getting UI_MODE_NIGHT_YES gives Dark, while NO or UNDEFINED give
     * Light. The detected mode is not saved, so it follows system changes until setThemePreference
     * is called.
     */
    override fun getThemeMode(): ThemeMode {
        val stored = prefs.getString("PREFS_THEME_MODE", null)
        if (stored != null) return ThemeMode.fromValue(stored)
        val detectedMode = appContext.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        return if (detectedMode == Configuration.UI_MODE_NIGHT_YES) {
            ThemeMode.Dark
        } else {
            ThemeMode.Light
        }
    }

    override fun setFontSize(value: Int) {
        prefs.edit { putInt("badge_count", value) }
    }

    /**
     * Returns the flow's current value instead of reading prefs again.
     */
    override fun getImageQuality(): ImageQuality =
        observeImageQuality().value

    override fun isMicrophoneAllowed(): Boolean =
        prefs.getBoolean("PREFS_IS_TEAM_CHAT_SECTION_ONBOARDING_BANNER_DISPLAYED", false)

    override fun getBiometricsEnabled(): Boolean =
        prefs.getBoolean("PREFS_IS_BIO_AUTH_ON", false)

    override fun setPushToken(value: String?) {
        prefs.edit { putString("FIREBASE_TOKEN", value) }
    }

    override fun setRegion(value: String?) {
        prefs.edit { putString("PREFS_CACHED_INVITATION_KEY", value) }
    }

    override fun setImageQuality(value: ImageQuality) {
        prefs.edit { putString("PREFS_IMAGE_QUALITY", value.name) }
        _imageQualityFlow.value = value
    }

    override fun setUserName(value: String?) {
        prefs.edit { putString("PREFS_LATEST_SIGN_IN_METHOD", value) }
    }

    override fun setCameraPosition(position: DeviceCameraPosition?) {
        prefs.edit { putString("PREFS_LAST_USED_CAMERA_POSITION", position?.name) }
    }

    /**
     * Resets session values through their setters, so the flow-backed ones (account token, both
     * profile flags) are republished too. Each call commits its own edit, and null strings remove
     * their keys. The tab is reset to Chat rather than removed. Push token, theme, image quality
     * and per-channel flags survive.
     */
    override fun clearSessionData() {
        setWorkspaceId(null)
        setUserEmail(null)
        setAppLocale(null)
        setDraftText(null)
        setDeviceId(null)
        setHost(null)
        setRememberLogin(false)
        setNotificationEnabled(false)
        setHapticEnabled(false)
        setLastVisitedTab(VisitedTabType.Chat)
        setAutoLoginEnabled(false)
        setUserId(null)
        setAnalyticsEnabled(false)
        setCompactMode(false)
        setVibrationEnabled(false)
    }

    override fun setHapticEnabled(enabled: Boolean) {
        prefs.edit { putBoolean("PREFS_IS_USER_CHAT_PROFILE_EXPANDED", enabled) }
        _userChatProfileExpandedFlow.value = enabled
    }

    override fun setLastVisitedTab(tab: VisitedTabType) {
        prefs.edit { putString("PREFS_LAST_VISITED_TAB", tab.value) }
    }

    /**
     * An absent key is passed to VisitedTabType.fromPrefValue as "", and that function picks the
     * tab.
     */
    override fun getLastVisitedTab(): VisitedTabType {
        val value = prefs.getString("PREFS_LAST_VISITED_TAB", "")
        return VisitedTabType.fromPrefValue(value)
    }

    /**
     * An absent key returns null without calling fromName.
     */
    override fun getCameraPosition(): DeviceCameraPosition? {
        val stored = prefs.getString("PREFS_LAST_USED_CAMERA_POSITION", null)
        return if (stored != null) DeviceCameraPosition.fromName(stored) else null
    }

    /**
     * The key is the channel id appended to the prefix; channel "c1" reads
     * "PREFS_CALL_TUTORIAL_COMPLETED_CHANNEL_ID-c1". This flag has no flow, unlike the per-channel
     * flag read by observeChannelMuted.
     */
    override fun isChannelFavorite(channelId: String): Boolean =
        prefs.getBoolean(
            "PREFS_CALL_TUTORIAL_COMPLETED_CHANNEL_ID-$channelId", false
        )

    override fun observeUnreadCount(): StateFlow<Int> = _badgeCountFlow

    override fun getFontSize(): Int =
        prefs.getInt("badge_count", 0)

    /**
     * Returns the cached flow, or creates one seeded from prefs and caches it. Repeated calls for
     * an id return the same instance, so updates from removeFavoriteChannel reach observers that
     * already exist.
     */
    override fun observeChannelMuted(channelId: String): StateFlow<Boolean> {
        return _channelTutorialFlows[channelId] ?: run {
            val flow = MutableStateFlow(
                prefs.getBoolean(
                    "PREFS_TEAM_MEET_TUTORIAL_COMPLETED_CHANNEL_ID-$channelId", false
                )
            )
            _channelTutorialFlows[channelId] = flow
            flow
        }
    }

    override fun observeNotificationsEnabled(): StateFlow<Boolean> =
        _userChatProfileExpandedFlow

    override fun removeFavoriteChannel(channelId: String) {
        // getOrPut creates the flow even if nothing has observed the channel yet, so a later
        // observeChannelMuted gets the updated instance.
        val flow = _channelTutorialFlows.getOrPut(channelId) {
            MutableStateFlow(
                prefs.getBoolean(
                    "PREFS_TEAM_MEET_TUTORIAL_COMPLETED_CHANNEL_ID-$channelId", false
                )
            )
        }
        // The flow is set before prefs are written. Both only ever move to true; nothing in this
        // class sets the flag back to false.
        flow.update { true }
        prefs.edit {
            putBoolean(
                "PREFS_TEAM_MEET_TUTORIAL_COMPLETED_CHANNEL_ID-$channelId",
                true
            )
        }
    }

    override fun setLastSyncTime(time: Long) {
        prefs.edit { putLong("PREFS_LAST_IN_APP_UPDATE_CHECK_TIME", time) }
    }

    override fun observeDalriRoShown(): StateFlow<Boolean> =
        _userProfileExpandedFlow

    /**
     * Writes prefs only; isChannelFavorite reads the value, and no flow is notified.
     */
    override fun addFavoriteChannel(channelId: String) {
        prefs.edit {
            putBoolean(
                "PREFS_CALL_TUTORIAL_COMPLETED_CHANNEL_ID-$channelId",
                true
            )
        }
    }

    override fun observeImageQuality(): StateFlow<ImageQuality> = _imageQualityFlow

    override fun observeJwt(): StateFlow<Jwt?> = accountTokenFlow

    override fun observeBadgeCount(): StateFlow<Int> = _pendingCountFlow

    override fun observeLoggedIn(): StateFlow<Boolean> = _dragGestureCoachmarkFlow

    /*
     * The members below read and write the key that their namesake of the other direction uses
     * (getPushToken reads what setPushToken writes), the key their callers pair them with, or a
     * key of their own where neither side had one.
     */
    override fun getUserId(): String? =
        prefs.getString("X-Manager-String-Id", null)

    override fun getUserName(): String? =
        prefs.getString("PREFS_LATEST_SIGN_IN_METHOD", null)

    override fun getPushToken(): String? =
        prefs.getString("FIREBASE_TOKEN", null)

    override fun getRefreshToken(): String =
        prefs.getString("PREFS_REFRESH_TOKEN", null) ?: ""

    override fun setRefreshToken(token: String) {
        prefs.edit { putString("PREFS_REFRESH_TOKEN", token) }
    }

    override fun getTimezone(): String =
        prefs.getString("PREFS_TIMEZONE", null) ?: TimeZone.getDefault().id

    override fun setTimezone(timezone: String) {
        prefs.edit { putString("PREFS_TIMEZONE", timezone) }
    }

    override fun getLocale(): String =
        prefs.getString("PREFS_LOCALE", null) ?: Locale.getDefault().toLanguageTag()

    override fun setLocale(locale: String) {
        prefs.edit { putString("PREFS_LOCALE", locale) }
    }

    override fun getCountryCode(): String =
        prefs.getString("PREFS_COUNTRY_CODE", null) ?: Locale.getDefault().country

    override fun setCountryCode(code: String) {
        prefs.edit { putString("PREFS_COUNTRY_CODE", code) }
    }

    override fun getReviewCount(): Int =
        prefs.getInt("PREFS_REVIEW_COUNT", 0)

    override fun isSoundEnabled(): Boolean =
        prefs.getBoolean("PREFS_HAS_CONFIRMED_XMS_SEND", false)

    override fun setLoggedIn(value: Boolean) {
        prefs.edit { putBoolean("PREFS_HAS_CONFIRMED_XMS_SEND", value) }
    }

    override fun isVibrationEnabled(): Boolean =
        prefs.getBoolean("PREFS_HAS_SHOWN_AUTO_TRANSLATE_NUDGE", false)

    override fun isSpellCheckEnabled(): Boolean =
        prefs.getBoolean("PREFS_DISABLE_CAMERA_ON_ENTER_MEET", true)

    override fun isAutoSuggestEnabled(): Boolean =
        _dragGestureCoachmarkFlow.value

    override fun isReadReceiptsEnabled(): Boolean =
        prefs.getBoolean("PREFS_IS_TEAM_CHAT_SECTION_ONBOARDING_BANNER_DISPLAYED", false)

    override fun isCompactMode(): Boolean =
        prefs.getBoolean("PREFS_HAS_SHOWN_FAVORITE_LANGUAGE_NUDGE", false)

    override fun isTypingIndicatorEnabled(): Boolean =
        prefs.getBoolean("PREFS_TYPING_INDICATOR_ENABLED", true)

    override fun setTypingIndicatorEnabled(enabled: Boolean) {
        prefs.edit { putBoolean("PREFS_TYPING_INDICATOR_ENABLED", enabled) }
    }

    override fun isDalriRoShown(): Boolean =
        _userProfileExpandedFlow.value

    override fun setOnboardingCompleted(completed: Boolean) {
        setNotificationEnabled(completed)
    }

    override fun isPushEnabled(): Boolean =
        prefs.getBoolean("PREFS_HAS_SHOWN_FAVORITE_LANGUAGE_NUDGE", false)

    override fun setAccountId(accountId: String) {
        prefs.edit { putString("X-Account", accountId) }
        _accountTokenFlow.value = Jwt.from(accountId)
    }

    override fun setAppVersion(version: String?) {
        prefs.edit { putString("X-Manager-String-Id", version) }
    }

    override fun setAutoReplyEnabled(enabled: Boolean) {
        prefs.edit { putBoolean("press_enter_to_send", enabled) }
    }

    override fun setCachedVersion(version: Int) {
        _pendingCountFlow.value = version
    }

    override fun setChannelManagerId(channelId: String, managerId: String) {
        prefs.edit { putString("PREFS_MANAGER_ID_$channelId", managerId) }
    }

    override fun setChannelSortOrder(order: String?) {
        prefs.edit { putString("PREFS_LAST_START_DESTINATION", order) }
    }

    override fun setChatAutoScroll(enabled: Boolean) {
        prefs.edit { putBoolean("PREFS_HAS_SHOWN_LOG_FOLD_GUIDE_DIALOG", enabled) }
    }

    override fun setCurrentChannelId(channelId: String) {
        prefs.edit { putString("PREFS_CURRENT_CHANNEL_ID", channelId) }
    }

    override fun setPushChannelFilter(channelId: String) {
        prefs.edit { putString("PREFS_ACCOUNT_MEMBER_HASH", channelId) }
    }

    override fun setLaunchCount(count: Int) {
        prefs.edit { putInt("PREFS_LAST_IN_APP_UPDATE_CHECK_VERSION_CODE", count) }
    }

    override fun setMuted(muted: Boolean) {
        setPushPreviewEnabled(muted)
    }

    override fun setNotificationSoundMuted(muted: Boolean) {
        prefs.edit { putBoolean("PREFS_IS_APP_LOCK_ON", muted) }
    }

    override fun setThemeMode(themeMode: ThemeMode) {
        setThemePreference(themeMode)
    }

    override fun clearSession() {
        clearSessionData()
    }

    /**
     * Synchronized so that two threads cannot both find the alias missing and each generate a key.
     * The keystore is loaded on each call and an existing key under the alias is returned.
     * Otherwise a new AES key is generated, limited to GCM with no padding and to encrypt and
     * decrypt. The key material stays inside the Keystore.
     */
    @Synchronized
    private fun getOrCreateKey(): Key {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        keyStore.getKey(KEY_ALIAS, null)?.let { return it }

        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            .apply {
                init(
                    KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build()
                )
            }.generateKey()
    }

    // Output layout: 12-byte GCM IV followed by the ciphertext, Base64 without wrapping
    @Synchronized
    private fun encrypt(value: String): String? {
        // Init with no parameters makes the cipher pick a fresh IV, and putting cipher.iv first is
        // what lets decrypt recover it. Any exception is reported to Crashlytics and turned into
        // null, which setDraftText treats as "remove the key".
        return try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
            val cipherText = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(cipher.iv + cipherText, Base64.NO_WRAP)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    @Synchronized
    private fun decrypt(value: String): String? {
        // Takes the first 12 bytes as the IV, matching encrypt's layout, and uses a 128-bit tag.
        // Input shorter than 12 bytes, altered data or a replaced key all throw, are reported, and
        // give null.
        return try {
            val combined = Base64.decode(value, Base64.NO_WRAP)
            val iv = combined.copyOfRange(0, 12)
            val cipherText = combined.copyOfRange(12, combined.size)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            cipher.init(
                Cipher.DECRYPT_MODE,
                getOrCreateKey(),
                GCMParameterSpec(128, iv)
            )

            String(cipher.doFinal(cipherText), Charsets.UTF_8)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * The Keystore alias for the encryption key. If the alias changes, getOrCreateKey makes a new
     * key, and values encrypted earlier can no longer be decrypted.
     */
    companion object {
        private const val KEY_ALIAS = "channel_desk_rt_key"
    }
}
