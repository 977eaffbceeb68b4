/*
 * Dispatches value and list validation to static checks on DivTabsTemplate, its nested
 * ItemTemplate and TabTitleStyleTemplate, and, for the last kinds, DivText. The integer kind
 * chosen at construction picks the check. Value kinds and list kinds form separate sets, so a
 * given instance is normally meant for only one of its two isValid methods. Kind 27 appears in
 * neither switch and falls to both defaults.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivTabsTemplate;
import com.yandex.div2.DivText;

import java.util.List;

public final class TabsTemplateValidator implements ValueValidator, ListValidator {

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * The kind is stored without validation. Unknown numbers are not rejected but routed to the
     * default branches.
     */
    public TabsTemplateValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Although the parameter is named str, most kinds cast it to Long, some to String, and the
     * default to Double. A mismatch between the runtime type and the kind throws
     * ClassCastException. For example, kind 0 with a Long calls DivTabsTemplate.w, but kind 0 with
     * a String throws.
     */
    @Override
    public boolean isValid(Object str) {
        switch (kind) {
            case 0:
                return DivTabsTemplate.w((Long) str);
            case 5:
                return DivTabsTemplate.x((String) str);
            case 8:
                return DivTabsTemplate.k((Long) str);
            case 9:
                return DivTabsTemplate.a((Long) str);
            case 12:
                return DivTabsTemplate.j((Long) str);
            // Kinds 13 and 14 go to ItemTemplate and take a String. Kinds 15 through 26 go to
            // TabTitleStyleTemplate, where only 23 and 24 take a String.
            case 13:
                return DivTabsTemplate.ItemTemplate.a((String) str);
            case 14:
                return DivTabsTemplate.ItemTemplate.b((String) str);
            case 15:
                return DivTabsTemplate.TabTitleStyleTemplate.i((Long) str);
            case 16:
                return DivTabsTemplate.TabTitleStyleTemplate.j((Long) str);
            case 17:
                return DivTabsTemplate.TabTitleStyleTemplate.b((Long) str);
            case 18:
                return DivTabsTemplate.TabTitleStyleTemplate.e((Long) str);
            case 19:
                return DivTabsTemplate.TabTitleStyleTemplate.h((Long) str);
            case 20:
                return DivTabsTemplate.TabTitleStyleTemplate.a((Long) str);
            case 21:
                return DivTabsTemplate.TabTitleStyleTemplate.l((Long) str);
            case 22:
                return DivTabsTemplate.TabTitleStyleTemplate.f((Long) str);
            case 23:
                return DivTabsTemplate.TabTitleStyleTemplate.g((String) str);
            case 24:
                return DivTabsTemplate.TabTitleStyleTemplate.c((String) str);
            case 25:
                return DivTabsTemplate.TabTitleStyleTemplate.d((Long) str);
            case 26:
                return DivTabsTemplate.TabTitleStyleTemplate.k((Long) str);
            case 28:
                return DivText.k((Long) str);
            // Any kind missing above lands here, including list kinds such as 1 and the unlisted
            // 27, and the value must then be a Double rather than the Long most other kinds use.
            default:
                return DivText.t((Double) str);
        }
    }

    /**
     * The list is forwarded untouched. Only kinds 1 to 4, 6, 7, 10 and 11 pick a DivTabsTemplate
     * check, and everything else uses DivText.a.
     */
    @Override
    public boolean isValid(List str) {
        switch (kind) {
            case 1:
                return DivTabsTemplate.m(str);
            case 2:
                return DivTabsTemplate.z(str);
            case 3:
                return DivTabsTemplate.f(str);
            case 4:
                return DivTabsTemplate.t(str);
            case 6:
                return DivTabsTemplate.v(str);
            case 7:
                return DivTabsTemplate.g(str);
            case 10:
                return DivTabsTemplate.p(str);
            case 11:
                return DivTabsTemplate.c(str);
            // Covers kind 27 and every value kind, such as 0 or 5, if one reaches this method.
            default:
                return DivText.a(str);
        }
    }
}
