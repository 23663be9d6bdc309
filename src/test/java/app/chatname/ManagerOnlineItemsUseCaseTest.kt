/*
 * Checks that the online item for a direct chat shows the other participant. Two managers of
 * channel c1 are saved locally, and only one of them belongs to the signed-in account.
 * observeOnlineItems over both ids must then show the other manager.
 */
package app.chatname

import app.datasource.local.LocalManagerDataSourceImpl
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManagerOnlineItemsUseCaseTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun aDirectChatShowsTheManagerWhoIsNotTheSignedInAccount() {
        DeskApp.signIn("acc-1")
        runBlocking {
            // Managers are saved straight into the local ManagerDatabase; saveManager suspends, so
            // this runs inside runBlocking.
            val managers = LocalManagerDataSourceImpl(ManagerDatabase.getDao(DeskApp.application))
            managers.saveManager(Manager(id = "m1", channelId = "c1", defaultName = "Kim", accountId = "acc-1", removed = false))
            managers.saveManager(Manager(id = "m2", channelId = "c1", defaultName = "Lee", accountId = "acc-2", removed = false))

            // first() takes the first value the flow emits.
            val shown = DeskApp.component.managerOnlineItems().observeOnlineItems("c1", listOf("m1", "m2")).first()

            assertEquals("m2", shown.manager.id)
        }
    }
}
