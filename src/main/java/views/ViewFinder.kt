package views

import android.view.View
import android.view.ViewGroup

/** Finds a view by id among a root's descendants, as view bindings do; null when it is absent. */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child.id == id) return child
            findChildViewById(child, id)?.let { return it }
        }
        return null
    }

    /** The typed form ZamokActivity calls: `findChildViewById<T>(root, id)`. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic @JvmName("findTypedChildViewById")
    fun <T : View> findChildViewById(root: View, id: Int): T? = findChildViewById(root, id) as T?
}
