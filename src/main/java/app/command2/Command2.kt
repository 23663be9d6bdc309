/*
 * Two singleton commands whose hash code and string form both come from the simple class name.
 */
package app.command2

sealed class Command2 {
    object Start : Command2()
    object Stop : Command2()

    override fun hashCode(): Int = toString().hashCode()

    // 클래스의 단순 이름을 문자열 표현으로 사용
    override fun toString(): String = this::class.simpleName!!
}
