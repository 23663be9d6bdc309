/*
 * Shared reference handling for log entries that name several managers. Each manager id becomes a
 * cache key, and managerNames is kept aligned index by index with managerIds.
 */
package log.content

import app.keys.CacheKey
import app.keys.Ref
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

interface MultiManagerLogContent : LogContent {

    val managerNames: List<String?>
    val managerIds: List<String>
    fun withManagerNames(managerNames: ImmutableList<String?>): LogContent

    override fun getRefs(): List<CacheKey> = managerIds.map { CacheKey.PersonKey(PersonType.Manager, it) }

    override fun withRef(ref: Ref): LogContent {
        return when (ref) {
            is Ref.ManagerRef -> {
                // Replaces only the names at positions whose id matches the reference. Names
                // beyond the end of the id list are kept, because getOrNull returns null there.
                withManagerNames(
                    managerNames.mapIndexed { i, name ->
                        if (managerIds.getOrNull(i) == ref.manager.id) ref.manager.getName() else name
                    }.toImmutableList()
                )
            }
            else -> this
        }
    }
}
