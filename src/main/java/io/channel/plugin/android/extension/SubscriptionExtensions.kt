/*
 * Ties an Rx subscription to a binder controller (a screen, a view, a presenter), which
 * unsubscribes it when it unbinds all it holds.
 */
package io.channel.plugin.android.extension

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderControllerInterface
import com.dordavel.channel.plugin.android.bind.SubscriptionBinder
import rx.Subscription

fun Subscription.bind(controller: BinderControllerInterface): Binder = SubscriptionBinder(this).bind(controller)
