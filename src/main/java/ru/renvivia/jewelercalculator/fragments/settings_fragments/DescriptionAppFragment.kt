/*
 * Inflates the about-app screen, checks that its toolbar and version views exist, and keeps them
 * in a nullable binding holder that lives from onCreateView until onDestroyView. onViewCreated
 * relies on that holder to set the toolbar title from the first menu_options entry, attach a
 * ClickDispatcher to the back button and write the version label.
 */
package ru.renvivia.jewelercalculator.fragments.settings_fragments

import app.dialogs.ClickDispatcher
import layouts.ToolbarBinding
import views.ViewFinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment

import ru.renvivia.jewelercalculator.R

class DescriptionAppFragment : Fragment() {

    var binding: ToolbarBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        val view = inflater.inflate(R.layout.fragment_description_app, container, false)
        // missingId starts at the toolbar and moves to version only after the toolbar was found,
        // so the exception names the first absent view.
        var missingId = R.id.toolbar
        val toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar)
        if (toolbarView != null) {
            val toolbar = ToolbarBinding.bind(toolbarView)
            val versionView = ViewFinder.findChildViewById(view, R.id.version) as TextView?
            if (versionView != null) {
                val layout = view as LinearLayout
                binding = ToolbarBinding(layout, toolbar, versionView, 3)
                return layout
            }
            missingId = R.id.version
        }
        // Reached only when a required view is absent; the resource name of missingId goes into
        // the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resources = context?.applicationContext?.resources

        // If the fragment has no context, resources is null and the title assigned below is null
        // as well.
        val title = resources?.getStringArray(R.array.menu_options)?.get(0)

        // Throws if the holder was never set or was already cleared by onDestroyView.
        val currentBinding = binding!!
        (currentBinding.firstView as ToolbarBinding).run {
            (titleView as TextView).text = title
            (backButton as AppCompatImageButton).setOnClickListener(ClickDispatcher(8, this@DescriptionAppFragment))
        }

        "${getString(R.string.app_version)}: 5.1.8".also {
            (currentBinding.secondView as TextView).text = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy go while the fragment instance lives on;
        // a new view sets it again in onCreateView.
        binding = null
    }
}
