/*
 * What a presenter's view is when that view is a BaseActivity.
 */
package io.channel.plugin.android.base.contract

interface BaseActivityContract
