/*
 * Shows the description screen for the paid version: a toolbar titled with the base version name
 * and three action buttons, each routed to a DescriptionClickListener with its own index.
 * onCreateView finds the views and packs them into a ComponentHolder, and onViewCreated wires the
 * clicks and starts a coroutine in the view's lifecycle scope that runs checkVersion. checkVersion
 * reads values through launchAndAwait and may show a RateAppDialogFragment, so it depends on the
 * view still existing; the scope cancels it when the view is destroyed.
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
import androidx.lifecycle.lifecycleScope
import app.dialogs.RateAppDialogFragment
import handlers.DescriptionClickListener
import handlers.PriceCheckBlock
import app.billing.ComponentHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import layouts.ToolbarBinding
import ru.renvivia.jewelercalculator.R
import views.ViewFinder

class DescriptionPROFragment : Fragment() {
    private var binding: ComponentHolder? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_product_description, container, false)

        // viewId is advanced before each lookup, so the thrown message names the first view that
        // could not be found.
        var viewId = R.id.actionButton
        val actionButton = ViewFinder.findChildViewById(root, R.id.actionButton) as Button?

        if (actionButton != null) {
            viewId = R.id.secondActionButton
            val secondActionButton = ViewFinder.findChildViewById(root, R.id.secondActionButton) as Button?

            if (secondActionButton != null) {
                viewId = R.id.thirdActionButton
                val thirdActionButton = ViewFinder.findChildViewById(root, R.id.thirdActionButton) as Button?

                if (thirdActionButton != null) {
                    viewId = R.id.toolbar
                    val toolbarView = ViewFinder.findChildViewById(root, R.id.toolbar)
                    if (toolbarView != null) {
                        val toolbarBinding = ToolbarBinding.bind(toolbarView)

                        val layout = root as LinearLayout
                        binding = ComponentHolder(
                            layout,
                            actionButton,
                            secondActionButton,
                            thirdActionButton,
                            toolbarBinding,
                            2
                        )
                        return layout
                    }
                }
            }
        }

        val idName = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $idName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scope = viewLifecycleOwner.lifecycleScope

        // Because it is launched in the view lifecycle scope, leaving the screen cancels the check
        // before any dialog is shown.
        scope.launch(Dispatchers.Main) { checkVersion(this@DescriptionPROFragment) }

        val walletButton = binding!!.first
        val toolbarBinding = binding!!.fourth as ToolbarBinding

        val headerText = toolbarBinding.titleView as TextView

        headerText.setText(resources.getString(R.string.base_version))

        val backBtn = (toolbarBinding.backButton as AppCompatImageButton)
        // Listener indices are back button 0, second button 1, first button 2 and third button 3,
        // so the first and second buttons do not follow their order in the holder.
        backBtn.setOnClickListener(DescriptionClickListener(this, 0))

        val cancelButton = (binding!!.second as Button)
        cancelButton.setOnClickListener(DescriptionClickListener(this, 1))

        val secondButton = (walletButton as Button)
        secondButton.setOnClickListener(DescriptionClickListener(this, 2))

        val purchaseButton = (binding!!.third as Button)
        purchaseButton.setOnClickListener(DescriptionClickListener(this, 3))
    }


    private suspend fun launchAndAwait(): Any? {
        // Runs PriceCheckBlock(2) on the IO dispatcher in the view lifecycle scope and suspends
        // until its result is ready; viewLifecycleOwner throws if this is called while no view
        // exists.
        return viewLifecycleOwner.lifecycleScope.async(
            Dispatchers.IO,
            block = PriceCheckBlock(2)
        ).await()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        // Shows the version dialog when the stored value is short and differs from the current version
        private suspend fun checkVersion(fragment: DescriptionPROFragment) {
            // For example, a stored value of 3 characters goes on to the version check, while one
            // of 10 or more characters returns at once; a result that is not a String fails at
            // this cast.
            val savedOrder = fragment.launchAndAwait() as String
            if (savedOrder.length >= 10) return
            val currentVersion = "5.1.8"
            val storedVersion = fragment.launchAndAwait()
            // The comparison uses ==, so null or any value other than the current version string
            // shows the dialog.
            if (storedVersion == currentVersion) return
            val directory = fragment.childFragmentManager
            val dialog = RateAppDialogFragment()
            directory?.let { dialog.show(it, "dialog_version") }
        }
    }
}
