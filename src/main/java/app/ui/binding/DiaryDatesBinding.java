package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import ru.renvivia.jewelercalculator.R;

/** The diary entry's dates part (include toolbarBinding of fragment_diary_item): order and hand-over dates, reminder switch. */
public final class DiaryDatesBinding {
    public final View root;
    public final TextView orderDateText;
    public final TextView extraditionDateText;
    public final CompoundButton extraditionSwitch;
    public final View orderDateLayout;
    public final View extraditionDateLayout;

    private DiaryDatesBinding(View root) {
        this.root = root;
        orderDateText = root.findViewById(R.id.orderDateText);
        extraditionDateText = root.findViewById(R.id.extraditionDateText);
        extraditionSwitch = root.findViewById(R.id.extraditionSwitch);
        orderDateLayout = root.findViewById(R.id.orderDateLayout);
        extraditionDateLayout = root.findViewById(R.id.extraditionDateLayout);
    }

    public static DiaryDatesBinding bind(View root) {
        return new DiaryDatesBinding(root);
    }
}
