/*
 * Checks that a ChEditText built in code, without attributes, still emits typed text through
 * textChangesObservable.
 */
package com.dordavel.channel.desk.android.custom.view

import android.view.ContextThemeWrapper
import com.dordavel.channel.desk.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChEditTextTest {

    /** A field laid out without the clear button still reports what the user types. */
    @Test
    fun aFieldWithoutTheClearButtonPublishesTypedText() {
        // Null attributes, so the view takes its defaults under the app theme.
        val field = ChEditText(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null)

        field.editTextView.setText("kim@desk.test")

        // blockingFirst waits for the observable's first value, which must be the text just set.
        assertEquals("kim@desk.test", field.textChangesObservable.blockingFirst())
    }
}
