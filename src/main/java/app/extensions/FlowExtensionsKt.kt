/*
 * Adapts Kotlin Flows into LoadState or Result streams and adds timing and caching operators. The
 * load-state helpers emit LoadingState first through onStart and turn exceptions into ErrorState,
 * while the Result helpers turn them into failures. chunkedDebounce batches bursts of values and
 * dropLatest skips values while an emission is still running. syncFlow keeps a mutex-guarded cache
 * that incoming events update and re-emit.
 */
package app.extensions

import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

fun <T> Flow<T>.asLoadState(): Flow<LoadState<T>> = map<T, LoadState<T>> {
    @Suppress("RemoveExplicitTypeArguments")
    IdleState<T>(it)
}
    .catch { emit(ErrorState(it)) }
    .onStart { emit(LoadingState) }

/**
 * A null element maps to LoadingState, so success(5) becomes IdleState(5) and failure(e) becomes
 * ErrorState(e).
 */
fun <T> Flow<Result<T>?>.asLoadStateFromResult(): Flow<LoadState<T>> = map {
    when {
        it == null -> LoadingState
        it.exceptionOrNull() == null -> IdleState(it.getOrThrow())
        else -> ErrorState(it.exceptionOrNull()!!)
    }
}
    .catch { emit(ErrorState(it)) }
    .onStart { emit(LoadingState) }

fun <T> Flow<T>.asResult(): Flow<Result<T>> = map {
    Result.success(it)
}
    .catch {
        // After catch emits the failure, the flow completes, so no later values arrive.
        it.printStackTrace()
        emit(Result.failure(it))
    }

/**
 * 로딩 중에는 null 을 emit 하여, combine 함수가 모든 Flow 로부터 적어도 하나씩 값을 받아 진행될 수 있도록 한다.
 * */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.asResultWhileLoading(isLoadingFlow: Flow<Boolean>): Flow<Result<T>?> = isLoadingFlow.flatMapLatest {
    // When isLoadingFlow emits true, flatMapLatest cancels the current source collection and emits
    // one null; a later false re-collects the source from its start.
    if (it) return@flatMapLatest flowOf(null)
    else return@flatMapLatest map { Result.success(it) }
}
    .catch {
        emit(Result.failure(it))
    }

@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.chunkedDebounce(timeMillis: Long): Flow<List<T>> = channelFlow {
    require(timeMillis > 0) { "모을 데이터의 시간은 양수여야합니다. 입력 값 : $timeMillis" }
    val buffer = mutableListOf<T>()
    var job: Job? = null
    val mutex = Mutex()
    collect {
        mutex.withLock {
            buffer.add(it)
            job?.cancel()
            // Each value cancels the pending timer and restarts it, so with timeMillis 100 and values
            // at 0, 50 and 120 ms, one three-item list is sent at 220 ms.
            job = launch {
                delay(timeMillis)
                mutex.withLock {
                    send(buffer.toList())
                    buffer.clear()
                    job?.cancel()
                    job = null
                }
            }
        }
    }
}

fun <T> Flow<T>.dropLatest(): Flow<T> = flow {
    coroutineScope {
        val context = coroutineContext
        var job: Deferred<Unit>? = null

        collect { value ->
            if (job == null || !job!!.isActive)
                // A value is emitted only when no earlier emission is still active, and others are
                // dropped; withContext runs emit back in the collector's context.
                job = async(Dispatchers.Default) {
                    withContext(context) { emit(value) }
                }
        }
    }
}

/**
 * initializeBlock 의 결과를 캐시로 두고, 이벤트마다 consumerBlock 으로 캐시를 갱신하여 emit 한다.
 * */
fun <E, R> syncFlow(
    initializeBlock: suspend () -> R,
    registerBlock: suspend ProducerScopeWrapper<E, R>.() -> Unit,
    consumerBlock: suspend (event: E, cacheValue: R) -> R
) = flow {
    val mutex = Mutex()
    var cache = initializeBlock()
    channelFlow {
        object : ProducerScopeWrapper<E, R>(this) {
            /**
             * The same mutex serializes reads by produceResult and the update-plus-emit below, so
             * an event waits until the previous emission is handled.
             */
            override suspend fun produceResult(): R = mutex.withLock { cache }

        }.registerBlock()
    }.collect { event ->
        mutex.withLock {
            cache = consumerBlock(event, cache)
            emit(cache)
        }
    }
}

/**
 * All states pass through, including the first IdleState; after that, collection stops.
 */
fun <T> Flow<LoadState<T>>.takeUntilIdleState(): Flow<LoadState<T>> = transformWhile {
    emit(it)
    it !is IdleState
}
