/*
 * Validates a single parsed value or a whole list by forwarding it to one static check on
 * DivStateTemplate, DivStretchIndicatorItemPlacement, DivStroke, their template classes, or
 * DivTabs. The check is chosen by an integer fixed at construction. One object implements both
 * ListValidator and ValueValidator, so the same instance can be given to either parser hook, and
 * the method the parser calls decides which switch runs. The two switches name disjoint sets of
 * kinds.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivStateTemplate;
import com.yandex.div2.DivStretchIndicatorItemPlacement;
import com.yandex.div2.DivStretchIndicatorItemPlacementTemplate;
import com.yandex.div2.DivStroke;
import com.yandex.div2.DivStrokeTemplate;
import com.yandex.div2.DivTabs;

import java.util.List;

public final class StateStrokeValidator implements ListValidator, ValueValidator {

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * No range check is done here. Any integer is accepted, and a kind missing from a switch is
     * sent to that switch's last branch.
     */
    public StateStrokeValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The value is cast to Long, String or Double to match the selected check, so the caller must
     * pass the type that kind expects. For example, kind 7 with a Long reaches
     * DivStretchIndicatorItemPlacement.a, while kind 7 with a String throws ClassCastException
     * before any check runs. A null passes the cast unchanged and reaches the delegate.
     */
    @Override
    public boolean isValid(Object value) {
        switch (kind) {
            case 2:
                return DivStateTemplate.z((String) value);
            case 3:
                return DivStateTemplate.h((String) value);
            case 7:
                return DivStretchIndicatorItemPlacement.a((Long) value);
            case 8:
                return DivStretchIndicatorItemPlacement.b((Long) value);
            case 9:
                return DivStretchIndicatorItemPlacementTemplate.a((Long) value);
            case 10:
                return DivStretchIndicatorItemPlacementTemplate.b((Long) value);
            case 11:
                return DivStroke.a((Long) value);
            case 12:
                return DivStroke.b((Long) value);
            case 13:
                return DivStrokeTemplate.a((Long) value);
            case 14:
                return DivStrokeTemplate.b((Long) value);
            // Kind 15 is the only branch in this switch that takes a Double.
            case 15:
                return DivTabs.a((Double) value);
            case 17:
                return DivTabs.k((Long) value);
            case 18:
                return DivTabs.r((Long) value);
            case 21:
                return DivTabs.p((String) value);
            case 22:
                return DivTabs.f((String) value);
            case 24:
                return DivTabs.d((Long) value);
            case 25:
                return DivTabs.b((Long) value);
            case 27:
                return DivTabs.m((Long) value);
            // Reached by every kind not listed above, including list kinds such as 0 or 16 and any
            // out-of-range number; the value must then be a Long or the cast fails.
            default:
                return DivTabs.n((Long) value);
        }
    }

    /**
     * The list is handed over as it is, with no cast or element inspection at this level.
     */
    @Override
    public boolean isValid(List list) {
        switch (kind) {
            case 0:
                return DivStateTemplate.a(list);
            case 1:
                return DivStateTemplate.v(list);
            case 4:
                return DivStateTemplate.t(list);
            case 5:
                return DivStateTemplate.StateTemplate.a(list);
            case 6:
                return DivStateTemplate.StateTemplate.b(list);
            case 16:
                return DivTabs.c(list);
            case 19:
                return DivTabs.q(list);
            case 20:
                return DivTabs.e(list);
            case 23:
                return DivTabs.j(list);
            case 26:
                return DivTabs.h(list);
            // Catches kind 27 and every other kind absent from the cases above, including value
            // kinds such as 2 or 7.
            default:
                return DivTabs.l(list);
        }
    }
}
