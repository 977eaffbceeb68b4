/*
 * Shows an image given as a URI string in a title-less dialog with a transparent window
 * background; tapping the image dismisses it through ClickDispatcher type 1. The string comes from
 * the "param1" argument read in onCreate, which runs before onCreateView parses it.
 */
package app.dialogs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import ru.renvivia.jewelercalculator.R
import math.MathUtils

class ImageUriDialogFragment : DialogFragment() {
    var imageLink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // imageLink stays null when there are no arguments or no "param1" key, and is handed
            // to Uri.parse unchanged.
            imageLink = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_image_dialog, container)
        val window = dialog!!.window
        window!!.requestFeature(Window.FEATURE_NO_TITLE)

        val imageView = view.findViewById<ImageView>(R.id.screenshot)
        val imageUri = Uri.parse(imageLink)
        // The raw link is logged before loading, so a bad or unreadable URI can be matched with
        // its string in the log.
        MathUtils.log("imageLink = $imageLink")
        imageView.setImageURI(imageUri)
        imageView.setOnClickListener(
            ClickDispatcher(
                1,
                this
            )
        )

        return view
    }

    override fun onStart() {
        super.onStart()
        // Clearing the window background here, after the dialog exists, leaves only the layout's
        // own drawing around the image.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    companion object {
        // the fragment initialization parameters
        private const val ARG_PARAM1 = "param1"
    }
}
