package callbacks

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

/** MainActivity's result callback (kind 18); MainActivity never launches it, so it does nothing. */
class IndexedCallback(val kind: Int, val target: Any) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {}
}
