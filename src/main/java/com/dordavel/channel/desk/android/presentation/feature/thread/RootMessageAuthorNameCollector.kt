/*
 * Connects one person lookup to the ViewModel's person observation. It builds a one-element person
 * list for the given type and ID and passes in an emitter that sends that person's name to the
 * producer scope on each persons-map update.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import io.channel.desk.android.domain.entity.PersonEntityImpl
import io.channel.desk.android.domain.enumerate.PersonType
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the author name for a root message entity.
 *
 * Observes the person through the ViewModel and sends the author name
 * for every update of the persons map.
 *
 * @param viewModel The ViewModel that handles persons management
 * @param personType The type of person whose name to send
 * @param personId The ID of the person whose name to send
 */
internal class RootMessageAuthorNameCollector(
    private val viewModel: ThreadViewModel,
    private val personType: PersonType,
    private val personId: String,
) {
  /**
   * Names go into the caller's producer scope rather than being returned.
   */
  suspend operator fun invoke(collector: ProducerScope<String?>) {
    // The request and the emitter use the same type and ID, so every emitted name belongs to the
    // requested person.
    val persons = listOf(PersonEntityImpl(personType, personId))

    viewModel.observePersons(
        initPersonEntities = persons,
        onCollect = RootAuthorNameEmitter(
            collector = collector,
            personType = personType,
            personId = personId
        )
    )
  }
}
