/*
 * Hosts the Compose PasswordValidationRuleGrid inside a classic View hierarchy, wrapped in
 * BezierTheme. Callers push pass/fail results through setValidationResults. The results are held
 * in Compose state, so the grid recomposes on each update.
 */
package com.dordavel.channel.desk.android.component.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.component.passwordValidationRuleGrid
import app.password.PasswordRule
import app.ui.theme.BezierTheme

class PasswordValidationRuleGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts with every PasswordRule marked false, so the grid shows all rules unmet before any
     * results arrive.
     */
    private val resultsState = mutableStateOf<Map<PasswordRule, Boolean>>(
        PasswordRule.entries.associateWith { false }
    )

    /**
     * The new map replaces the previous one outright and is not merged with earlier results.
     */
    fun setValidationResults(results: Map<PasswordRule, Boolean>) {
        resultsState.value = results
    }

    @Composable
    override fun Content() {
        BezierTheme {
            passwordValidationRuleGrid(resultsState.value)
        }
    }
}
