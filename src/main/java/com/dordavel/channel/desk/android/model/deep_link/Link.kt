/*
 * Sealed root of every deep-link case, each reporting mobile support.
 */
package com.dordavel.channel.desk.android.model.deep_link

import com.dordavel.channel.desk.android.enumerate.MobileSupport

sealed interface Link {
    val mobileSupport: MobileSupport
}
