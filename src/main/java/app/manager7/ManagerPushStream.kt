/*
 * Exposes, as an Rx stream of Booleans, whether a manager receives mobile push while online. The
 * repository's manager stream goes through a Flow into an Observable, and an update passes on only
 * when that flag differs from the previous one.
 */
package app.manager7

import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.rx3.asObservable
import repository.ManagerRepository

class ManagerPushStream(private val managerRepository: ManagerRepository) {

    private val distinctPushSetting = { old: Manager, new: Manager ->
        (old.receiveMobilePushWhenOnline == new.receiveMobilePushWhenOnline)
    }

    private val toPushSetting = { it: Manager ->
        it.receiveMobilePushWhenOnline
    }

    fun observePushSetting(managerId: String): Observable<Boolean> {
        return managerRepository.observeManager(managerId)
            .asFlow()
            .asObservable()
            .distinctUntilChanged(distinctPushSetting)
            .map(toPushSetting)
    }
}
