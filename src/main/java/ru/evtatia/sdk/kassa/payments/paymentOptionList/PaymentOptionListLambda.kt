/*
 * Builder callback that reacts to an option-list result. Case 0 inspects the loaded content before
 * acting, and every other index applies the result to the store directly. The secondary
 * constructor fixes caseIndex at 0.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import dsl.DialogHelper
import app.flow2.ViewModelBuilder
import ru.evtatia.sdk.kassa.payments.model.LinkedCard

internal class PaymentOptionListLambda(
    private val store: OptionListStore,
    private val source: OptionListSource,
    private val caseIndex: Int
) : Function1<ViewModelBuilder, Unit> {

    constructor(source: OptionListSource, store: OptionListStore) : this(store, source, 0)

    override fun invoke(builder: ViewModelBuilder) {
        when (caseIndex) {
            // Content that is neither CardsLoaded nor CardsEmpty leaves the builder untouched.
            0 -> {
                val event = (source as OptionListResult).content
                if (event is CardsLoaded) {
                    // The branch depends only on whether any linked card exists among the loaded
                    // options.
                    val linkedCard = event.options.firstOrNull { option ->
                        option is LinkedCard
                    }
                    if (linkedCard != null) {
                        OptionListStore.applyResult(store, builder, source as OptionListResult)
                    } else {
                        // With no linked card, an error dialog is emitted first and then the
                        // store's fallback effect is launched.
                        DialogHelper.emit(builder, ShowError(store, null, 2))
                        val effect = store.fallbackEffect
                        DialogHelper.launch(builder, effect)
                    }
                } else if (event is CardsEmpty) {
                    // An empty list reruns processState on the current state through coroutine
                    // case 0.
                    val coroutine = PaymentOptionCoroutine(
                        optionListStore = store,
                        state = builder,
                        caseIndex = 0
                    )
                    DialogHelper.launch(builder, coroutine)
                }
            }
            else -> OptionListStore.applyResult(store, builder, source as OptionListResult)
        }
    }
}
