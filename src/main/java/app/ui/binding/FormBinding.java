/*
 * Holds every view of activity_alloy, including the includeNewSplav card, which is wrapped in its
 * own CongoBinding. inflate inflates the layout with no parent and first builds the card binding
 * from the views under the include. It then looks up the remaining buttons, inputs, rows, spinners
 * and result text and passes them by position to the constructor, which only stores them. Because
 * views go in by id order rather than by role, field names follow position, not meaning. The named
 * getters at the end map the layout's input ids back to the numbered fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import layouts.ToolbarBinding;
import ru.renvivia.jewelercalculator.R;

public final class FormBinding {

    /**
     * The inflated top view; getRoot returns it.
     */
    public final LinearLayout containerLayout;


    /**
     * inflate passes the nine buttons in id order. primary, secondary and tertiary get Ag, Au and
     * Cd, and submitButton gets Calculate. cancelButton gets Cu, backButton Ni, nextButton Pd,
     * resetButton Clear and helpButton Zn.
     */
    public final Button primaryButton;


    public final Button secondaryButton;


    public final Button tertiaryButton;


    /**
     * One of the two AppCompatButton fields; inflate's implicit cast requires buttonCalculateSplav
     * to be one.
     */
    public final AppCompatButton submitButton;


    public final Button cancelButton;


    public final Button backButton;


    public final Button nextButton;


    /**
     * buttonClearSplav must likewise be an AppCompatButton.
     */
    public final AppCompatButton resetButton;


    public final Button helpButton;


    public final EditText firstInput;


    public final EditText secondInput;


    public final EditText thirdInput;


    public final EditText fourthInput;


    public final EditText fifthInput;


    public final EditText sixthInput;


    public final EditText seventhInput;


    public final EditText eighthInput;


    /**
     * Holds editTextNi1Splav, because Cd and Cu already take the fifth to eighth inputs.
     */
    public final EditText ninthInput;


    public final EditText tenthInput;


    public final EditText eleventhInput;


    public final EditText twelfthInput;


    public final EditText thirteenthInput;


    public final EditText fourteenthInput;


    public final EditText fifteenthInput;


    public final EditText sixteenthInput;


    /**
     * Binding for the toolbar include, includeToolbarSplav.
     */
    public final ToolbarBinding innerBinding;


    /**
     * Binding of the includeNewSplav card, built before the constructor call.
     */
    public final CongoBinding footerBinding;


    /**
     * inflate fills the rows in the same id order as the inputs, so firstRow is linearAg1Splav and
     * sixteenthRow is linearZn2Splav.
     */
    public final LinearLayout firstRow;


    public final LinearLayout secondRow;


    public final LinearLayout thirdRow;


    public final LinearLayout fourthRow;


    public final LinearLayout fifthRow;


    public final LinearLayout sixthRow;


    public final LinearLayout seventhRow;


    public final LinearLayout eighthRow;


    public final LinearLayout ninthRow;


    public final LinearLayout tenthRow;


    public final LinearLayout eleventhRow;


    public final LinearLayout twelfthRow;


    public final LinearLayout thirteenthRow;


    public final LinearLayout fourteenthRow;


    public final LinearLayout fifteenthRow;


    public final LinearLayout sixteenthRow;


    public final RadioGroup optionGroup;


    /**
     * firstSpinner and secondSpinner hold spinner1Splav and spinner2Splav.
     */
    public final AppCompatSpinner firstSpinner;


    public final AppCompatSpinner secondSpinner;


    /**
     * The result text, textResultSplav.
     */
    public final TextView statusText;

    /**
     * All 48 parameters go to the field of the same name with no checks, so a null lookup stays
     * null. Adding a view means a new parameter, field and assignment, plus a matching argument in
     * inflate.
     */
    public FormBinding(LinearLayout containerLayout, Button primaryButton, Button secondaryButton,
            Button tertiaryButton, AppCompatButton submitButton, Button cancelButton, Button backButton,
            Button nextButton, AppCompatButton resetButton, Button helpButton, EditText firstInput,
            EditText secondInput, EditText thirdInput, EditText fourthInput, EditText fifthInput,
            EditText sixthInput, EditText seventhInput, EditText eighthInput, EditText ninthInput,
            EditText tenthInput, EditText eleventhInput, EditText twelfthInput, EditText thirteenthInput,
            EditText fourteenthInput, EditText fifteenthInput, EditText sixteenthInput, ToolbarBinding innerBinding,
            CongoBinding footerBinding, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
            LinearLayout fourthRow, LinearLayout fifthRow, LinearLayout sixthRow, LinearLayout seventhRow,
            LinearLayout eighthRow, LinearLayout ninthRow, LinearLayout tenthRow, LinearLayout eleventhRow,
            LinearLayout twelfthRow, LinearLayout thirteenthRow, LinearLayout fourteenthRow,
            LinearLayout fifteenthRow, LinearLayout sixteenthRow, RadioGroup optionGroup,
            AppCompatSpinner firstSpinner, AppCompatSpinner secondSpinner, TextView statusText) {
        this.containerLayout = containerLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.resetButton = resetButton;
        this.helpButton = helpButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.ninthInput = ninthInput;
        this.tenthInput = tenthInput;
        this.eleventhInput = eleventhInput;
        this.twelfthInput = twelfthInput;
        this.thirteenthInput = thirteenthInput;
        this.fourteenthInput = fourteenthInput;
        this.fifteenthInput = fifteenthInput;
        this.sixteenthInput = sixteenthInput;
        this.innerBinding = innerBinding;
        this.footerBinding = footerBinding;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.tenthRow = tenthRow;
        this.eleventhRow = eleventhRow;
        this.twelfthRow = twelfthRow;
        this.thirteenthRow = thirteenthRow;
        this.fourteenthRow = fourteenthRow;
        this.fifteenthRow = fifteenthRow;
        this.sixteenthRow = sixteenthRow;
        this.optionGroup = optionGroup;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.statusText = statusText;
    }

    /**
     * The only root accessor; it returns containerLayout, which inflate sets to the inflated view.
     */
    public LinearLayout getRoot() {
        return containerLayout;
    }

    /**
     * Inflates activity_alloy. The inputs and rows go in the alphabetical order of their ids:
     * Ag 1/2, Au 1/2, Cd 1/2, Cu 1/2, then rows 9/10 = the second weight row and the second alloy
     * card (inputs 13/14 = the two weights), Ni 1/2, Pd 1/2, Zn 1/2. Odd inputs belong to the first
     * alloy, even ones to the second.
     */
    public static FormBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches the result. The LinearLayout cast below
        // requires the layout's root to be one.
        View v = inflater.inflate(R.layout.activity_alloy, null, false);
        // The include's own root; the card's views are searched under it, so their ids are looked
        // up only inside the card.
        View f = v.findViewById(R.id.includeNewSplav);
        // Arguments are the card root, seven metal rows, seven metal inputs and the spinner, each
        // group in Ag, Au, Cd, Cu, Ni, Pd, Zn order. findViewById's generic return takes each
        // parameter's type.
        CongoBinding footer = new CongoBinding((LinearLayout) f, f.findViewById(R.id.linearAgNewSplav),
                f.findViewById(R.id.linearAuNewSplav), f.findViewById(R.id.linearCdNewSplav),
                f.findViewById(R.id.linearCuNewSplav), f.findViewById(R.id.linearNiNewSplav),
                f.findViewById(R.id.linearPdNewSplav), f.findViewById(R.id.linearZnNewSplav),
                f.findViewById(R.id.editTextAgNewSplav), f.findViewById(R.id.editTextAuNewSplav),
                f.findViewById(R.id.editTextCdNewSplav), f.findViewById(R.id.editTextCuNewSplav),
                f.findViewById(R.id.editTextNiNewSplav), f.findViewById(R.id.editTextPdNewSplav),
                f.findViewById(R.id.editTextZnNewSplav), f.findViewById(R.id.spinnerNewSplav));
        // Each findViewById result is cast to its parameter's type by inference, so a view of
        // another type throws ClassCastException here, and a missing id passes null.
        return new FormBinding((LinearLayout) v, v.findViewById(R.id.buttonAgSplav),
                v.findViewById(R.id.buttonAuSplav), v.findViewById(R.id.buttonCdSplav),
                v.findViewById(R.id.buttonCalculateSplav), v.findViewById(R.id.buttonCuSplav),
                v.findViewById(R.id.buttonNiSplav), v.findViewById(R.id.buttonPdSplav),
                v.findViewById(R.id.buttonClearSplav), v.findViewById(R.id.buttonZnSplav),
                v.findViewById(R.id.editTextAg1Splav), v.findViewById(R.id.editTextAg2Splav),
                v.findViewById(R.id.editTextAu1Splav), v.findViewById(R.id.editTextAu2Splav),
                v.findViewById(R.id.editTextCd1Splav), v.findViewById(R.id.editTextCd2Splav),
                v.findViewById(R.id.editTextCu1Splav), v.findViewById(R.id.editTextCu2Splav),
                v.findViewById(R.id.editTextNi1Splav), v.findViewById(R.id.editTextNi2Splav),
                v.findViewById(R.id.editTextPd1Splav), v.findViewById(R.id.editTextPd2Splav),
                v.findViewById(R.id.editTextWeight1Splav), v.findViewById(R.id.editTextWeight2Splav),
                v.findViewById(R.id.editTextZn1Splav), v.findViewById(R.id.editTextZn2Splav),
                ToolbarBinding.bind(v.findViewById(R.id.includeToolbarSplav)), footer,
                v.findViewById(R.id.linearAg1Splav), v.findViewById(R.id.linearAg2Splav),
                v.findViewById(R.id.linearAu1Splav), v.findViewById(R.id.linearAu2Splav),
                v.findViewById(R.id.linearCd1Splav), v.findViewById(R.id.linearCd2Splav),
                v.findViewById(R.id.linearCu1Splav), v.findViewById(R.id.linearCu2Splav),
                v.findViewById(R.id.linearMass2Splav), v.findViewById(R.id.linearMetal2Splav),
                v.findViewById(R.id.linearNi1Splav), v.findViewById(R.id.linearNi2Splav),
                v.findViewById(R.id.linearPd1Splav), v.findViewById(R.id.linearPd2Splav),
                v.findViewById(R.id.linearZn1Splav), v.findViewById(R.id.linearZn2Splav),
                v.findViewById(R.id.radioGroupSplav), v.findViewById(R.id.spinner1Splav),
                v.findViewById(R.id.spinner2Splav), v.findViewById(R.id.textResultSplav));
    }

    // The activity's names for the inputs (the layout's ids)
    public EditText getEditTextAg1Splav() { return firstInput; }
    /**
     * Each getter returns a fixed positional field, so changing the input order in inflate or the
     * constructor changes what these return.
     */
    public EditText getEditTextAg2Splav() { return secondInput; }
    public EditText getEditTextAu1Splav() { return thirdInput; }
    public EditText getEditTextAu2Splav() { return fourthInput; }
    public EditText getEditTextCd1Splav() { return fifthInput; }
    public EditText getEditTextCd2Splav() { return sixthInput; }
    public EditText getEditTextCu1Splav() { return seventhInput; }
    public EditText getEditTextCu2Splav() { return eighthInput; }
    public EditText getEditTextNi1Splav() { return ninthInput; }
    public EditText getEditTextNi2Splav() { return tenthInput; }
    public EditText getEditTextPd1Splav() { return eleventhInput; }
    public EditText getEditTextPd2Splav() { return twelfthInput; }
    /**
     * The weight inputs sit at 13 and 14 because Weight sorts after Pd and before Zn in the ids.
     */
    public EditText getEditTextWeight1Splav() { return thirteenthInput; }
    public EditText getEditTextWeight2Splav() { return fourteenthInput; }
    /**
     * Zn takes the last pair, the fifteenth and sixteenth inputs.
     */
    public EditText getEditTextZn1Splav() { return fifteenthInput; }
    public EditText getEditTextZn2Splav() { return sixteenthInput; }
}
