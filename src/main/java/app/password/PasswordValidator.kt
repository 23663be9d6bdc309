/*
 * Checks a password against every PasswordRule and returns one flag per rule, with true meaning
 * the rule passes. validate sends each rule to a predicate; the NO_ rules negate helpers that look
 * for a fault: three equal characters in a row, a three-step alphabetic or keyboard run, or part
 * of the email. The class keeps no state beyond a fixed list of keyboard rows.
 */
package app.password

import kotlin.math.abs

class PasswordValidator {

    fun validate(password: String, email: String): Map<PasswordRule, Boolean> {
        // An empty password fails every rule, including the NO_ rules that would otherwise pass.
        if (password.isEmpty()) {
            return PasswordRule.entries.associateWith { false }
        }
        return PasswordRule.entries.associateWith { rule ->
            when (rule) {
                // Length counts UTF-16 chars, 8 to 32 inclusive.
                PasswordRule.LENGTH -> password.length in 8..32
                PasswordRule.LETTER_AND_DIGIT -> {
                    password.any { it.isLetter() } && password.any { it.isDigit() }
                }
                PasswordRule.SPECIAL_CHAR -> {
                    password.any { it.isSpecialSymbol() }
                }
                PasswordRule.NO_REPEAT -> !hasRepeatedChars(password)
                PasswordRule.NO_SEQUENCE -> !hasSequence(password)
                PasswordRule.NO_EMAIL -> !hasEmailPart(password, email)
            }
        }
    }

    private fun Char.isSpecialSymbol(): Boolean {
        // Punctuation and symbols outside ASCII count too.
        return !this.isLetterOrDigit() && !this.isWhitespace()
    }

    private fun hasRepeatedChars(password: String): Boolean {
        if (password.length < 3) return false
        var run = 1
        for (i in 1 until password.length) {
            // Counts equal neighbours: "aab" peaks at 2, while "aaab" reaches 3 and returns true.
            if (password[i] == password[i - 1]) {
                run++
                if (run >= 3) return true
            } else {
                run = 1
            }
        }
        return false
    }

    private fun hasSequence(password: String): Boolean {
        if (password.length < 3) return false
        // Lowercasing lets "ABC" and "QWE" match the same way as their lowercase forms.
        val p = password.lowercase()
        return hasSequentialLetters(p) || hasKeyboardSequence(p)
    }

    private fun hasSequentialLetters(p: String): Boolean {
        var ascRun = 1
        var descRun = 1
        for (i in 1 until p.length) {
            val prev = p[i - 1]
            val curr = p[i]
            if (curr.isAscii() && prev.isAscii()) {
                // Char minus Char gives the code difference: "abc" gives 1, 1, so ascRun reaches
                // 3, and "cba" drives descRun the same way; digits such as "123" are caught too.
                val diff = curr - prev
                ascRun = if (diff == 1) ascRun + 1 else 1
                descRun = if (diff == -1) descRun + 1 else 1
                if (ascRun >= 3 || descRun >= 3) return true
            } else {
                ascRun = 1
                descRun = 1
            }
        }
        return false
    }

    private fun hasKeyboardSequence(p: String): Boolean {
        for (row in KEYBOARD_ROWS) {
            var run = 1
            for (i in 1 until p.length) {
                // Both chars must sit in the same row at adjacent positions, in either direction,
                // so "qwe", "ewq" and even "qwq" reach a run of 3.
                val prevIndex = row.indexOf(p[i - 1])
                val currIndex = row.indexOf(p[i])
                if (prevIndex >= 0 && currIndex >= 0 && abs(currIndex - prevIndex) == 1) {
                    run++
                    if (run >= 3) return true
                } else {
                    run = 1
                }
            }
        }
        return false
    }

    private fun Char.isAscii() = this.code in 0..127

    private fun hasEmailPart(password: String, email: String): Boolean {
        if (email.isEmpty()) return false
        // The whole email matches case-insensitively anywhere in the password.
        if (password.contains(email, ignoreCase = true)) return true

        // any four consecutive characters of the part before '@' count as a match
        val local = email.substringBefore('@')
        if (local.length < 4) return false
        // Slides a four-char window over the local part: "johnny" gives "john", "ohnn" and "hnny";
        // without '@' the whole email is used.
        for (i in 0..local.length - 4) {
            val chunk = local.substring(i, i + 4)
            if (password.contains(chunk, ignoreCase = true)) return true
        }
        return false
    }

    companion object {
        private val KEYBOARD_ROWS = listOf(
            "qwertyuiop",
            "asdfghjkl",
            "zxcvbnm"
        )
    }
}
