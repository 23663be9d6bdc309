/*
 * The Android service the meet service builds on. The meet service's presenter and sound player
 * are handed to it by the app's injection (its @Inject fields).
 */
package meetcall

import android.app.Service

abstract class BaseMeetService : Service()
