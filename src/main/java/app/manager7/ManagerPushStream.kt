/*
 * Exposes, as an Rx stream of Booleans, whether a manager receives mobile push while online. The
 * repository's manager stream is filtered of nulls and turned into a Flowable, and an update passes on only
 * when that flag differs from the previous one.
 */
package app.manager7

import io.channel.desk.android.domain.model.Manager
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import repository.ManagerRepository

class ManagerPushStream(private val managerRepository: ManagerRepository) {

    private val distinctPushSetting = { old: Manager, new: Manager ->
        (old.receiveMobilePushWhenOnline == new.receiveMobilePushWhenOnline)
    }

    private val toPushSetting = { it: Manager ->
        it.receiveMobilePushWhenOnline
    }

    fun observePushSetting(managerId: String): Flowable<Boolean> {
        return managerRepository.observeManager(managerId)
            .filterNotNull()
            .asFlowable()
            .distinctUntilChanged(distinctPushSetting)
            .map(toPushSetting)
    }
}
