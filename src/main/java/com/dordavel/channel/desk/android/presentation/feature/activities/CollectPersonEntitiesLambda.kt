/*
 * Collects the person entities named in activity item descriptions and has the view model observe
 * them. Each person map it reports is forwarded to the producer as an UpdatePersons action.
 */
package com.dordavel.channel.desk.android.presentation.feature.activities

import activities2.ActivitiesScreenStatePrototype
import activities2.ActivityPrototypeItem
import app.extensions.ProducerScopeWrapper
import chat.activity.ActivityAction
import kotlinx.coroutines.CoroutineScope

class CollectPersonEntitiesLambda(
    private val viewModel: ActivitiesViewModel,
    private val items: List<ActivityPrototypeItem>,
    private val producer: ProducerScopeWrapper<ActivityAction, ActivitiesScreenStatePrototype>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Items without a descriptionPersonEntity are dropped, so a list with no such entities
        // passes an empty list to observePersons.
        val persons = items.mapNotNull { it.descriptionPersonEntity }
        // Each map from the observer is sent whole as a separate action.
        viewModel.observePersons(persons) { personMap ->
            producer.send(ActivityAction.UpdatePersons(personMap))
        }
    }
}
