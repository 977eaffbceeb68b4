package dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.dialogs.ImageResourceDialogFragment

object DialogHelper {
    /** Shows a calculator's help picture (a drawable or mipmap id) in a dialog. */
    @JvmStatic
    fun show(imageResId: Int, fragmentManager: FragmentManager) {
        val dialog = ImageResourceDialogFragment()
        dialog.arguments = Bundle().apply { putInt("param1", imageResId) }
        dialog.show(fragmentManager, "DialogImage")
    }
}
