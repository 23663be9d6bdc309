/*
 * Contract for any source that supplies optional text plus a Long timestamp.
 */
package app.source

/**
 * 데이터 소스의 값과 타임스탬프를 추상화하는 인터페이스.
 *
 * 텍스트 값과 타임스탬프를 제공하는 모든 데이터 소스에서 구현합니다.
 */
interface ValueSource {
    fun text(): String?
    fun timestamp(): Long
}
