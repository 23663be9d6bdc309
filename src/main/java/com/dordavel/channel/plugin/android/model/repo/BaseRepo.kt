/*
 * A response that puts what it carries into the plug-in's stores: RestSubscriber calls update on
 * it as it arrives, before the subscriber sees it.
 */
package com.dordavel.channel.plugin.android.model.repo

interface BaseRepo {
    fun update()
}
