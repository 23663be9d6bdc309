/*
 * The Mobius composer a chat screen draws under its messages: the container view model of one
 * config and dynamic parameter, made by Hilt's factory under the key rememberMobiusViewModel uses.
 */
package com.dordavel.channel.desk.android.testing

import android.os.Looper
import android.text.SpannableStringBuilder
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import dagger.hilt.android.lifecycle.withCreationCallback
import mobius.input.MobiusInputContainerViewModel
import mobius.input.MobiusInputContainerViewModelContract
import org.robolectric.Shadows.shadowOf

fun ComponentActivity.composer(config: MobiusConfig, param: MobiusDynamicParam): MobiusInputContainerViewModel =
    ViewModelProvider.create(
        viewModelStore,
        defaultViewModelProviderFactory,
        defaultViewModelCreationExtras.withCreationCallback<MobiusInputContainerViewModelContract> { it.map(config, param) },
    )["MobiusInputContainerViewModel:${config.hashCode()}:${param.hashCode()}", MobiusInputContainerViewModel::class]

/** Types [text] into the field and presses send. */
fun MobiusInputContainerViewModel.send(text: String) {
    onTextChange(SpannableStringBuilder(text), text.length, text.length)
    submit()
    shadowOf(Looper.getMainLooper()).idle()
}
