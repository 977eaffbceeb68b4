/*
 * Shows the payment screen for the option picked earlier: the selected option's title with a
 * coloured indicator, two card containers, an action button and a toolbar. onCreateView walks a
 * chain of lookups, nests the card indicator and title inside selectedCardInfo in their own
 * DiaryDatabase, and packs everything into a DiaryDatesBinding. onViewCreated reads
 * ProductCatalog.selectedOption and the title list, so both must be set before this screen opens.
 * It then attaches a PaymentClickListener with a distinct index to the back button, the action
 * button and both card containers.
 */
package ru.renvivia.jewelercalculator.fragments.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import bindings.DiaryDatabase
import payments.handlers.PaymentClickListener
import layouts.ToolbarBinding
import app.pricing.ProductCatalog
import ru.renvivia.jewelercalculator.R
import app.ui.binding.DiaryDatesBinding
import views.ViewFinder

class PaymentFragment : Fragment() {
    private var binding: DiaryDatesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_payment_options, container, false)
        // Each missing view sets viewId in its else branch, and when the first button is missing
        // viewId keeps this starting value, so the exception names the first view not found.
        var viewId = R.id.paymentOptionsButton
        val view2 = ViewFinder.findChildViewById(root, R.id.paymentOptionsButton) as Button?
        if (view2 != null) {
            val secondView = ViewFinder.findChildViewById(root, R.id.firstCardContainer) as LinearLayout?
            if (secondView != null) {
                val thirdView = ViewFinder.findChildViewById(root, R.id.secondCardContainer) as LinearLayout?
                if (thirdView != null) {
                    val fourthView = ViewFinder.findChildViewById(root, R.id.selectedCardInfo)
                    if (fourthView != null) {
                        // The indicator and the title are looked up inside selectedCardInfo rather
                        // than the root, so they must be children of that container.
                        val fifthView = ViewFinder.findChildViewById(fourthView, R.id.cardIndicator)
                        if (fifthView != null) {
                            val sixthView = ViewFinder.findChildViewById(fourthView, R.id.cardTypeText) as TextView?
                            if (sixthView != null) {
                                val paymentCardInfoBinding =
                                    DiaryDatabase(3, fifthView, sixthView)
                                val toolbarView = ViewFinder.findChildViewById(root, R.id.paymentToolbar)
                                if (toolbarView != null) {
                                    val toolbarBinding = ToolbarBinding.bind(toolbarView)
                                    val layout = root as LinearLayout
                                    binding = DiaryDatesBinding(
                                        layout,
                                        view2,
                                        secondView,
                                        thirdView,
                                        paymentCardInfoBinding,
                                        toolbarBinding
                                    )
                                    return layout
                                }
                                viewId = R.id.paymentToolbar
                            } else {
                                viewId = R.id.cardTypeText
                            }
                        } else {
                            viewId = R.id.cardIndicator
                        }
                    } else {
                        viewId = R.id.selectedCardInfo
                    }
                } else {
                    viewId = R.id.secondCardContainer
                }
            } else {
                viewId = R.id.firstCardContainer
            }
        }
        // getResourceName gives the id in its full package:type/name form for the message.
        val resName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is read at selectedOption from the list the options screen showed (the
        // defaults while no titles are stored), so an index outside it throws before the
        // indicator is coloured.
        val cardHolder = binding!!.cardInfo as DiaryDatabase

        (cardHolder.secondView as TextView).setText(
            ProductCatalog.titles.ifEmpty { ProductCatalog.defaultTitles }[ProductCatalog.selectedOption]
        )

        val currentCard = ProductCatalog.selectedOption
        // Options 0 to 3 each get their own indicator colour, and any other index leaves the
        // background as the layout set it; for example, selectedOption 2 gives
        // card_indicator_variant_2.
        if (currentCard == 0) {
            (cardHolder.firstView as View).setBackgroundResource(
                R.color.card_indicator_variant_0
            )
        } else if (currentCard == 1) {
            (cardHolder.firstView as View).setBackgroundResource(
                R.color.card_indicator_variant_1
            )
        } else if (currentCard == 2) {
            (cardHolder.firstView as View).setBackgroundResource(
                R.color.card_indicator_variant_2
            )
        } else if (currentCard == 3) {
            (cardHolder.firstView as View).setBackgroundResource(
                R.color.card_indicator_variant_3
            )
        }

        val toolbarBinding = binding!!.toolbar as ToolbarBinding

        val titleTextView = toolbarBinding.titleView as TextView

        // The toolbar title shows the base version name, as it does on the other payment screens.
        titleTextView.setText(resources.getString(R.string.base_version))

        val backButton = toolbarBinding.backButton as AppCompatImageButton

        // Listener indices are back 0, action button 1, first card 2 and second card 3.
        backButton.setOnClickListener(PaymentClickListener(this,0))

        val checkoutButton = binding!!.actionButton as Button

        checkoutButton.setOnClickListener(PaymentClickListener(this,1))

        val itemOneContainer = binding!!.firstCard as LinearLayout

        itemOneContainer.setOnClickListener(PaymentClickListener(this,2))

        val optionsButton3 = binding!!.secondCard as LinearLayout

        optionsButton3.setOnClickListener(PaymentClickListener(this,3))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
