/*
 * Groups three UseCase instances so they can be passed around as one value.
 */
package app.survey

import domain.UseCase

data class Interactor(
    val startFlowUseCase: UseCase,
    val sendToServerUseCase: UseCase,
    val reportErrorUseCase: UseCase
)
