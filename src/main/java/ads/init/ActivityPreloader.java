/*
 * Acts as the ads SDK's initialization-completed callback for one calculator screen. The
 * constructor stores a screen number once. When the SDK reports completion, a switch on that
 * number touches a static member of the matching activity class and returns, without keeping or
 * passing on the value.
 */
package ads.init;

import android.util.JsonReader;

import com.yandex.mobile.ads.common.InitializationListener;

import java.io.IOException;

import ru.renvivia.jewelercalculator.calculations.LigaturaActivity;
import ru.renvivia.jewelercalculator.calculations.MixingActivity;
import ru.renvivia.jewelercalculator.calculations.ParametersActivity;
import ru.renvivia.jewelercalculator.calculations.PripoyActivity;
import ru.renvivia.jewelercalculator.calculations.RingsActivity;
import ru.renvivia.jewelercalculator.calculations.SferaActivity;
import ru.renvivia.jewelercalculator.calculations.TrubkaActivity;
import ru.renvivia.jewelercalculator.calculations.VoskActivity;
import ru.renvivia.jewelercalculator.calculations.WeightVolumeActivity;
import ru.renvivia.jewelercalculator.calculations.ZamokActivity;

/**
 * The ads initialization callback (its JSON value parser role is used nowhere and was dropped); the
 * callback touches only the activity class chosen by screen.
 */
public final class ActivityPreloader implements InitializationListener {
    /**
     * Set once in the constructor and never changed; 1 to 9 select a specific activity, and any
     * other value, including 0 and negatives, falls to the default branch.
     */
    public final int screen;

    /**
     * Any int is accepted, since no range check is made.
     */
    public ActivityPreloader(final int screen) {
        this.screen = screen;
    }

    // Reads a static field of the chosen activity, which makes sure its class is initialized.
    @Override
    public void onInitializationCompleted() {
        // Each case only assigns a local that is then discarded, so the call changes nothing on
        // this object; for example, screen 4 reads PripoyActivity.DEFAULT_INDEX and returns.
        switch (screen) {
            case 1: {
                int marker = LigaturaActivity.DEFAULT_INDEX;
                return;
            }

            case 2: {
                int marker = MixingActivity.defaultIndex;
                return;
            }

            case 3: {
                int marker = ParametersActivity.initialIndex;
                return;
            }

            case 4: {
                int marker = PripoyActivity.DEFAULT_INDEX;
                return;
            }

            case 5: {
                int marker = RingsActivity.DEFAULT_INDEX;
                return;
            }

            case 6: {
                int marker = SferaActivity.DEFAULT_INDEX;
                return;
            }

            case 7: {
                int marker = TrubkaActivity.DEFAULT_INDEX;
                return;
            }

            case 8: {
                int marker = VoskActivity.DEFAULT_INDEX;
                return;
            }

            case 9: {
                int marker = WeightVolumeActivity.DEFAULT_INDEX;
                return;
            }

            // This branch takes the class literal rather than reading a field.
            default: {
                Class<?> marker = ZamokActivity.class;
                return;
            }
        }
    }
}
