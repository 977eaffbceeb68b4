package app.ui5

import android.content.Context
import android.util.AttributeSet
import theme.StyledPresenter
import theme.Styleable

/**
 * [app.ui5.BaseCompactView] that uses a [StyledPresenter] built from a theme attribute.
 */
class ThemedCompactView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttrs: Int
) : BaseCompactView(context, attrs, defStyleAttrs) {

    /**
     * Each call builds a new StyledPresenter from the theme attribute, with no AttributeSet.
     */
    override fun createStyleable(): Styleable {
        return StyledPresenter(context, null, R.attr.ui5_compact_panel_styleable)
    }
}
