/*
 * Checks that the role setting screen lists the channel's roles from the local database and marks
 * the manager's role as selected. Two roles and a manager holding r2 are saved before launch. The
 * launcher from ManagerRoleSettingIntentFactory is created for channel c1 as m1 and launched for
 * m2, so the screen shows m2's role. The adapter's list is checked first, and then the laid-out
 * rows.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting

import android.app.Activity
import app.datasource.local.LocalManagerDataSourceImpl
import app.datasource.local.RoleDataSourceImpl
import app.managerrole.ManagerRoleSettingIntentFactory
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.database.database.RoleDatabase
import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Role
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManagerRoleSettingActivityTest {

    @Test
    fun listsTheChannelsRolesWithTheManagersRoleSelected() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            // Saves both roles under c1; the Owner role r1 should be listed but left unselected.
            RoleDataSourceImpl(RoleDatabase.getDao(app)).saveRoles("c1", listOf(
                Role("r1", "c1", "Owner", null, RoleType.Owner, emptySet()),
                Role("r2", "c1", "Agent", null, RoleType.Basic, emptySet()),
            ))
            LocalManagerDataSourceImpl(ManagerDatabase.getDao(app))
                .saveManager(Manager(id = "m2", channelId = "c1", defaultName = "Ann Lee", roleId = "r2"))
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // m1 is the manager that creates the launcher, and m2, passed to launch, is the manager
        // whose role is shown.
        ManagerRoleSettingIntentFactory.newLauncher(host, "c1", "m1").launch("m2")
        val screen = Robolectric.buildActivity(ManagerRoleSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // Waits until the adapter holds both roles, so the selection check runs on the full list.
        val adapter = awaitMain { (screen.binding.recyclerView.adapter as ManagerRoleAdapter).takeIf { it.itemCount == 2 } }
        // Exactly one row should be selected, and it must be r2, the role stored on m2.
        assertEquals(listOf("r2"), adapter.currentList.filter { it.isSelected }.map { it.managerRole.role.id })
        // Both roles are laid out as rows.
        awaitMain { screen.binding.recyclerView.takeIf { it.childCount == 2 } }
    }
}
