/*
 * Fetches one manager through a coroutine and exposes its name as an RxJava Maybe.
 */
package manager.roles

import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.rx3.rxMaybe
import repository.ManagerRepository

class ManagerNameUseCase(
    private val managerRepository: ManagerRepository
) {
    fun getManagerName(
        managerId: String
    ): Maybe<String> {
        // A manager whose name is null maps to an empty Maybe rather than to an error.
        val nameOf = { manager: Manager ->
            manager.getName()?.let { name -> Maybe.just(name) } ?: Maybe.empty()
        }
        // If the fetch returns null, rxMaybe completes empty and nameOf is never called.
        return rxMaybe {
            managerRepository.fetchManager(managerId = managerId)
        }.flatMap(nameOf)
    }
}
