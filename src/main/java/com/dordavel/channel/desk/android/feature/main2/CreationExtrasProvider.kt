/*
 * Function object that supplies CreationExtras for a ViewModel lookup. It uses the given producer
 * when one is set, and otherwise the activity's defaults.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider function for defaultViewModelCreationExtras - captures extras producer and activity references.
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * The producer returns a non-null value, so the activity defaults are used only when
     * extrasProducer itself is null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
