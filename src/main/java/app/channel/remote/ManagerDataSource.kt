/*
 * Declares the manager operations a remote source provides for one channel. These cover reads of
 * single managers, pages and lists, and operator status, plus updates to do-not-disturb, display
 * flags, name and description, avatar, single fields, operator settings and another manager's
 * role. Every method suspends and takes channelId first.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.request_body.UpdateManagerOperatorSettingsRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateMyManagerRequestBody
import com.dordavel.channel.desk.android.model.response.ManagerOperatorStatusResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import io.channel.desk.android.domain.model.NameDesc
import io.channel.desk.android.domain.model.Role
import java.time.ZoneId

internal interface ManagerDataSource {
    suspend fun getManager(channelId: String, managerId: String): ManagerResponse

    suspend fun getOperatorStatus(channelId: String, managerId: String): ManagerOperatorStatusResponse

    suspend fun getManagerProfile(channelId: String, managerId: String): ManagerResponse

    suspend fun getManagers(channelId: String): ManagersResponse

    suspend fun getManagerOperatorStatus(channelId: String, managerId: String): ManagerOperatorStatusResponse

    suspend fun getCurrentManager(channelId: String): ManagerResponse

    /**
     * doNotDisturbClearAt may be null while doNotDisturbClearAfter is required; timeZoneId is
     * supplied with them.
     */
    suspend fun updateDoNotDisturb(
        channelId: String,
        doNotDisturbClearAfter: String,
        doNotDisturbClearAt: Long?,
        timeZoneId: ZoneId,
    ): ManagerResponse

    suspend fun updateOperatorSettings(
        channelId: String,
        managerId: String,
        updateManagerOperatorSettingsRequestBody: UpdateManagerOperatorSettingsRequestBody,
    ): ManagerResponse

    suspend fun updateManagerDisplaySettings(
        channelId: String,
        showDescriptionToFront: Boolean,
        showMobileNumberToFront: Boolean,
        showEmailToFront: Boolean,
    ): ManagerResponse

    /**
     * A key may map to null instead of a NameDesc.
     */
    suspend fun updateManagerInfo(
        channelId: String,
        name: String,
        description: String,
        nameDescI18nMap: Map<String, NameDesc?>,
    ): ManagerResponse

    /**
     * The paged read takes an explicit limit and since value, unlike getManagers and
     * getManagerList.
     */
    suspend fun getManagerPage(channelId: String, limit: Int, since: String): ManagersResponse

    /**
     * avatar may be null.
     */
    suspend fun updateAvatar(channelId: String, avatar: Avatar?): ManagerResponse

    /**
     * key names the field itself, so one method covers any single string field.
     */
    suspend fun updateManagerField(channelId: String, key: String, value: String): ManagerResponse

    /**
     * This update targets another manager by managerId and takes a Role rather than a raw id.
     */
    suspend fun updateRole(channelId: String, managerId: String, newRole: Role): ManagerResponse

    suspend fun updateMyManager(
        channelId: String,
        updateMyManagerRequestBody: UpdateMyManagerRequestBody,
    ): ManagerResponse

    suspend fun getManagerList(channelId: String): ManagersResponse
}
