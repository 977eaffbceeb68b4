package app.diary.listeners

import android.net.Uri
import android.view.View
import app.data.model.DiaryEntry
import com.bumptech.glide.Glide
import java.io.IOException
import java.io.InputStream
import media.platform.PlatformServices
import ru.renvivia.jewelercalculator.R

/**
 * Loads the photo of a diary entry into its holder, showing a placeholder
 * when the photo URI is too short or cannot be opened.
 */
class ThumbnailLoader(private val uri: Uri,
                      private val uriResolver: PlatformServices,
                      private val holder: DiaryItemHolder,
                      private val model: DiaryEntry
)
{
    suspend fun load() {
        val context = holder.context
        val photoView = holder.photoView
        val progressBar = holder.progressBar
        // A URI string of 10 characters or fewer is treated as no photo and shows the placeholder.
        if (uri.toString().length <= 10) {
            photoView.setImageResource(R.drawable.newplaceholder400_2)
            progressBar.visibility = View.GONE
        } else {
            var pfd : InputStream? = null
            // Only here I check PhotoURI for correctness and load the picture
            try {
                // Opening the stream is only a probe. An IOException leaves pfd null, which later
                // selects the placeholder; a non-null pfd still marks success after it is closed,
                // and Glide opens the URI itself.
                try { pfd = context.contentResolver.openInputStream(Uri.parse(model.image)) // checking the openness of PhotoURI
                } catch (_: IOException) {
                }
                try {
                    pfd?.close()
                } catch (_: IOException) {
                }
            } catch (_: SecurityException) {
                // A SecurityException means this URI cannot be read; the placeholder is shown and
                // loading stops.
                photoView.setImageResource(R.drawable.newplaceholder400_2)
                progressBar.visibility = View.GONE
                return
            }
            try {
                if(pfd != null) {
                    Glide.with(context)
                        .load(Uri.parse(model.image))
                        .into(holder.photoView)
                } else {
                    photoView.setImageResource(R.drawable.newplaceholder400_2)
                }
                progressBar.visibility = View.GONE
            } catch (_: SecurityException) {
                photoView.setImageResource(R.drawable.newplaceholder400_2)
                progressBar.visibility = View.GONE
            }

        }
    }
}
