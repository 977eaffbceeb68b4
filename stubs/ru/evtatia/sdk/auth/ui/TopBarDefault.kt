// Stand-in for the SDK's top bar widget (not in this build): it holds a plain toolbar.
package ru.evtatia.sdk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar

class TopBarDefault(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val toolbar = Toolbar(context).also { addView(it) }
}
