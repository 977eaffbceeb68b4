/*
 * Content view whose createPresenter override supplies BaseContentView with a DefaultPresenter
 * built from the view's own context.
 */
package app.ui5

import android.content.Context
import android.util.AttributeSet
import theme.DefaultPresenter
import theme.Presenter

/**
 * [app.ui5.BaseContentView] that uses a [DefaultPresenter].
 */
class ThemedContentView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttrs: Int
) : BaseContentView(context, attrs, defStyleAttrs) {
    override fun createPresenter(): Presenter {
        return DefaultPresenter(context)
    }
}
