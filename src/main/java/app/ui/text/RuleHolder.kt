/*
 * Wraps one PasswordPolicy as rule, default-constructed when none is passed.
 */
package app.ui.text

class RuleHolder(
    val rule: PasswordPolicy = PasswordPolicy()
)
