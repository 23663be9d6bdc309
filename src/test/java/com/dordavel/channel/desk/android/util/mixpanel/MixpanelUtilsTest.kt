package com.dordavel.channel.desk.android.util.mixpanel

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MixpanelUtilsTest {

    /** A call log button click names each of its properties, so the event is built and sent. */
    @Test
    fun callLogButtonClickIsLogged() {
        assertTrue(logMixpanel(CallLogButtonClick("UserChat", "chat1", "meet1")).isSuccess)
    }
}
