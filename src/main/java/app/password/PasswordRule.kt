/*
 * Names the checks that PasswordValidator evaluates, one flag per password.
 */
package app.password

enum class PasswordRule {
    LENGTH,
    LETTER_AND_DIGIT,
    SPECIAL_CHAR,
    NO_EMAIL,
    NO_SEQUENCE,
    NO_REPEAT,
}
