/*
 * Pairs the DisposableHost holders with coroutine Jobs kept per Action, each a child of one
 * SupervisorJob that also backs presenterScope. renewJob swaps in a fresh Job for an action,
 * disposeKeys and clearAll cancel the matching Jobs after the host cleanup runs, and release
 * cancels the scope if it exists.
 */
package app.presenter

import base.Releasable
import com.dordavel.channel.desk.android.base.disposable.DisposableHost
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.MultipleBindAction
import app.extensions.getIfInitialized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Action별 코루틴 Job과 코루틴 스코프를 관리하는 Presenter
 *
 * 명시적 관리: Job을 Action별로 명시적으로 관리
 */
abstract class ScopedDisposablePresenter : Releasable, DisposableHost {

    override val keyDisposables: HashMap<Action, Disposable> = HashMap()
    override val disposables: CompositeDisposable = CompositeDisposable()
    override val multipleDisposables: HashMap<MultipleBindAction, CompositeDisposable> = HashMap()

    // 명시적으로 Action별 Job 관리
    private val actionJobs = mutableMapOf<Action, Job>()
    /**
     * Because this is a SupervisorJob, one failing child does not cancel the others.
     */
    private val supervisorJob = SupervisorJob()

    /**
     * The scope is lazy, so it is built only on first use, and Main.immediate skips redispatch
     * when the caller is already on the main thread.
     */
    val presenterScope: CoroutineScope by lazy {
        CoroutineScope(supervisorJob + Dispatchers.Main.immediate)
    }

    /**
     * 특정 Action으로 바인딩되어 있는지 확인
     */
    open fun isBound(action: Action): Boolean {
        return super.isKeyActive(action)
    }

    /**
     * 특정 Action의 Job을 새로 생성
     */
    fun renewJob(action: Action): Job {
        // 기존 Job 취소
        actionJobs.remove(action)?.cancel()

        // 새 Job 생성
        val newJob = Job(supervisorJob)
        // The old entry is cancelled first, so there is at most one live Job per action.
        actionJobs[action] = newJob

        return newJob
    }

    override fun addDisposable(disposable: Disposable) {
        super.addDisposable(disposable)
    }

    override fun addKeyDisposable(disposable: Disposable, action: Action) {
        super.addKeyDisposable(disposable, action)
    }

    override fun clearAll() {
        // 기본 disposable 정리
        super.clearAll()

        // 개별 Job 취소 (SupervisorJob이므로 한 Job의 실패가 다른 Job에 영향 없음)
        actionJobs.values.forEach { it.cancel() }
        actionJobs.clear()
    }

    override fun disposeKeys(vararg actions: Action) {
        super.disposeKeys(*actions)

        // 지정된 Action들의 Job만 취소
        actions.forEach { action ->
            actionJobs.remove(action)?.cancel()
        }
    }

    override fun release() {
        clearDisposables()
        // Cancelling the scope cancels supervisorJob, and with it every action Job under it.
        this::presenterScope.getIfInitialized()?.cancel()
        supervisorJob.cancel()
        actionJobs.clear()
    }

    /**
     * 하위 클래스에서 override하여 추가 정리 작업 수행
     */
    open fun clearDisposables() {
        super.disposeAllDisposables()
    }
}
