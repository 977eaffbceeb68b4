// Stand-in for the SDK's empty-state widget (not in this build): a button that runs the action.
package ru.evtatia.sdk.auth.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class EmptyStateLargeView(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    fun setActionListener(listener: () -> Unit) = setOnClickListener { listener() }
}
