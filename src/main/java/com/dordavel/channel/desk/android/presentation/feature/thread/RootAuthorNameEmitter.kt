/*
 * Implements a suspend function type so that it can be passed in as a callback. Each call receives
 * a persons map, looks up one person by the type and ID pair given at construction, and sends that
 * person's name into the producer scope.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import com.dordavel.channel.desk.android.model.entity.person.name
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Person
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the author name of a root message, looked up in the given persons map.
 * Sends null when the person is not in the map.
 *
 * @param collector Producer scope that receives the name
 * @param personType The type of person whose name to send
 * @param personId The ID of the person whose name to send
 */
internal class RootAuthorNameEmitter(
    private val collector: ProducerScope<String?>,
    private val personType: PersonType,
    private val personId: String
) : suspend (Map<Pair<PersonType, String>, Person>) -> Unit {
  override suspend operator fun invoke(personsByKey: Map<Pair<PersonType, String>, Person>) {
    // The key must match both type and ID, so a person with the same ID but a different PersonType
    // is not found.
    val person = personsByKey[personType to personId]

    // A missing person sends null. send suspends while the channel cannot take the value.
    collector.send(person?.name)
  }
}
