/*
 * Gathers every text group an onboarding form uses: header and title, name, homepage and
 * business-category inputs, staff and survey sections, and the next, start and completion texts.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * All members are private constructor values with defaults, so OnboardingForm() builds the whole
 * tree of nested text groups in one call.
 */
class OnboardingForm(
    private val bizCategory: DescTitlePair =
        DescTitlePair(),
    private val complete: DescriptionTitleStrings =
        DescriptionTitleStrings(),
    private val header: TextRes =
        TextRes(
            id = ResourceIds.G9,
        ),
    private val homepageUrlInput: PlaceholderBanner =
        PlaceholderBanner(),
    private val nameInput: PlaceholderLabel2 =
        PlaceholderLabel2(),
    private val nextButton: TextRes =
        TextRes(
            id = ResourceIds.J9,
        ),
    private val staffs: DescTitleText =
        DescTitleText(),
    private val startButton: TextRes =
        TextRes(
            id = ResourceIds.M9,
        ),
    private val survey: FormState2 =
        FormState2(),
    private val title: TextRes =
        TextRes(
            id = ResourceIds.V9,
        ),
)
