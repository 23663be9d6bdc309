/*
 * Implements manager reads and writes by delegating to the desk API. Reads and the typed updates
 * forward their arguments unchanged. The display, info, avatar and single-field updates build a
 * payload with PayloadBuilder and send it through updateMyManagerWithBody, so each of those
 * requests carries only the fields it puts in. Values are converted here before sending: the time
 * zone becomes its string id, a role becomes its id, and NameDesc and Avatar values become maps
 * wrapped in AnyMap. No state is kept between calls.
 */
package app.channel.remote

import app.network5.DeskApi
import app.util2.PayloadBuilder
import com.dordavel.channel.desk.android.model.api.Avatar
import com.dordavel.channel.desk.android.model.request_body.UpdateManagerOperatorSettingsRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateMyManagerRequestBody
import com.dordavel.channel.desk.android.model.response.ManagerOperatorStatusResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.NameDesc
import io.channel.desk.android.domain.model.Role
import java.time.ZoneId

internal class RemoteManagerDataSource(
    private val channelService: DeskApi,
) : ManagerDataSource {

    override suspend fun getManager(channelId: String, managerId: String): ManagerResponse {
        return channelService.getManager(channelId, managerId)
    }

    override suspend fun getOperatorStatus(
        channelId: String,
        managerId: String,
    ): ManagerOperatorStatusResponse {
        return channelService.getOperatorStatus(channelId, managerId)
    }

    override suspend fun getManagerProfile(channelId: String, managerId: String): ManagerResponse {
        return channelService.getManagerProfile(channelId, managerId)
    }

    override suspend fun getManagers(channelId: String): ManagersResponse {
        return channelService.getOperatorSeats(channelId)
    }

    override suspend fun getManagerOperatorStatus(
        channelId: String,
        managerId: String,
    ): ManagerOperatorStatusResponse {
        return channelService.enableOperator(channelId, managerId)
    }

    override suspend fun getCurrentManager(channelId: String): ManagerResponse {
        return channelService.clearDoNotDisturb(channelId)
    }

    override suspend fun updateDoNotDisturb(
        channelId: String,
        doNotDisturbClearAfter: String,
        doNotDisturbClearAt: Long?,
        timeZoneId: ZoneId,
    ): ManagerResponse {
        // ZoneId.toString gives the zone id, for example Asia/Seoul for a region zone or +09:00
        // for a fixed offset, and that string is what goes out as clientTimeZone.
        val clientTimeZoneId = timeZoneId.toString()
        // doNotDisturbClearAfter fills the doNotDisturb argument, and a null doNotDisturbClearAt
        // is passed on as null.
        return channelService.setDoNotDisturb(
            channelId = channelId,
            doNotDisturb = doNotDisturbClearAfter,
            doNotDisturbClearAt = doNotDisturbClearAt,
            clientTimeZone = clientTimeZoneId,
        )
    }

    override suspend fun updateOperatorSettings(
        channelId: String,
        managerId: String,
        updateManagerOperatorSettingsRequestBody: UpdateManagerOperatorSettingsRequestBody,
    ): ManagerResponse {
        return channelService.updateManagerOperatorSettings(
            channelId = channelId,
            managerId = managerId,
            updateManagerOperatorSettingsRequestBody = updateManagerOperatorSettingsRequestBody,
        )
    }

    override suspend fun updateManagerDisplaySettings(
        channelId: String,
        showDescriptionToFront: Boolean,
        showMobileNumberToFront: Boolean,
        showEmailToFront: Boolean,
    ): ManagerResponse {
        // All three flags are put into every request, so each call sets all three and not just the
        // one that changed.
        val payload = PayloadBuilder.create()
            .putBoolean("showDescriptionToFront", showDescriptionToFront)
            .putBoolean("showMobileNumberToFront", showMobileNumberToFront)
            .putBoolean("showEmailToFront", showEmailToFront)
            .build()
        return channelService.updateMyManagerWithBody(channelId = channelId, body = payload)
    }

    override suspend fun updateManagerInfo(
        channelId: String,
        name: String,
        description: String,
        nameDescI18nMap: Map<String, NameDesc?>,
    ): ManagerResponse {
        val payloadBuilder = PayloadBuilder.create()
            .putString("name", name)
            .putString("description", description)

        // Each NameDesc becomes its toMap result and a null value stays null, so every key is
        // still sent; for example, en to a NameDesc and ja to null becomes en to that map and ja
        // to null.
        val commonMap = nameDescI18nMap.mapValues { it.value?.toMap() }

        // The converted map is wrapped in AnyMap, as the avatar map is below, and it goes into the
        // same body as name and description, so a single request carries all three.
        val payload = payloadBuilder
            .putMap("nameDescI18nMap", AnyMap(commonMap))
            .build()

        return channelService.updateMyManagerWithBody(channelId = channelId, body = payload)
    }

    /**
     * limit and since are passed through unchanged and are not checked here.
     */
    override suspend fun getManagerPage(channelId: String, limit: Int, since: String): ManagersResponse {
        return channelService.getManagers(channelId = channelId, limit = limit, since = since)
    }

    override suspend fun updateAvatar(channelId: String, avatar: Avatar?): ManagerResponse {
        // A null avatar skips the conversion and passes null to putMap; otherwise its toMap result
        // is wrapped in AnyMap.
        val payload = PayloadBuilder.create()
            .putMap("avatar", avatar?.let { AnyMap(it.toMap()) })
            .build()
        return channelService.updateMyManagerWithBody(channelId = channelId, body = payload)
    }

    override suspend fun updateManagerField(
        channelId: String,
        key: String,
        value: String,
    ): ManagerResponse {
        // The caller's key becomes the only field in the body, so key description with value Hi
        // sends a body with just that one entry.
        val payload = PayloadBuilder.create()
            .putString(key, value)
            .build()
        return channelService.updateMyManagerWithBody(channelId = channelId, body = payload)
    }

    override suspend fun updateRole(
        channelId: String,
        managerId: String,
        newRole: Role,
    ): ManagerResponse {
        // The role is sent as Role.id, and managerId fills the API's userId parameter.
        return channelService.updateManagerRole(channelId = channelId, userId = managerId, role = newRole.id)
    }

    override suspend fun updateMyManager(
        channelId: String,
        updateMyManagerRequestBody: UpdateMyManagerRequestBody,
    ): ManagerResponse {
        return channelService.updateMyManager(
            channelId = channelId,
            updateMyManagerRequestBody = updateMyManagerRequestBody,
        )
    }

    override suspend fun getManagerList(channelId: String): ManagersResponse {
        return channelService.getManagerSeats(channelId)
    }
}
