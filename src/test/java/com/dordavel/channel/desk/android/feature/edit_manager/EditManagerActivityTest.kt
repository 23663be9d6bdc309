package com.dordavel.channel.desk.android.feature.edit_manager

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.ValueType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditManagerActivityTest {

    @Test
    fun opensWithTheCurrentValueAndItsInjectedPresenter() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        EditManagerBuilder(host).configure("Email", null, null, "email", ValueType.String, "me@desk.example").start()
        val intent = shadowOf(host).nextStartedActivity

        val screen = Robolectric.buildActivity(EditManagerActivity::class.java, intent).setup().get()

        assertFalse(screen.isFinishing)
        assertEquals("me@desk.example", screen.binding.editText.value)
        assertTrue(screen.getReleasable() is EditManagerPresenter)
    }
}
