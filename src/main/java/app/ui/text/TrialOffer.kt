/*
 * Holds the two trial-offer texts, each delegated to its own holder type.
 */
package app.ui.text

class TrialOffer(
    val freeEarly: DescriptionWrapper = DescriptionWrapper(),
    val trial: DescriptionText14 = DescriptionText14(),
) {
}
