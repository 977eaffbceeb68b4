/*
 * Validates values and lists through static checks on DivText's nested Ellipsis, Image and Range,
 * on DivTextRangeBorder and its template, and on DivTextTemplate. The integer kind, fixed at
 * construction, chooses the target. One instance implements both validator interfaces, and the
 * switch that runs depends on which isValid the parser calls. List kinds are 0, 1, 6, 23, 25 and
 * 26. Kind 27 is absent from both switches.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivText;
import com.yandex.div2.DivTextRangeBorder;
import com.yandex.div2.DivTextRangeBorderTemplate;
import com.yandex.div2.DivTextTemplate;

import java.util.List;

public final class TextRangeValidator implements ListValidator, ValueValidator {

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * Stored unchecked; out-of-range kinds fall through to the defaults.
     */
    public TextRangeValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The value is cast to String or Long as the kind requires, and a wrong runtime type raises
     * ClassCastException. For example, kind 4 with a Long calls DivText.Image.b, and kind 2
     * requires a String for DivText.Ellipsis.b.
     */
    @Override
    public boolean isValid(Object value) {
        switch (kind) {
            case 2:
                return DivText.Ellipsis.b((String) value);
            case 3:
                return DivText.Ellipsis.a((String) value);
            case 4:
                return DivText.Image.b((Long) value);
            case 5:
                return DivText.Image.a((Long) value);
            // Kinds 7 to 18 all go to DivText.Range. Of these, only 15 and 16 cast to String.
            case 7:
                return DivText.Range.l((Long) value);
            case 8:
                return DivText.Range.a((Long) value);
            case 9:
                return DivText.Range.m((Long) value);
            case 10:
                return DivText.Range.b((Long) value);
            case 11:
                return DivText.Range.f((Long) value);
            case 12:
                return DivText.Range.k((Long) value);
            case 13:
                return DivText.Range.e((Long) value);
            case 14:
                return DivText.Range.j((Long) value);
            case 15:
                return DivText.Range.i((String) value);
            case 16:
                return DivText.Range.g((String) value);
            case 17:
                return DivText.Range.c((Long) value);
            case 18:
                return DivText.Range.d((Long) value);
            case 19:
                return DivTextRangeBorder.b((Long) value);
            case 20:
                return DivTextRangeBorder.a((Long) value);
            case 21:
                return DivTextRangeBorderTemplate.a((Long) value);
            case 22:
                return DivTextRangeBorderTemplate.b((Long) value);
            case 24:
                return DivTextTemplate.B((String) value);
            case 28:
                return DivTextTemplate.c((Long) value);
            // Handles kind 27, every list kind, and unknown numbers, and expects a Long.
            default:
                return DivTextTemplate.D((Long) value);
        }
    }

    /**
     * The list is passed through as it is, and the default branch covers kind 27 and every value
     * kind.
     */
    @Override
    public boolean isValid(List list) {
        switch (kind) {
            case 0:
                return DivText.Ellipsis.d(list);
            case 1:
                return DivText.Ellipsis.e(list);
            case 6:
                return DivText.Range.h(list);
            case 23:
                return DivTextTemplate.d(list);
            case 25:
                return DivTextTemplate.u(list);
            case 26:
                return DivTextTemplate.o(list);
            default:
                return DivTextTemplate.C(list);
        }
    }
}
