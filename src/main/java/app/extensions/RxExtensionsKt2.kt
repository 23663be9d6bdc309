/*
 * Rx subscription helpers that do upstream work on the io or computation scheduler and call back
 * on the Android main thread. Absent values travel as NonNullBundle wrappers, so the stream never
 * carries null, and callbacks unwrap them. The startWith null means the callback first receives
 * null, and it receives null again on error. The caller keeps the returned Disposable and disposes
 * it to stop delivery. withPreviousValue pairs each item with the one before it: with defaultValue
 * 0 over 1, 2 it emits (0,0), (1,0), (2,1), because scan emits its seed first.
 */
package app.extensions

import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField
import com.dordavel.channel.desk.android.model.etc.NonNullBundle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Flowable (= List) 에 포함된 [T] 항목을 감시 합니다. (값이 없을 경우 = null/empty 일 경우 null)
 */
fun <T> Flowable<List<T>>.subscribeFirstItem(callback: (T?) -> Unit): Disposable = hide()
    .map { it.firstOrNullBundle() }
    .distinctUntilChanged { o, n -> o.value == n.value }
    .onErrorReturn { NonNullBundle(null) }
    .startWithItem(NonNullBundle(null))
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe { callback(it.value) }

/**
 * Wraps the first element, or returns the no-argument bundle for an empty list. A null first
 * element also gives the no-argument bundle, so [null, 5] yields no value.
 */
private fun <T> List<T>.firstOrNullBundle(): NonNullBundle<T> =
    ifEmpty { null }?.get(0)?.let { NonNullBundle(it) } ?: NonNullBundle()

/**
 * Flowable 이 생성 후, 초기 값을 바로 제공
 */
fun <T : Any> Flowable<T>.subscribeValues(callback: (T?) -> Unit): Disposable = hide()
    .map { NonNullBundle(it) }
    .onErrorReturn { NonNullBundle(null) }
    .startWithItem(NonNullBundle(null))
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe { callback(it.value) }

/**
 * Maybe 의 결과를 전달합니다 (오류 또는 값이 없을 경우 null).
 * Callback 실행은 Main Thread 에서 동작
 */
fun <T : Any> Maybe<T>.subscribeEvents(callback: (T?) -> Unit): Disposable = this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe({ callback(it) }, { callback(null) }, { callback(null) })

/**
 * Observable (= Stream) 에 포함된 값을 감시
 * Value 가 업데이트 되는 시점에 Event 를 즉시 실행 합니다
 */
fun <T : Any> Observable<T>.subscribeEach(func: (T) -> Unit): Disposable = this
    .subscribeOn(Schedulers.computation())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe { func.invoke(it!!) }

/**
 * LATEST backpressure keeps only the newest text when the consumer lags, so intermediate
 * keystrokes can be skipped.
 */
fun TextField.textFieldTextFlow(): Flowable<String> {
    return getTextStream().toFlowable(BackpressureStrategy.LATEST)
}

/**
 * Flowable 의 현재 값과 이전 값을 [Pair] 로 전달합니다 (초기 값은 [defaultValue]).
 */
fun <T : Any> Flowable<T>.withPreviousValue(defaultValue: T): Flowable<Pair<T, T>> =
    scan(Pair(defaultValue, defaultValue)) { p, n -> Pair(n, p.first) }
