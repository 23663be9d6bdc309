/*
 * The entry point through which the in-app push banner looks up the channel a push came from, to
 * show its avatar; the application component implements it.
 */
package app.entrypoint

import usecase.channel.GetChannelUseCase

interface ChannelUseCaseEntryPoint {
    fun getChannelUseCase(): GetChannelUseCase
}
