/*
 * What a BaseActivity asks of its presenter: release, when the activity is destroyed, ends what the
 * presenter bound and started.
 */
package io.channel.plugin.android.base.contract

interface BasePresenterContract {
    fun release()
}
