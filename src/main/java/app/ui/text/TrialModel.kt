/*
 * Holds trial1, trial2 and trial3, which default to a new DescTitle, DescTitleState and
 * TitleDescription3.
 */
package app.ui.text

class TrialModel(val trial1: DescTitle = DescTitle(), val trial2: DescTitleState = DescTitleState(), val trial3: TitleDescription3 = TitleDescription3())
