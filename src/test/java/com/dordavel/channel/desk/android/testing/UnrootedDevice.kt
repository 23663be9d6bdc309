/*
 * The device the tests run on, as to root: none. RootDetector's su probe would otherwise start the
 * host machine's own su, which an unrooted device doesn't have. robolectric.properties applies it.
 */
package com.dordavel.channel.desk.android.testing

import app.util2.RootDetector
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(RootDetector::class)
class UnrootedDevice {

    @Implementation
    protected fun canRunSu(): Boolean = false
}
