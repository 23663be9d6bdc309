/*
 * Small helpers for collections. They cover a null-tolerant size, conditional appends that return
 * a new list, in-place rewriting and bulk replacement. The List-returning functions build fresh
 * lists, while mapInPlace and replaceAll mutate the receiver.
 */
package app.extensions

/**
 * null일 경우엔 0을 반환
 * ex) val size = collection.sizeOrZero
 */
public val <T> Collection<T>?.sizeOrZero: Int
    get() = this?.size orDefault 0

// element가 null이 아니면 element를 추가한 새 리스트를, null이면 원래 리스트를 반환
public infix operator fun <T> List<T>.plus(element: T?): List<T> =
    if (element != null) plusElement(element) else this

// condition을 만족하면 element를 추가한 리스트를, 아니면 복사된 리스트를 반환
public inline fun <T> Iterable<T>.plusIf(element: T, condition: (Iterable<T>) -> Boolean): List<T> =
    if (condition(this)) this + element else toList()

public inline fun <T> MutableList<T>.mapInPlace(operator: (T) -> T) {
    this.listIterator().let {
        // The iterator's set replaces each element at its own position, so the size never changes.
        while (it.hasNext()) it.set(operator(it.next()))
    }
}

/**
 * Call to return null if this is an empty collection, the original collection otherwise.
 */
public fun <T : Collection<*>> T.nullIfEmpty(): T? {
    return if (isNotEmpty()) this else null
}

/**
 * this를 복사해서 새로운 arraylist를 만들어 반환
 */
public fun <E> Collection<E>.copyToArrayList(): ArrayList<E> = ArrayList(this)

/**
 * this를 사용해서 새로운 List를 생성합니다.
 */
public fun <T> T.listOfOne(): List<T> {
    return listOf(this)
}

/*
* list에서 특정 조건 시 그 인덱스 부터 끝까지 남기기
* */
public inline fun <T> List<T>.takeLastWhileFrom(predicate: (T) -> Boolean): List<T> {
    // Scans from the end, and the first element that fails the predicate marks the cut. For
    // example, [1,5,6] with the predicate "greater than 3" returns [5,6].
    for (index in this.indices.reversed()) {
        val item = this[index]
        if (predicate(item).not()) {
            return this.drop(index + 1)
        }
    }
    return this
}

/**
 * 지정된 조건인 항목들을 특정 항목으로 처리 하고 만약 적용하지 않았다면 가장 마지막에 추가 처리 합니다.
 *
 * @param element		변경 처리할 항목
 * @param condition	변경 처리 할 항목 판별 절차
 * @return 		처리된 리스트
 */
public inline fun <T> Iterable<T>.replaceMatching(element: T, crossinline condition: (T) -> Boolean):  MutableList<T> = toMutableList().also {
    var changed = 0

    it.indices.forEach { index ->
        if (condition(it.get(index)).not()) return@forEach
        it[index] = element
        ++changed
    }
    // The element is appended only when nothing matched. For example, [a,b] with no match becomes
    // [a,b,element].
    if (changed == 0) it.add(element)
}

public inline fun <E> MutableCollection<E>.replaceAll(collection: Collection<E>?) {
    // Because the receiver is cleared first, a null argument leaves it empty rather than
    // unchanged.
    this.clear()
    collection?.let { this.addAll(it) }
}

/**
 * this를 복사해서 새로운 arraylist를 만들어 반환
 */
public fun <E> Collection<E>.toArrayList(): ArrayList<E> = ArrayList(this)

/**
 * this 하나만 담은 List를 생성합니다.
 */
public fun <T> T.toSingletonList(): List<T> = listOf(this)

/**
 * Null for an empty collection, the collection itself otherwise.
 */
public fun <T : Collection<*>> T.takeIfNotEmpty(): T? = nullIfEmpty()
