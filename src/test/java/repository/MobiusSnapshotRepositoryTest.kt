/*
 * Runs MobiusInputSnapshotRepositoryImpl on an in-memory Room database. It checks three things:
 * clearing a snapshot drops its earlier custom input, a text draft saved afterwards is kept, and
 * replacing an attachment by id swaps in the new one while the text stays. Main-thread queries are
 * allowed because runBlocking runs every suspend call on the test thread. The database is closed
 * at the end.
 */
package repository

import androidx.room.Room
import app.datasource.local.LocalMobiusInputSnapshotDataSourceImpl
import io.channel.desk.android.database.database.MobiusInputSnapshotDatabase
import io.channel.desk.android.domain.enumerate.AttachmentState
import io.channel.desk.android.domain.model.FileType
import io.channel.desk.android.domain.model.LocalAttachment
import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusStatusSnapshot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MobiusSnapshotRepositoryTest {

    @Test
    fun aDraftKeepsItsTextAndTakesTheUploadResultInPlaceOfItsAttachment() = runBlocking {
        // An in-memory database holds nothing from earlier tests and is discarded when closed.
        val database = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(),
            MobiusInputSnapshotDatabase::class.java,
        ).allowMainThreadQueries().build()
        val repository: MobiusSnapshotRepository =
            MobiusInputSnapshotRepositoryImpl(LocalMobiusInputSnapshotDataSourceImpl(database.getMobiusInputSnapshotDao()))
        // The replacement below is a copy of this attachment that differs only in its state,
        // FileUploadError.
        val local = LocalAttachment(id = "f1", name = "a.png", size = 3, type = FileType.Image, uriString = "content://a")
        // A text draft for snapshot s1 holding hello and the single attachment; the other
        // arguments are empty, null or false.
        val text = MobiusInputSnapshot.Text("s1", false, "hello", listOf(local), emptyList(), emptyList(), emptyList(), null, emptyList(), null, false, false)

        // The status and custom input are saved and then cleared, so the checks below show what
        // clearSnapshot removed.
        repository.saveStatusSnapshot(MobiusStatusSnapshot(id = "s1", isLatestPrivate = false, isLatestCommand = false))
        repository.saveCustomInput(MobiusInputSnapshot.Custom("s1", "old", null, kotlinx.serialization.json.JsonNull))
        repository.clearSnapshot("s1")
        repository.saveTextInput(text)
        // Replaces attachment f1 inside snapshot s1.
        repository.replaceAttachmentInSnapshot("s1", "f1", local.copy(state = AttachmentState.FileUploadError))

        // The !! fails the test if no snapshot s1 remains.
        val snapshot = repository.getSnapshot("s1")!!
        assertNull(snapshot.custom)
        // texts holds the saved draft once, with only its attachment's state changed.
        assertEquals(listOf(text.copy(attachments = listOf(local.copy(state = AttachmentState.FileUploadError)))), snapshot.texts)
        database.close()
    }
}
