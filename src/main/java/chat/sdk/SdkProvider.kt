/*
 * Returns the b_2 instance from c_2.a, and throws if that is null.
 */
package chat.sdk

import android.content.Context
import il.b_2
import il.c_2

abstract class SdkProvider {

    companion object {
        fun getSdk(context: Context): b_2 {
            return c_2.a(context)!!
        }
    }
}
