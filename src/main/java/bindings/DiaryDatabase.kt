package bindings

import android.view.View

/** A screen's views: its root and two parts, which each screen casts to what it placed there. */
class DiaryDatabase(val root: View?, val firstView: Any?, val secondView: Any?, val kind: Int) {
    constructor(kind: Int, firstView: Any?, secondView: Any?) : this(null, firstView, secondView, kind)
}
