package app.diary.listeners

import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

import ru.renvivia.jewelercalculator.fragments.diary_fragments.DiaryFragment

/**
 * With kind 0 the target must be a DiaryFragment; any other kind needs an A_2. A mismatch throws
 * ClassCastException on the first scroll.
 */
class DiaryScrollListener(
    val kind: Int,
    val target: Any
) : RecyclerView.OnScrollListener() {
    
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val fragment = target as DiaryFragment
                // && binds tighter than ||. Any dy > 0 triggers d(true); dy < 0 does so only while
                // the button is shown.
                if (dy > 0 || dy < 0 && (fragment.binding!!.iconView as FloatingActionButton).isShown) {
                    (fragment.binding!!.iconView as FloatingActionButton).d(true)
                }
            }
            else -> {
                val horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
                val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val scrollBar = target as A_2
                
                val verticalScrollRange = scrollBar.v.computeVerticalScrollRange()
                // w is true only when the content range exceeds u and u is at least d. x is
                // computed the same way from t.
                scrollBar.w = verticalScrollRange - scrollBar.u > 0 &&
                        scrollBar.u >= scrollBar.d
                val horizontalScrollRange = scrollBar.v.computeHorizontalScrollRange()
                scrollBar.x = horizontalScrollRange - scrollBar.t > 0 &&
                        scrollBar.t >= scrollBar.d
                
                val verticalNeedsScroll = scrollBar.w
                val horizontalNeedsScroll = scrollBar.x
                val needsAnyScroll = verticalNeedsScroll || horizontalNeedsScroll
                
                when {
                    needsAnyScroll -> {
                        if (verticalNeedsScroll) {
                            val verticalRange = scrollBar.u
                            val verticalMidpoint = verticalRange.toFloat() / 2.0f + verticalScrollOffset
                            // Example: u=1000, range=4000, offset=600. The midpoint is
                            // 500+600=1100, so o=1100*1000/4000=275 and n=min(1000,
                            // 1000*1000/4000)=250. Integer division truncates, and u*u overflows
                            // Int once u is above 46340.
                            scrollBar.o = (verticalMidpoint * verticalRange.toFloat() / verticalScrollRange).toInt()
                            scrollBar.n = Math.min(
                                verticalRange,
                                verticalRange * verticalRange / verticalScrollRange
                            )
                        }
                        
                        if (horizontalNeedsScroll) {
                            val horizontalRange = scrollBar.t
                            val horizontalMidpoint = horizontalRange.toFloat() / 2.0f + horizontalScrollOffset
                            scrollBar.r = (horizontalMidpoint * horizontalRange.toFloat() / horizontalScrollRange).toInt()
                            scrollBar.q = Math.min(
                                horizontalRange,
                                horizontalRange * horizontalRange / horizontalScrollRange
                            )
                        }
                        
                        // When something is scrollable and y is 0 or 1, d(1) is called. When
                        // nothing is scrollable and y is nonzero, d(0) is called instead.
                        when (scrollBar.y) {
                            0, 1 -> scrollBar.d(1)
                        }
                    }
                    scrollBar.y != 0 -> scrollBar.d(0)
                }
            }
        }
    }
    
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so f(true) runs each time scrolling stops.
                if (newState == 0) {
                    val fragment = target as DiaryFragment
                    (fragment.binding!!.iconView as FloatingActionButton).f(true)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
            else -> {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }
    }
}
