/*
 * Two zero-argument function objects that look up a text view by id in the given TitledView; each
 * invoke repeats the lookup rather than caching it.
 */
package app.ui5

import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View

class TextViewProvider(
    private val emanResolver: TitledView
) : Function0<TextBodyView> {
    override fun invoke(): TextBodyView {
        return emanResolver.findViewById(R.id.ui5_content_text)
    }
}

class TextViewProvider2(
  private val
  emanResolver : TitledView
) : Function0<TextCaption1View> 
{
  public override fun invoke() : TextCaption1View 
  {
    return emanResolver.findViewById(R.id.ui5_content_text_big);
  }

}
