/*
 * Runs one option-list store operation as a suspend lambda, chosen by caseIndex. Index 0 and any
 * unlisted index pass the builder's current state to processState. Index 9 sends a request built
 * from the state's payload. Index 8 unbinds the state's card through the repository and maps the
 * outcome to ResultNone or ResultError.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import app.flow2.ViewModelBuilder
import ru.evtatia.sdk.kassa.payments.model.ResultFail
import ru.evtatia.sdk.kassa.payments.model.ResultSuccess

// Suspend block run for the option list builder; caseIndex selects the store call to make.
internal class PaymentOptionCoroutine(
    private val optionListStore: OptionListStore,
    private val state: ViewModelBuilder,
    private val caseIndex: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return when (caseIndex) {
            0 -> optionListStore.processState(state.currentState)
            9 -> {
                optionListStore.sendRequest(
                    Request((state.currentState as ViewState).payload)
                )
                // The request case yields Unit, so callers get no value back from it.
                Unit
            }
            8 -> {
                val unbindUseCase = optionListStore.unbindUseCase
                val cardId = (state.currentState as ViewState).cardId
                val repository = unbindUseCase.repository
                val result = repository.unbind(cardId)
                if (result is ResultSuccess) {
                    // Only a successful unbind clears the stored flag, before ResultNone is
                    // returned.
                    unbindUseCase.flagStorage.save(false)
                    return ResultNone
                }
                // A result that is neither success nor failure throws instead of producing
                // ResultError.
                if (result !is ResultFail) {
                    throw NoWhenBranchMatchedException()
                }
                ResultError
            }
            // Every other case hands the current state to the store's handler.
            else -> optionListStore.processState(state.currentState)
        }
    }
}
