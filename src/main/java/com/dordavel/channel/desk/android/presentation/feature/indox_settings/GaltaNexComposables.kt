/*
 * Exposes the three screen text lambdas through getters; each read returns the same shared
 * top-level lambda instance.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings

object GaltaNexComposables {

    val descriptionTitle get() = DescriptionTitleLambda

    val descriptionBody get() = DescriptionBodyLambda

    val globalNavigation get() = GlobalNavigationLambda
}
