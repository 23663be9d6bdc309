/*
 * Hosts FormOptionEditScreen seeded from editIntent, which must be assigned before onCreate. On
 * submit the activity finishes, returning the EditResult under EXTRA_EDIT_FORM_OPTION_RESULT with
 * RESULT_OK.
 */
package com.dordavel.channel.desk.android.feature.form

import android.content.Intent
import app.activity.base.bezierThemeContent
import app.formedit.EditResult

class FormOptionEditActivity : FormOptionEditActivityBase() {
    lateinit var editIntent: FormOptionEditIntent

    override fun onCreate() = run {
        bezierThemeContent {

            // A null result finishes without calling setResult.
            val doClose: (EditResult?) -> Unit = { result ->
                result?.also { returned ->
                    val intent = Intent()
                    intent.putExtra("EXTRA_EDIT_FORM_OPTION_RESULT", returned)
                    setResult(RESULT_OK, intent)
                }
                finish()
            }
            FormOptionEditScreen(initialData = editIntent, onSubmit = doClose)
        }

        true
    }
}
