/*
 * Runs one static check on DivTabs, its nested Item or TabTitleStyle, or DivTabsTemplate against a
 * value or a list, selected by the integer kind fixed at construction. The same instance serves
 * both ListValidator and ValueValidator, so the parser hook it is registered under determines
 * which switch is used. List kinds are 0, 1 and 20 to 26, while value kinds are 2 to 19 and 28.
 * Kind 27 is listed in neither and reaches both defaults.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivTabs;
import com.yandex.div2.DivTabsTemplate;

import java.util.List;

public final class TabsValidator implements ListValidator, ValueValidator {

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * Any int is accepted, and no bounds check guards later dispatch.
     */
    public TabsValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The list is forwarded with no copying or type check at this level.
     */
    @Override
    public boolean isValid(List list) {
        switch (kind) {
            case 0:
                return DivTabs.i(list);
            case 1:
                return DivTabs.g(list);
            case 20:
                return DivTabsTemplate.l(list);
            case 21:
                return DivTabsTemplate.h(list);
            case 22:
                return DivTabsTemplate.r(list);
            case 23:
                return DivTabsTemplate.i(list);
            case 24:
                return DivTabsTemplate.y(list);
            case 25:
                return DivTabsTemplate.d(list);
            case 26:
                return DivTabsTemplate.q(list);
            // Reached by kind 27, by every value kind such as 2, and by any other number not
            // matched above.
            default:
                return DivTabsTemplate.u(list);
        }
    }

    /**
     * The parameter is named list but holds a single value, which is cast to Double, String or
     * Long depending on the kind. For example, kind 2 expects a Double and calls DivTabs.o, while
     * a Long there throws ClassCastException.
     */
    @Override
    public boolean isValid(Object list) {
        switch (kind) {
            case 2:
                return DivTabs.o((Double) list);
            case 3:
                return DivTabs.Item.a((String) list);
            case 4:
                return DivTabs.Item.b((String) list);
            // Kinds 5 through 16 all route to TabTitleStyle. Of these, only 13 and 14 take a
            // String.
            case 5:
                return DivTabs.TabTitleStyle.k((Long) list);
            case 6:
                return DivTabs.TabTitleStyle.l((Long) list);
            case 7:
                return DivTabs.TabTitleStyle.h((Long) list);
            case 8:
                return DivTabs.TabTitleStyle.j((Long) list);
            case 9:
                return DivTabs.TabTitleStyle.d((Long) list);
            case 10:
                return DivTabs.TabTitleStyle.e((Long) list);
            case 11:
                return DivTabs.TabTitleStyle.b((Long) list);
            case 12:
                return DivTabs.TabTitleStyle.i((Long) list);
            case 13:
                return DivTabs.TabTitleStyle.g((String) list);
            case 14:
                return DivTabs.TabTitleStyle.a((String) list);
            case 15:
                return DivTabs.TabTitleStyle.c((Long) list);
            case 16:
                return DivTabs.TabTitleStyle.f((Long) list);
            case 17:
                return DivTabsTemplate.s((Double) list);
            case 18:
                return DivTabsTemplate.n((Long) list);
            case 19:
                return DivTabsTemplate.o((Double) list);
            case 28:
                return DivTabsTemplate.b((String) list);
            // Covers kind 27 and all list kinds, and the value must be a Long for the cast to
            // succeed.
            default:
                return DivTabsTemplate.e((Long) list);
        }
    }
}
