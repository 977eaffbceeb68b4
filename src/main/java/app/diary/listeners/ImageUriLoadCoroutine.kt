/*
 * Shows a stored image URI string in the item's avatar view, or a placeholder when the string is
 * too short to be a real URI. It runs as a coroutine body and reads fragment.binding, so the view
 * must still exist when it runs.
 */
package app.diary.listeners

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import ru.renvivia.jewelercalculator.R
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryItemFragment

internal class ImageUriLoadCoroutine(private val uriString: String, private val fragment: DiaryItemFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val uri = Uri.parse(uriString)
        // A string of 10 characters or fewer counts as no photo. hasPhoto is then cleared, so the
        // photo button opens the picker instead of the viewer.
        val correctUri = uri.toString().length > 10
        val binding = fragment.binding!!

        if (correctUri) {
            Glide.with(fragment).load(uri).into(binding.avatarView)
            binding.loadingBar.visibility = View.GONE
            binding.avatarView.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            binding.avatarView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.avatarView.setImageResource(R.drawable.photo)
            fragment.hasPhoto = false
            binding.loadingBar.visibility = View.GONE
        }
    }
}
