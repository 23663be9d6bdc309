/*
 * Groups three default-constructed holders for autoTranslate, manualTranslate and translate texts.
 */
package app.ui.text

class TranslateStrings(
  val autoTranslate: DialogTitleStrings = DialogTitleStrings(),
  val manualTranslate: TitleLabel9 = TitleLabel9(),
  val translate: DescriptionItem2 = DescriptionItem2()
)
