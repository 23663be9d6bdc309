/*
 * Shared contract for types that expose a title and a subtitle as strings.
 */
package repository

/**
 * 타이틀과 서브타이틀 필드를 가지고 있음을 명시한 인터페이스입니다.
 */
interface TextPair {

    val title: String?

    val subtitle: String?
}
