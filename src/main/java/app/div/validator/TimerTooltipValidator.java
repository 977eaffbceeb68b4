/*
 * Routes validation to static checks across DivTextTemplate.RangeTemplate, DivTimer, DivTooltip
 * and its template, DivTrigger, and DivVideo. The integer kind set at construction selects one
 * check. Single values go through isValid(Object), and lists go through isValid(List). List kinds
 * are 3, 6, 19 and 23 to 28, and kind 22 is named in neither switch.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivTextTemplate;
import com.yandex.div2.DivTimer;
import com.yandex.div2.DivTooltip;
import com.yandex.div2.DivTooltipTemplate;
import com.yandex.div2.DivTrigger;
import com.yandex.div2.DivVideo;

import java.util.List;

public final class TimerTooltipValidator implements ValueValidator, ListValidator {

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * No range check is made, and unmatched kinds reach the default branches.
     */
    public TimerTooltipValidator(int kind) {
        this.kind = kind;
    }

    /**
     * Casts to String, Long or Double per kind, and a runtime type that does not match throws
     * ClassCastException. For example, kind 1 needs a Long for DivTimer.g, while kind 20 needs a
     * Double for DivVideo.c.
     */
    @Override
    public boolean isValid(Object str) {
        switch (kind) {
            case 0:
                return DivTextTemplate.RangeTemplate.b((String) str);
            case 1:
                return DivTimer.g((Long) str);
            case 2:
                return DivTimer.j((Long) str);
            case 4:
                return DivTimer.a((String) str);
            case 5:
                return DivTimer.f((String) str);
            case 7:
                return DivTimer.c((Long) str);
            case 8:
                return DivTimer.e((Long) str);
            case 9:
                return DivTimer.d((String) str);
            case 10:
                return DivTimer.i((String) str);
            case 11:
                return DivTooltip.b((Long) str);
            case 12:
                return DivTooltip.c((Long) str);
            case 13:
                return DivTooltip.d((String) str);
            case 14:
                return DivTooltip.a((String) str);
            case 15:
                return DivTooltipTemplate.a((Long) str);
            case 16:
                return DivTooltipTemplate.d((Long) str);
            case 17:
                return DivTooltipTemplate.b((String) str);
            case 18:
                return DivTooltipTemplate.c((String) str);
            case 20:
                return DivVideo.c((Double) str);
            case 21:
                return DivVideo.l((Long) str);
            // Reached by kind 22, by list kinds such as 3, and by unknown numbers, and the value
            // must then be a Double.
            default:
                return DivVideo.a((Double) str);
        }
    }

    /**
     * The list is forwarded with no conversion. Kind 19 is the only check on DivTrigger, and the
     * rest use DivTimer or DivVideo.
     */
    @Override
    public boolean isValid(List str) {
        switch (kind) {
            case 3:
                return DivTimer.h(str);
            case 6:
                return DivTimer.b(str);
            case 19:
                return DivTrigger.a(str);
            case 23:
                return DivVideo.h(str);
            case 24:
                return DivVideo.d(str);
            case 25:
                return DivVideo.j(str);
            case 26:
                return DivVideo.k(str);
            case 27:
                return DivVideo.b(str);
            case 28:
                return DivVideo.i(str);
            // Catches kind 22 and all value kinds if one reaches this method.
            default:
                return DivVideo.g(str);
        }
    }
}
