/*
 * Forwards value and list validation to static checks on DivTextTemplate and its nested
 * EllipsisTemplate, ImageTemplate and RangeTemplate. The integer kind set in the constructor
 * selects exactly one check per call. The two isValid overloads use disjoint kind sets: lists use
 * 0, 1, 7 to 12 and 17, and the rest go to the value switch. Kind 26 is named in neither switch.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivTextTemplate;

import java.util.List;

public final class TextRangeTemplateValidator implements ListValidator, ValueValidator {

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * The kind is kept as given. A number outside the listed cases is not refused but sent to the
     * default branch of whichever method runs.
     */
    public TextRangeTemplateValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 7 to 12 all target EllipsisTemplate list checks, and kind 17 and the default target
     * RangeTemplate.
     */
    @Override
    public boolean isValid(List list) {
        switch (kind) {
            case 0:
                return DivTextTemplate.Q(list);
            case 1:
                return DivTextTemplate.R(list);
            case 7:
                return DivTextTemplate.EllipsisTemplate.b(list);
            case 8:
                return DivTextTemplate.EllipsisTemplate.f(list);
            case 9:
                return DivTextTemplate.EllipsisTemplate.c(list);
            case 10:
                return DivTextTemplate.EllipsisTemplate.e(list);
            case 11:
                return DivTextTemplate.EllipsisTemplate.d(list);
            case 12:
                return DivTextTemplate.EllipsisTemplate.g(list);
            case 17:
                return DivTextTemplate.RangeTemplate.g(list);
            // Catches kind 26 and every value kind, such as 2 or 18, that reaches the list method.
            default:
                return DivTextTemplate.RangeTemplate.c(list);
        }
    }

    /**
     * The argument is cast per kind to String or Long, and no kind in this switch uses Double.
     * Passing the wrong type throws ClassCastException; for example, kind 4 requires a Long for
     * DivTextTemplate.M.
     */
    @Override
    public boolean isValid(Object str) {
        switch (kind) {
            case 2:
                return DivTextTemplate.i((String) str);
            case 3:
                return DivTextTemplate.h((String) str);
            case 4:
                return DivTextTemplate.M((Long) str);
            case 5:
                return DivTextTemplate.l((Long) str);
            case 6:
                return DivTextTemplate.K((String) str);
            case 13:
                return DivTextTemplate.EllipsisTemplate.a((String) str);
            case 14:
                return DivTextTemplate.EllipsisTemplate.h((String) str);
            case 15:
                return DivTextTemplate.ImageTemplate.b((Long) str);
            case 16:
                return DivTextTemplate.ImageTemplate.a((Long) str);
            // Kinds 18 to 25, 27 and 28 go to RangeTemplate, and all of them take a Long.
            case 18:
                return DivTextTemplate.RangeTemplate.e((Long) str);
            case 19:
                return DivTextTemplate.RangeTemplate.l((Long) str);
            case 20:
                return DivTextTemplate.RangeTemplate.h((Long) str);
            case 21:
                return DivTextTemplate.RangeTemplate.i((Long) str);
            case 22:
                return DivTextTemplate.RangeTemplate.n((Long) str);
            case 23:
                return DivTextTemplate.RangeTemplate.d((Long) str);
            case 24:
                return DivTextTemplate.RangeTemplate.f((Long) str);
            case 25:
                return DivTextTemplate.RangeTemplate.m((Long) str);
            case 27:
                return DivTextTemplate.RangeTemplate.j((Long) str);
            case 28:
                return DivTextTemplate.RangeTemplate.a((Long) str);
            // Reached by kind 26, by list kinds such as 0, and by unknown numbers, and unlike the
            // Long cases just above it casts to String.
            default:
                return DivTextTemplate.RangeTemplate.k((String) str);
        }
    }
}
