/*
 * Holds four values of independent types as an immutable value with structural equality, copy and
 * destructuring.
 */
package app.util2

/**
 * 4개의 요소를 담는 Kotlin용 Tuple로, 관련 연산을 위한 데이터 구조.
 *
 * @param T1 첫번째 요소 타입.
 * @param T2 두번째 요소 타입.
 * @param T3 세번째 요소 타입.
 * @param T4 네번째 요소 타입.
 * @param first 조합의 첫번째 요소.
 * @param second 조합의 두번째 요소.
 * @param third 조합의 세번째 요소.
 * @param fourth 조합의 네번째 요소.
 */
data class Quadruple<T1, T2, T3, T4>(
    val first: T1,
    val second: T2,
    val third: T3,
    val fourth: T4
) {
    /**
     * Prints as Tuple4 instead of the generated Quadruple form, while equals, hashCode and copy
     * keep their generated behavior.
     */
    override fun toString(): String =
        "Tuple4(first=$first, second=$second, third=$third, fourth=$fourth)"
}
