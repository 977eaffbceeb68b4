/*
 * Applies one static check on DivText, or for the list default on DivText.Ellipsis, to a value or
 * a list, chosen by the integer kind given at construction. The value switch and the list switch
 * cover different kinds, so an instance is normally registered for one of the two roles. Kind 27
 * appears in neither switch.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivText;

import java.util.List;

public final class TextValidator implements ValueValidator, ListValidator {

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * Kept without validation, so unknown kinds route to the defaults.
     */
    public TextValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The parameter is cast per kind to Long, String or Double, and a wrong type throws
     * ClassCastException. Kind 11 is the only Double case; for example, it needs a Double for
     * DivText.d.
     */
    @Override
    public boolean isValid(Object str) {
        switch (kind) {
            case 0:
                return DivText.g((Long) str);
            case 1:
                return DivText.m((Long) str);
            case 2:
                return DivText.F((Long) str);
            case 4:
                return DivText.q((Long) str);
            case 5:
                return DivText.e((Long) str);
            case 7:
                return DivText.A((String) str);
            case 8:
                return DivText.r((String) str);
            case 9:
                return DivText.j((String) str);
            case 11:
                return DivText.d((Double) str);
            case 15:
                return DivText.B((Long) str);
            case 16:
                return DivText.o((Long) str);
            case 19:
                return DivText.C((Long) str);
            case 21:
                return DivText.u((String) str);
            case 22:
                return DivText.D((Long) str);
            case 23:
                return DivText.i((String) str);
            case 24:
                return DivText.b((String) str);
            case 26:
                return DivText.w((Long) str);
            // Covers kind 27, all list kinds such as 3, and unknown numbers, and the cast there is
            // to Long.
            default:
                return DivText.f((Long) str);
        }
    }

    /**
     * The list is passed on unchanged, and every kind not matched, including 27 and value kinds,
     * ends at DivText.Ellipsis.c.
     */
    @Override
    public boolean isValid(List str) {
        switch (kind) {
            case 3:
                return DivText.s(str);
            case 6:
                return DivText.n(str);
            case 10:
                return DivText.h(str);
            case 12:
                return DivText.E(str);
            case 13:
                return DivText.p(str);
            case 14:
                return DivText.c(str);
            case 17:
                return DivText.y(str);
            case 18:
                return DivText.l(str);
            case 20:
                return DivText.x(str);
            case 25:
                return DivText.z(str);
            case 28:
                return DivText.v(str);
            default:
                return DivText.Ellipsis.c(str);
        }
    }
}
