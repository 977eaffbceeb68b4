// Stand-in for the SDK's state flipper widget (not in this build): it shows only the child whose
// tag is the current state.
package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class StateFlipViewGroup(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val state1Tag = "state1"

    fun setState(tag: String) {
        for (i in 0 until childCount) getChildAt(i).visibility = if (getChildAt(i).tag == tag) VISIBLE else GONE
    }

    fun showLoading() = setState("loading")
}
