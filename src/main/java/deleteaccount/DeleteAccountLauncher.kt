/*
 * Builds the intent that opens DeleteAccountActivity by passing the given activity and that
 * activity class to IntentBuilder.
 */
package deleteaccount

import android.app.Activity
import com.dordavel.channel.desk.android.feature.delete_account.DeleteAccountActivity
import intentbuilder.ChannelIntentBuilder as IntentBuilder

class DeleteAccountLauncher(
  activity: Activity
) : IntentBuilder<DeleteAccountLauncher>(activity, DeleteAccountActivity::class.java)
