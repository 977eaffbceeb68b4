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

    // PaymentFragment's role (fragment_payment_options): checkout button, the two card containers,
    // the selected option's info (bindings.DiaryDatabase) and the toolbar; the diary fields stay null.
    public Object actionButton, firstCard, secondCard, cardInfo, toolbar;

    public DiaryDatesBinding(View root, Object actionButton, Object firstCard, Object secondCard, Object cardInfo, Object toolbar) {
        this.root = root;
        orderDateText = extraditionDateText = null;
        orderDateLayout = extraditionDateLayout = extraditionSwitch = null;
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.cardInfo = cardInfo;
        this.toolbar = toolbar;
    }

    public static DiaryDatesBinding bind(View root) {
        return new DiaryDatesBinding(root);
    }
}
