/*
 * Function object that supplies CreationExtras. It takes them from the given producer when one is
 * set, and otherwise from the activity's defaults.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider function for defaultViewModelCreationExtras - captures extras producer and activity references.
 */
class CreationExtrasProviderAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The elvis fallback only takes effect when no producer was passed, because a producer always
     * returns a non-null value.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
