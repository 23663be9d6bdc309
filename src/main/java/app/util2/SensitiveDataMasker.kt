package app.util2

/**
 * Replaces part of an email address or phone number with asterisks of equal length. When the
 * pattern finds nothing, the whole input is starred.
 */
object SensitiveDataMasker {

    private val phonePattern = "[0-9]+(?=[-\\s][0-9]+$)".toRegex()
    private val emailPattern = "(?<=^.{3})[^@]+(?=@)|(?<=^.{0,2})[^@](?=@)".toRegex()

    /**
     * 불필요한 유출 방지를 위해 이메일 주소의 앞부분 마스킹하는 메소드.
     * 이메일 주소의 앞 3글자 이후부터 '@' 앞 문자까지 마스킹한다.
     * 길이가 짧은 경우 '@' 바로 앞 문자 하나를 마스킹한다.
     *
     * @param email 마스킹을 적용할 이메일 입력값
     * @return 마스킹이 적용된 이메일 결과
     */
    fun maskEmail(email: String): String {
        val match = emailPattern.find(email)
        return if (match != null) {
            val idx = match.range
            val masked = "*".repeat(match.value.length)
            email.replaceRange(idx, masked)
        } else {
            "*".repeat(email.length)
        }
    }

    /**
     * 불필요한 유출 방지를 위해 전화번호의 마지막 구분자([-] 또는 공백) 앞 숫자 묶음을 마스킹하는 메소드.
     * @param formattedNumber 마스킹을 적용할 전화번호 입력값
     * @return 마스킹이 적용된 전화번호 결과
     */
    fun maskPhoneNumber(formattedNumber: String): String {
        // The lookahead needs a separator followed only by digits to the end. So 010-1234-5678
        // becomes 010-****-5678, while 01012345678 becomes eleven asterisks.
        val match = phonePattern.find(formattedNumber)
        return if (match != null) {
            val idx = match.range
            val masked = "*".repeat(match.value.length)
            formattedNumber.replaceRange(idx, masked)
        } else {
            "*".repeat(formattedNumber.length)
        }
    }
}
