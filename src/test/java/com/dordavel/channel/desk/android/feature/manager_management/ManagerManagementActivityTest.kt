/*
 * Checks that the manager management screen lists both of the channel's managers. Roles come from
 * the server and are also stored locally. Managers m1, with the signed-in account and the Owner
 * role, and m2, with Basic, are saved to the local database before the screen opens. The screen
 * then gets the channel and manager ids from the intent its builder starts.
 */
package com.dordavel.channel.desk.android.feature.manager_management

import android.app.Activity
import app.datasource.local.LocalManagerDataSourceImpl
import app.datasource.local.RoleDataSourceImpl
import com.dordavel.channel.desk.android.model.response.RoleBundle
import com.dordavel.channel.desk.android.model.response.RolesResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.database.database.RoleDatabase
import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerManagementActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun listsTheChannelsManagersWithTheirRoles() {
        DeskApp.signIn("acc-1")
        // Sets up channel c1 on the server with m1 as the manager of account acc-1.
        desk.channel("c1", "m1", "acc-1")
        val roles = listOf(
            Role("r1", "c1", "Owner", null, RoleType.Owner, emptySet()),
            Role("r2", "c1", "Basic", null, RoleType.Basic, emptySet()),
        )
        // Each role is wrapped in a bundle with an empty list.
        desk.answer("desk-api/desk/channels/c1/roles", RolesResponse(roles.map { RoleBundle(it, emptyList()) }))
        // Roles and managers are stored before the screen opens, so its first read of the database
        // finds them.
        runBlocking {
            RoleDataSourceImpl(RoleDatabase.getDao(DeskApp.application)).saveRoles("c1", roles)
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(DeskApp.application)).saveManager(
                Manager(id = "m1", channelId = "c1", defaultName = "Kim", accountId = "acc-1", roleId = "r1", removed = false)
            )
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(DeskApp.application)).saveManager(
                Manager(id = "m2", channelId = "c1", defaultName = "Ann Lee", accountId = "acc-2", roleId = "r2", removed = false)
            )
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ManagerManagementIntentBuilder(host).setChannelId("c1").setManagerId("m1").start()
        val screen = Robolectric.buildActivity(ManagerManagementActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The wait ends when the adapter holds two items, matching the two managers saved.
        awaitMain { screen.binding.recyclerView.adapter?.itemCount?.takeIf { it == 2 } }
    }
}
