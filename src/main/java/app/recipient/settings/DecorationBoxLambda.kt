/*
 * Supplies a text-field decorationBox that calls the given inner text field once and draws nothing
 * else around it.
 */
package app.recipient.settings

import androidx.compose.runtime.Composable

/**
 * 텍스트 필드의 decorationBox 람다를 싱글톤 객체로 관리합니다.
 * 람다가 재사용되므로, 재구성 중에 새로운 인스턴스가 생성되지 않습니다.
 */
object DecorationBoxLambda {
    // 별도의 @Composable 함수로 wrapping하여 재컴포지션 시 새로운 lambda 인스턴스 생성 방지
    val instance: @Composable (innerTextField: @Composable () -> Unit) -> Unit = {
        decorate(it)
    }

    // decorationBox - 추가 decoration 없이 innerTextField만 표시
    @Composable
    private fun decorate(innerTextField: @Composable () -> Unit) {
        innerTextField()
    }
}
