package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import layouts.ToolbarBinding;

/**
 * Holds the views of one form screen so callers reach them through fields instead of looking them
 * up by id. Every field is final and is set once, by the constructor.
 */
public final class FormBinding {

    /**
     * The outer container of the form. It is stored like any other view, and no parent link to the
     * other fields is checked.
     */
    public final LinearLayout containerLayout;


    public final Button primaryButton;


    public final Button secondaryButton;


    public final Button tertiaryButton;


    public final AppCompatButton submitButton;


    public final Button cancelButton;


    public final Button backButton;


    public final Button nextButton;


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


    public final EditText ninthInput;


    public final EditText tenthInput;


    public final EditText eleventhInput;


    public final EditText twelfthInput;


    public final EditText thirteenthInput;


    public final EditText fourteenthInput;


    public final EditText fifteenthInput;


    public final EditText sixteenthInput;


    /**
     * innerBinding and footerBinding are nested bindings rather than views. Their own fields give
     * access to the included parts.
     */
    public final ToolbarBinding innerBinding;


    public final CongoBinding footerBinding;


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


    public final AppCompatSpinner firstSpinner;


    public final AppCompatSpinner secondSpinner;


    public final TextView statusText;

    /**
     * Each argument is stored as given, with no checks, so a null argument leaves that field null.
     * Many parameters share a type (ten Buttons, sixteen EditTexts, sixteen LinearLayouts).
     * Passing two of them in swapped order still compiles but binds the wrong view, so the
     * argument order must match the field order.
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

}
