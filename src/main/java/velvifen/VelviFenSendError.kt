/*
 * An error for a failed message send that carries a type and a message. Two instances are equal,
 * and hash alike, only when both fields match; any cause or stack trace is ignored.
 */
package velvifen

/**
 * 메시지 전송 에러 객체
 *
 * @property type 에러 타입
 * @property message 에러 메시지
 */
class VelviFenSendError(
    private val type: String,
    override val message: String,
) : Throwable(message) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelviFenSendError) return false
        if (this.type != other.type) return false
        if (this.message != other.message) return false
        return true
    }

    /**
     * Combines both fields with the 31 multiplier, so equal errors always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "VelviFenSendError(type=$type, message=$message)"
    }
}
