package app.ui.text

import app.res.ResourceIds

/** 비밀번호 정책 텍스트 */
data class PasswordPolicy(
    val hasAlphanumeric: TextRes = TextRes(ResourceIds.passwordPolicyHasAlphanumeric),
    val hasSpecialChar: TextRes = TextRes(ResourceIds.passwordPolicyHasSpecialChar),
    val length: TextRes = TextRes(ResourceIds.passwordPolicyLength),
    val noEmail: TextRes = TextRes(ResourceIds.passwordPolicyNoEmail),
    val noRepeatedChars: TextRes = TextRes(ResourceIds.passwordPolicyNoRepeatedChars),
    val noSequentialChars: TextRes = TextRes(ResourceIds.passwordPolicyNoSequentialChars),
)
