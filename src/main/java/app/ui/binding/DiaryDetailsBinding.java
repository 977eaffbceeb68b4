/*
 * Looks up the six inputs of a diary entry's details (two spinners, the order switch and three
 * text fields) once, so callers read final fields instead of searching the tree again. The only
 * way to build one is bind. Each field holds what findViewById returned under the given root,
 * which is null when that id is absent there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import ru.renvivia.jewelercalculator.R;

/** The diary entry's details part (include headerBinding of fragment_diary_item): spinners, order switch, weights, payment. */
public final class DiaryDetailsBinding {
    public final View root;
    public final Spinner categorySpinner;
    public final Spinner metalSpinner;
    public final CompoundButton orderSwitch;
    public final EditText companyMetallInput;
    public final EditText clientMetallInput;
    public final EditText paymentClientInput;

    private DiaryDetailsBinding(View root) {
        this.root = root;
        categorySpinner = root.findViewById(R.id.categorySpinner);
        metalSpinner = root.findViewById(R.id.metalSpinner);
        orderSwitch = root.findViewById(R.id.orderSwitch);
        companyMetallInput = root.findViewById(R.id.companyMetallInput);
        clientMetallInput = root.findViewById(R.id.clientMetallInput);
        paymentClientInput = root.findViewById(R.id.paymentClientInput);
    }

    /**
     * Wraps an already inflated view and inflates nothing itself.
     */
    public static DiaryDetailsBinding bind(View root) {
        return new DiaryDetailsBinding(root);
    }
}
