/*
 * Dispatches validation to static checks on DivVideoTemplate, chosen by an integer kind fixed when
 * the object is built. Most kinds are list checks. Only 2, 3, 4, 15 and 20 use the value switch
 * explicitly. Kind 21 is listed in neither switch and reaches both defaults.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class VideoTemplateValidator implements ListValidator, ValueValidator {

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * Stored as given, so any int is accepted and unmatched kinds use the defaults.
     */
    public VideoTemplateValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The list is forwarded untouched, and the default here covers kind 21 and the value kinds
     * such as 2.
     */
    @Override
    public boolean isValid(List str) {
        switch (kind) {
            case 0:
                return DivVideoTemplate.n(str);
            case 1:
                return DivVideoTemplate.D(str);
            case 5:
                return DivVideoTemplate.w(str);
            case 6:
                return DivVideoTemplate.e(str);
            case 7:
                return DivVideoTemplate.d(str);
            case 8:
                return DivVideoTemplate.h(str);
            case 9:
                return DivVideoTemplate.K(str);
            case 10:
                return DivVideoTemplate.s(str);
            case 11:
                return DivVideoTemplate.x(str);
            case 12:
                return DivVideoTemplate.G(str);
            case 13:
                return DivVideoTemplate.L(str);
            case 14:
                return DivVideoTemplate.q(str);
            case 16:
                return DivVideoTemplate.b(str);
            case 17:
                return DivVideoTemplate.r(str);
            case 18:
                return DivVideoTemplate.f(str);
            case 19:
                return DivVideoTemplate.A(str);
            case 22:
                return DivVideoTemplate.p(str);
            case 23:
                return DivVideoTemplate.F(str);
            case 24:
                return DivVideoTemplate.u(str);
            case 25:
                return DivVideoTemplate.j(str);
            case 26:
                return DivVideoTemplate.v(str);
            case 27:
                return DivVideoTemplate.g(str);
            case 28:
                return DivVideoTemplate.l(str);
            default:
                return DivVideoTemplate.k(str);
        }
    }

    /**
     * The argument is cast to Long or String per kind, and a mismatch throws ClassCastException.
     * For example, kind 4 needs a String for DivVideoTemplate.I.
     */
    @Override
    public boolean isValid(Object str) {
        switch (kind) {
            case 2:
                return DivVideoTemplate.z((Long) str);
            case 3:
                return DivVideoTemplate.m((Long) str);
            case 4:
                return DivVideoTemplate.I((String) str);
            case 15:
                return DivVideoTemplate.J((String) str);
            case 20:
                return DivVideoTemplate.c((Long) str);
            // Reached by kind 21, by every list kind such as 0, and by unknown numbers, and the
            // value must be a Long.
            default:
                return DivVideoTemplate.C((Long) str);
        }
    }
}
