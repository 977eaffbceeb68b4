/*
 * Holds the views of one of several calculator screens in one shared set of loosely typed fields.
 * Each of the four constructors spreads one screen's view list over the same fields, so what a
 * field holds depends on which constructor built the object. Every constructor must assign each
 * final field exactly once for the class to compile. The named getters at the end cast a field
 * back to the type one form stored there, so calling a getter meant for another form can throw
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.mobile.ads.banner.BannerAdView;

import layouts.ToolbarBinding;
import ru.renvivia.jewelercalculator.R;

public final class ConfirmBinding {

    /**
     * In the inflate form this holds buttonClearPlotnost and cancelButton holds
     * buttonCalculatePlotnost, because inflate passes views in id order, not by role.
     */
    public final AppCompatButton confirmButton;


    public final EditText emailInput;


    /**
     * Holds an EditText in the first form and a ConstraintLayout in the other three, hence the
     * View type.
     */
    public final View contentFrame;


    /**
     * Holds a LinearLayout, a Spinner or an EditText depending on the form; getEvents and
     * getEditTextTolshinaZagTrubka each cast it to one of these.
     */
    public final View extraView;


    /**
     * Holds a LinearLayout, TextView, EditText or ImageView by form; only the third constructor
     * stores the EditText that getEditTextVolumeWeightVolume casts to.
     */
    public final View extraRow;


    public final RadioGroup modeGroup;


    public final TextView titleText;

    /**
     * Form used by inflate. The root argument is not stored, and the bannerView and contentFrame
     * slots receive EditTexts.
     */
    public ConfirmBinding(ConstraintLayout root, AppCompatButton confirmButton, AppCompatButton cancelButton, EditText emailInput, EditText bannerView, EditText contentFrame, ToolbarBinding settingsBinding, LinearLayout extraView, LinearLayout extraRow, RadioGroup modeGroup, TextView titleText) {this.confirmButton = confirmButton;this.cancelButton = cancelButton;this.emailInput = emailInput;this.bannerView = bannerView;this.contentFrame = contentFrame;this.settingsBinding = settingsBinding;this.extraView = extraView;this.extraRow = extraRow;this.modeGroup = modeGroup;this.titleText = titleText;
    }

    /**
     * A BannerAdView in the last three forms but an EditText in the first, which
     * getEditTextVolumeMetalPlotnost relies on.
     */
    public final View bannerView;


    public final ToolbarBinding settingsBinding;


    public final AppCompatButton cancelButton;


    /**
     * Stores a Spinner in extraView, matching the cast in getEvents, and a TextView in extraRow.
     */
    public ConfirmBinding(ConstraintLayout root, BannerAdView bannerView, AppCompatButton confirmButton, AppCompatButton cancelButton, ConstraintLayout contentFrame, EditText emailInput, ToolbarBinding settingsBinding, RadioGroup modeGroup, Spinner extraView, TextView titleText, TextView extraRow) {
        this.bannerView = bannerView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentFrame = contentFrame;
        this.emailInput = emailInput;
        this.settingsBinding = settingsBinding;
        this.modeGroup = modeGroup;
        this.extraView = extraView;
        this.titleText = titleText;
        this.extraRow = extraRow;
    }

    /**
     * Differs from the previous form only by the EditText in extraRow.
     */
    public ConfirmBinding(ConstraintLayout root, BannerAdView bannerView, AppCompatButton confirmButton, AppCompatButton cancelButton, ConstraintLayout contentFrame, EditText emailInput, EditText extraRow, ToolbarBinding settingsBinding, RadioGroup modeGroup, Spinner extraView, TextView titleText) {
        this.bannerView = bannerView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentFrame = contentFrame;
        this.emailInput = emailInput;
        this.extraRow = extraRow;
        this.settingsBinding = settingsBinding;
        this.modeGroup = modeGroup;
        this.extraView = extraView;
        this.titleText = titleText;
    }

    /**
     * Puts an EditText in extraView and an ImageView in extraRow, so getEditTextTolshinaZagTrubka
     * needs this form while getEvents would throw on it.
     */
    public ConfirmBinding(ConstraintLayout root, BannerAdView bannerView, AppCompatButton confirmButton, AppCompatButton cancelButton, ConstraintLayout contentFrame, EditText emailInput, EditText extraView, ImageView extraRow, ToolbarBinding settingsBinding, RadioGroup modeGroup, TextView titleText) {
        this.bannerView = bannerView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentFrame = contentFrame;
        this.emailInput = emailInput;
        this.extraView = extraView;
        this.extraRow = extraRow;
        this.settingsBinding = settingsBinding;
        this.modeGroup = modeGroup;
        this.titleText = titleText;
    }

    /** Set by inflate only (PlotnostActivity). */
    public ConstraintLayout root;

    /** PlotnostActivity's layout in the first constructor's form; views in alphabetical id order. */
    public static ConfirmBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller attaches the returned root itself.
        View v = inflater.inflate(R.layout.activity_plotnost, null, false);
        ConfirmBinding b = new ConfirmBinding((ConstraintLayout) v, (AppCompatButton) v.findViewById(R.id.buttonClearPlotnost),
                (AppCompatButton) v.findViewById(R.id.buttonCalculatePlotnost), (EditText) v.findViewById(R.id.editTextLengthWirePlotnost),
                (EditText) v.findViewById(R.id.editTextVolumeMetalPlotnost), (EditText) v.findViewById(R.id.editTextWeightMetalPlotnost),
                ToolbarBinding.bind(v.findViewById(R.id.includePlotnost)), (LinearLayout) v.findViewById(R.id.layoutLengthPlotnost),
                (LinearLayout) v.findViewById(R.id.layoutMassPlotnost), (RadioGroup) v.findViewById(R.id.radioGroupPlotnost),
                (TextView) v.findViewById(R.id.textViewPlotnost));
        // Assigned after construction because no constructor stores its root argument.
        b.root = (ConstraintLayout) v;
        return b;
    }

    // The screens' own names for the fields above (their layout ids).
    public View getBannerViewLigatura() { return bannerView; }
    public View getContainerLigatura() { return contentFrame; }
    public EditText getEditTextWeightLigatura() { return emailInput; }
    /**
     * Valid only for the inflate form; in the others bannerView is a BannerAdView and this cast
     * throws.
     */
    public EditText getEditTextVolumeMetalPlotnost() { return (EditText) bannerView; }
    public EditText getEditTextWeightMetalPlotnost() { return (EditText) contentFrame; }
    public EditText getEditTextDiameterTrubka() { return emailInput; }
    public EditText getEditTextTolshinaZagTrubka() { return (EditText) extraView; }
    public TextView getResultText() { return titleText; }
    /**
     * Works for the second and third forms; the first stores a LinearLayout here and the fourth an
     * EditText.
     */
    public Spinner getEvents() { return (Spinner) extraView; }
    public EditText getEditTextDensityWeightVolume() { return emailInput; }
    public EditText getEditTextVolumeWeightVolume() { return (EditText) extraRow; }
}
