/*
 * Lists the purchasable options in a vertical RecyclerView, using the titles stored in
 * ProductCatalog, or its default titles while none are stored. onCreateView looks up the button,
 * toolbar and list and packs them into an AlgorithmFamily holder. onViewCreated fills the adapter
 * and attaches BackNavigationListener instances to the toolbar back button (index 0) and the
 * screen's button (index 1).
 */
package ru.renvivia.jewelercalculator.fragments.payments

import app.diary.listeners.MultiTypeAdapter
import algorithms.AlgorithmFamily
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import payments.handlers.BackNavigationListener
import layouts.ToolbarBinding
import app.pricing.ProductCatalog
import ru.renvivia.jewelercalculator.R
import views.ViewFinder

class PaymentOptionsFragment : Fragment() {
    private var binding: AlgorithmFamily? = null
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_payment_base, container, false)
        // viewId is moved ahead of each lookup, so the exception names the first missing view.
        var viewId = R.id.backButton
        val view2 = ViewFinder.findChildViewById(root, R.id.backButton) as Button?
        if (view2 != null) {
            viewId = R.id.paymentOptionsToolbar
            val toolbarView = ViewFinder.findChildViewById(root, R.id.paymentOptionsToolbar)
            if (toolbarView != null) {
                // The toolbar is bound before the list lookup, but a missing list still throws and
                // this binding is dropped.
                val toolbarBinding = ToolbarBinding.bind(toolbarView)

                viewId = R.id.itemsRecyclerView
                val thirdView = ViewFinder.findChildViewById(root, R.id.itemsRecyclerView) as RecyclerView?
                if (thirdView != null) {
                    val layout = root as LinearLayout
                    binding = AlgorithmFamily(
                        layout,
                        view2,
                        toolbarBinding,
                        thirdView,
                        6
                    )
                    return layout
                }
            }
        }
        val resName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = MultiTypeAdapter(this)

        val holder = binding!!

        val manager = LinearLayoutManager(this.context)

        val list = holder.optionsList as RecyclerView
        list.layoutManager = manager
        list.adapter = adapter

        val storedItems = ProductCatalog.titles
        // PaymentFragment picks its title from this same fallback list by selectedOption, so both
        // screens must choose the list the same way, or the index will point at a different entry.
        val items2 = if (storedItems.isEmpty()) ProductCatalog.defaultTitles else storedItems
        adapter.items = items2
        // notifyDataSetChanged redraws the whole list, because all the items are replaced at once.
        adapter.notifyDataSetChanged()

        val toolbarBinding = holder.toolbar as ToolbarBinding

        val titleTextView = toolbarBinding.titleView as TextView

        titleTextView.setText(resources.getString(R.string.base_version))

        val backButton = toolbarBinding.backButton as AppCompatImageButton

        backButton.setOnClickListener(BackNavigationListener(this,0))

        (holder.button as Button).setOnClickListener(BackNavigationListener(this,1))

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
