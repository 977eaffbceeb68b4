/*
 * Loads fragment.photoUri into the avatar view through Glide, then hides the loading bar and
 * switches to CENTER_CROP. Unlike ImageUriLoadCoroutine, it makes no length check and leaves
 * hasPhoto unchanged.
 */
package app.diary.listeners

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryItemFragment

/**
 * Shows the photo at fragment.photoUri. binding must be non-null when this runs.
 */
internal class PhotoUriLoadCoroutine(private val fragment: DiaryItemFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Glide.with(fragment).load(fragment.photoUri).into(fragment.binding!!.avatarView)
        fragment.binding!!.loadingBar.visibility = View.GONE
        fragment.binding!!.avatarView.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
