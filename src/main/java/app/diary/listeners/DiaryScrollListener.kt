package app.diary.listeners

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryFragment

/**
 * With kind 0 the target must be a DiaryFragment. A mismatch throws ClassCastException on the
 * first scroll.
 */
class DiaryScrollListener(
    val kind: Int,
    val target: Any
) : RecyclerView.OnScrollListener() {
    
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val fragment = target as DiaryFragment
                // && binds tighter than ||. Any dy > 0 triggers hide(); dy < 0 does so only while
                // the button is shown.
                if (dy > 0 || dy < 0 && (fragment.binding!!.iconView as FloatingActionButton).isShown) {
                    (fragment.binding!!.iconView as FloatingActionButton).hide()
                }
            }
        }
    }
    
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so show() runs each time scrolling stops.
                if (newState == 0) {
                    val fragment = target as DiaryFragment
                    (fragment.binding!!.iconView as FloatingActionButton).show()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
            else -> {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }
    }
}
