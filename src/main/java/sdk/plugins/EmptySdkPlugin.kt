/*
 * An SdkPlugin whose attach and initialize callbacks both ignore their arguments and do nothing.
 */
package sdk.plugins

import android.content.Context
import identity.UserIdentityProvider

class EmptySdkPlugin : SdkPlugin {
    override fun onAttach(context: Context?) {
        // no-op
    }

    override fun onInitialize(sdkCore: UserIdentityProvider, context: Context) {
        // no-op
    }
}
