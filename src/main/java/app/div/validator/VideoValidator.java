/*
 * Validates a single value or a list via static checks on DivVideo, DivVideoSource.Resolution,
 * DivVideoSourceTemplate.ResolutionTemplate or DivVideoTemplate. Which check runs is fixed by the
 * integer kind passed to the constructor. One instance can act as either a ValueValidator or a
 * ListValidator. List kinds are 1, 3, 6, 7, 10, 13 and 26, and kind 27 is in neither switch.
 */
package app.div.validator;

import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.DivVideo;
import com.yandex.div2.DivVideoSource;
import com.yandex.div2.DivVideoSourceTemplate;
import com.yandex.div2.DivVideoTemplate;

import java.util.List;

public final class VideoValidator implements ValueValidator, ListValidator {

    // Selects which validator this instance delegates to.
    public final int kind;

    /**
     * No validation is performed here, so kinds outside the cases go to the default branches.
     */
    public VideoValidator(int kind) {
        this.kind = kind;
    }

    /**
     * The value is cast to Long, String or Double as the kind requires, and a wrong type throws
     * ClassCastException. Kinds 23 and 25 take a Double; for example, kind 23 calls
     * DivVideoTemplate.y.
     */
    @Override
    public boolean isValid(Object str) {
        switch (kind) {
            case 0:
                return DivVideo.m((Long) str);
            case 2:
                return DivVideo.t((Long) str);
            case 4:
                return DivVideo.u((String) str);
            case 5:
                return DivVideo.w((String) str);
            case 8:
                return DivVideo.s((String) str);
            case 9:
                return DivVideo.q((String) str);
            case 11:
                return DivVideo.r((String) str);
            case 12:
                return DivVideo.v((String) str);
            case 14:
                return DivVideo.x((Long) str);
            // Kinds 15 to 18 check DivVideoSource.Resolution, and kinds 19 to 22 check the
            // template counterpart, all with a Long.
            case 15:
                return DivVideoSource.Resolution.d((Long) str);
            case 16:
                return DivVideoSource.Resolution.c((Long) str);
            case 17:
                return DivVideoSource.Resolution.b((Long) str);
            case 18:
                return DivVideoSource.Resolution.a((Long) str);
            case 19:
                return DivVideoSourceTemplate.ResolutionTemplate.d((Long) str);
            case 20:
                return DivVideoSourceTemplate.ResolutionTemplate.b((Long) str);
            case 21:
                return DivVideoSourceTemplate.ResolutionTemplate.a((Long) str);
            case 22:
                return DivVideoSourceTemplate.ResolutionTemplate.c((Long) str);
            case 23:
                return DivVideoTemplate.y((Double) str);
            case 24:
                return DivVideoTemplate.H((String) str);
            case 25:
                return DivVideoTemplate.t((Double) str);
            case 28:
                return DivVideoTemplate.i((String) str);
            // Covers kind 27, the list kinds, and unknown numbers, and it casts to String, not
            // Long.
            default:
                return DivVideoTemplate.a((String) str);
        }
    }

    /**
     * The list is forwarded as it is, and the default covers kind 27 and any value kind.
     */
    @Override
    public boolean isValid(List str) {
        switch (kind) {
            case 1:
                return DivVideo.y(str);
            case 3:
                return DivVideo.f(str);
            case 6:
                return DivVideo.p(str);
            case 7:
                return DivVideo.n(str);
            case 10:
                return DivVideo.o(str);
            case 13:
                return DivVideo.e(str);
            case 26:
                return DivVideoTemplate.E(str);
            default:
                return DivVideoTemplate.B(str);
        }
    }
}
