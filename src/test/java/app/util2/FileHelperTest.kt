/*
 * Checks that FileHelper.getPickedUri, with the platform reported as SDK 29, returns the image Uri
 * carried in the result intent's SINGLE_MEDIA_INTENT_KEY extra.
 */
package app.util2

import android.content.Intent
import android.net.Uri
import android.os.Build
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class FileHelperTest {

    /**
     * The real SDK level, saved so the static field can be put back.
     */
    private val sdk = Build.VERSION.SDK_INT

    /**
     * Build.VERSION.SDK_INT is a static field, so it is restored after each test rather than left
     * at 29 for later tests.
     */
    @After
    fun restoreTheSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    /** Without the system photo picker the app's own picker answers, with its result code and extra. */
    @Test
    fun withoutTheSystemPickerTheAppsPickerGivesTheImage() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        val image = Uri.parse("content://media/external/images/media/7")

        assertEquals(image, FileHelper.getPickedUri(0x15, Intent().putExtra("SINGLE_MEDIA_INTENT_KEY", image)))
    }
}
