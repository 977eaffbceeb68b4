/*
 * Adds nothing to BaseStyledView; its single constructor forwards the context, the attributes and
 * the int argument unchanged.
 */
package app.ui4;

import android.content.Context;
import android.util.AttributeSet;

public class StyledView extends BaseStyledView
{
    public StyledView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }
}
