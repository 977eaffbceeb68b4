/*
 * Holds the statistics screen's views, found once under the view passed to bind: the toolbar, two
 * buttons, the two date texts and the totals. The totals come in two parallel sets, one for all
 * orders and one with the accepted prefix. Each set has an order count, a company-metal total and
 * a client-metal total, each with four numbered variants, and a payment. Callers fill these text
 * views; this class only looks them up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import layouts.ToolbarBinding;
import ru.renvivia.jewelercalculator.R;

/** The views of fragment_statistics: the two dates, their buttons and the totals. */
public final class FragmentStatisticsBinding {
    public final View root;
    public final ToolbarBinding toolbar;
    public final View calculateStatisticsButton;
    public final View refreshStatisticButton;
    /**
     * All twenty-six text views are declared here, and the constructor assigns each one exactly
     * once. A missing id leaves its field null instead of failing at bind time.
     */
    public final TextView startDateText, endDateText, ordersCountText, companyMetalText, companyMetal1Text, companyMetal2Text, companyMetal3Text, companyMetal4Text, clientMetalText, clientMetal1Text, clientMetal2Text, clientMetal3Text, clientMetal4Text, paymentText, acceptedOrdersCountText, acceptedCompanyMetalText, acceptedCompanyMetal1Text, acceptedCompanyMetal2Text, acceptedCompanyMetal3Text, acceptedCompanyMetal4Text, acceptedClientMetalText, acceptedClientMetal1Text, acceptedClientMetal2Text, acceptedClientMetal3Text, acceptedClientMetal4Text, acceptedPaymentText;

    private FragmentStatisticsBinding(View v) {
        root = v;
        // ToolbarBinding.bind takes a non-null View, so a layout with no view of id toolbar throws
        // here instead of leaving toolbar null.
        toolbar = ToolbarBinding.bind(v.findViewById(R.id.toolbar));
        calculateStatisticsButton = v.findViewById(R.id.calculateStatisticsButton);
        refreshStatisticButton = v.findViewById(R.id.refreshStatisticButton);
        startDateText = v.findViewById(R.id.startDateText);
        endDateText = v.findViewById(R.id.endDateText);
        ordersCountText = v.findViewById(R.id.ordersCountText);
        companyMetalText = v.findViewById(R.id.companyMetalText);
        companyMetal1Text = v.findViewById(R.id.companyMetal1Text);
        companyMetal2Text = v.findViewById(R.id.companyMetal2Text);
        companyMetal3Text = v.findViewById(R.id.companyMetal3Text);
        companyMetal4Text = v.findViewById(R.id.companyMetal4Text);
        clientMetalText = v.findViewById(R.id.clientMetalText);
        clientMetal1Text = v.findViewById(R.id.clientMetal1Text);
        clientMetal2Text = v.findViewById(R.id.clientMetal2Text);
        clientMetal3Text = v.findViewById(R.id.clientMetal3Text);
        clientMetal4Text = v.findViewById(R.id.clientMetal4Text);
        paymentText = v.findViewById(R.id.paymentText);
        // From here the accepted set mirrors the set above one to one, in the same order and with
        // the same names plus the accepted prefix.
        acceptedOrdersCountText = v.findViewById(R.id.acceptedOrdersCountText);
        acceptedCompanyMetalText = v.findViewById(R.id.acceptedCompanyMetalText);
        acceptedCompanyMetal1Text = v.findViewById(R.id.acceptedCompanyMetal1Text);
        acceptedCompanyMetal2Text = v.findViewById(R.id.acceptedCompanyMetal2Text);
        acceptedCompanyMetal3Text = v.findViewById(R.id.acceptedCompanyMetal3Text);
        acceptedCompanyMetal4Text = v.findViewById(R.id.acceptedCompanyMetal4Text);
        acceptedClientMetalText = v.findViewById(R.id.acceptedClientMetalText);
        acceptedClientMetal1Text = v.findViewById(R.id.acceptedClientMetal1Text);
        acceptedClientMetal2Text = v.findViewById(R.id.acceptedClientMetal2Text);
        acceptedClientMetal3Text = v.findViewById(R.id.acceptedClientMetal3Text);
        acceptedClientMetal4Text = v.findViewById(R.id.acceptedClientMetal4Text);
        acceptedPaymentText = v.findViewById(R.id.acceptedPaymentText);
    }

    /**
     * Builds from an already inflated view and inflates nothing itself, so the caller owns the
     * layout's inflation.
     */
    public static FragmentStatisticsBinding bind(View view) {
        return new FragmentStatisticsBinding(view);
    }
}
