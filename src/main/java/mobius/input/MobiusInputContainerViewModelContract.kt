/*
 * Interface whose only content is extending ConfigParamMapper for MobiusInputContainerViewModel.
 */
package mobius.input

interface MobiusInputContainerViewModelContract : ConfigParamMapper<MobiusInputContainerViewModel>
