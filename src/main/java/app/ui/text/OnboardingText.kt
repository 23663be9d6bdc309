/*
 * Collects the onboarding screen text, which is four TextRes values over fixed ids plus a sign-in
 * ButtonState, all private and defaulted.
 */
package app.ui.text

import app.res.ResourceIds

internal class OnboardingText(
    private val next: TextRes = TextRes(ResourceIds.onboardingNext),
    private val signIn: ButtonState = ButtonState(),
    private val start: TextRes = TextRes(ResourceIds.onboardingStart),
    private val startButton: TextRes = TextRes(ResourceIds.onboardingStartButton),
    private val title: TextRes = TextRes(ResourceIds.onboardingTitle)
)
