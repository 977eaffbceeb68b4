/*
 * Shows a drawable resource in a title-less dialog with a transparent window background, and a tap
 * on the image dismisses it through ClickDispatcher type 0. The resource id comes from the
 * "param1" argument, read in onCreate, which runs before onCreateView uses it.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import ru.renvivia.jewelercalculator.R

class ImageResourceDialogFragment : DialogFragment() {
    var imageResId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the key is absent, so imageResId is null only when there are no
            // arguments at all, in which case the !! in onCreateView throws.
            imageResId = it.getInt(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_image_dialog, container)
        // requestFeature has to come before the dialog's content is set, so it is done here while
        // the view is still being built.
        val window = dialog!!.window
        window!!.requestFeature(Window.FEATURE_NO_TITLE)

        val imageView = view.findViewById<ImageView>(R.id.screenshot)
        imageView.setImageResource(imageResId!!)
        imageView.setOnClickListener(
            ClickDispatcher(
                0,
                this
            )
        )

        return view
    }

    override fun onStart() {
        super.onStart()
        // The background is cleared in onStart, once the dialog window exists, so only the
        // layout's own drawing is visible around the image.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    companion object {
        // the fragment initialization parameters
        private const val ARG_PARAM1 = "param1"
    }
}
