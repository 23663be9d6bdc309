/*
 * What a presenter's view is when that view is a BaseActivity: it can show and hide the progress
 * over its content, and close.
 */
package io.channel.plugin.android.base.contract

interface BaseActivityContract {
    fun showProgress()

    fun hideProgress()

    fun finish()
}
