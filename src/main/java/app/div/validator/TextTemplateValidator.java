/*
 * Selects one static check on DivTextTemplate by an integer kind fixed in the constructor and
 * applies it to either a list or a single value. List kinds are 0, 1, 4, 8, 9, 12, 13, 15, 17, 18
 * and 20 to 26, and the value switch holds the others. Kind 28 is listed in neither switch, so it
 * reaches both defaults.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivTextTemplate;

import java.util.List;

public final class TextTemplateValidator implements ListValidator, ValueValidator {

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * The kind is not validated, and any unmatched number uses the default branches.
     */
    public TextTemplateValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The list is forwarded untouched, and the default branch takes kind 28 along with any value
     * kind such as 2.
     */
    @Override
    public boolean isValid(List list) {
        switch (kind) {
            case 0:
                return DivTextTemplate.z(list);
            case 1:
                return DivTextTemplate.m(list);
            case 4:
                return DivTextTemplate.x(list);
            case 8:
                return DivTextTemplate.A(list);
            case 9:
                return DivTextTemplate.N(list);
            case 12:
                return DivTextTemplate.L(list);
            case 13:
                return DivTextTemplate.G(list);
            case 15:
                return DivTextTemplate.F(list);
            case 17:
                return DivTextTemplate.a(list);
            case 18:
                return DivTextTemplate.E(list);
            case 20:
                return DivTextTemplate.p(list);
            case 21:
                return DivTextTemplate.j(list);
            case 22:
                return DivTextTemplate.H(list);
            case 23:
                return DivTextTemplate.g(list);
            case 24:
                return DivTextTemplate.f(list);
            case 25:
                return DivTextTemplate.O(list);
            case 26:
                return DivTextTemplate.r(list);
            default:
                return DivTextTemplate.y(list);
        }
    }

    /**
     * The value is cast to Long, Double or String depending on the kind, and a mismatch throws
     * ClassCastException. Kinds 7 and 19 take a Double, and kinds 14 and 16 take a String. For
     * example, kind 7 calls DivTextTemplate.I, so it needs a Double.
     */
    @Override
    public boolean isValid(Object str) {
        switch (kind) {
            case 2:
                return DivTextTemplate.k((Long) str);
            case 3:
                return DivTextTemplate.J((Long) str);
            case 5:
                return DivTextTemplate.s((Long) str);
            case 6:
                return DivTextTemplate.t((Long) str);
            case 7:
                return DivTextTemplate.I((Double) str);
            case 10:
                return DivTextTemplate.e((Long) str);
            case 11:
                return DivTextTemplate.v((Long) str);
            case 14:
                return DivTextTemplate.P((String) str);
            case 16:
                return DivTextTemplate.b((String) str);
            case 19:
                return DivTextTemplate.n((Double) str);
            case 27:
                return DivTextTemplate.q((Long) str);
            // Reached by kind 28, by list kinds such as 0, and by any unknown number, with the
            // value required to be a Long.
            default:
                return DivTextTemplate.w((Long) str);
        }
    }
}
