/*
 * Builds the Gson factory that chooses a concrete Form from the JSON "type" field, with the labels
 * the forms are serialized under ("default" for a form with no label of its own). Every call
 * returns a new factory, registered on the message deserializers' Gson.
 */
package io.channel.plugin.android.deserializer

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import io.channel.desk.android.domain.model.form.CallForm
import io.channel.desk.android.domain.model.form.CustomForm
import io.channel.desk.android.domain.model.form.DefaultForm
import io.channel.desk.android.domain.model.form.FollowUpForm
import io.channel.desk.android.domain.model.form.Form

internal object FormPolymorphicDeserializer {
    @JvmStatic
    fun create(): RuntimeTypeAdapterFactory<Form> {
        return RuntimeTypeAdapterFactory
            .of(Form::class.java, "type", true)
            .registerSubtype(DefaultForm::class.java, "default")
            .registerSubtype(CallForm::class.java, "call")
            .registerSubtype(CustomForm::class.java, "custom")
            .registerSubtype(FollowUpForm::class.java, "followUp")
    }
}
