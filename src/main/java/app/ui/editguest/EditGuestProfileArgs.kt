/*
 * Adds a user id and two flags to the base profile-edit arguments. applyTo writes them as intent
 * extras and onPrepareIntent reads them back under the same keys, so the keys must stay matched
 * between the two methods.
 */
package app.ui.editguest

import android.content.Intent
import app.util2.IntentBuilder
import profileedit.ProfileEditModel

class EditGuestProfileArgs : ProfileEditModel() {

    private var userId: String? = null
    private var showQualified: Boolean = false
    private var checkOnConfirm: Boolean = false

    fun isCheckOnConfirm(): Boolean {
        return this.checkOnConfirm
    }

    fun isShowQualified(): Boolean {
        return this.showQualified
    }

    fun getUserId(): String? {
        return this.userId
    }

    fun setCheckOnConfirm(flag: Boolean) {
        this.checkOnConfirm = flag
    }

    fun setShowQualified(flag: Boolean) {
        this.showQualified = flag
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun applyTo(intentUtils: IntentBuilder) {
        // The base fields are written first, then the three extras.
        super.applyTo(intentUtils)
        intentUtils.putExtra("userId", userId)
        intentUtils.putExtra("EXTRA_SHOW_QUALIFIED", showQualified)
        intentUtils.putExtra("EXTRA_CHECK_ON_CONFIRM", checkOnConfirm)
    }

    override fun onPrepareIntent(intent: Intent) {
        super.onPrepareIntent(intent)
        // Reading back overwrites whatever values the setters stored before.
        this.userId = intent.getString("userId")
        this.showQualified = intent.hasFlag("EXTRA_SHOW_QUALIFIED")
        this.checkOnConfirm = intent.hasFlag("EXTRA_CHECK_ON_CONFIRM");
    }
}
