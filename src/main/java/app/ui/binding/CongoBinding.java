/*
 * Keeps the views of five layouts in one class: each constructor takes one layout's sixteen views
 * and fills only that layout's fields, leaving the rest null. Chained assignments give a view
 * several names, so code shared by the screens can read probaGroup, probaSpinner, valueInput or
 * resultText without knowing which screen built the binding. A field is filled only if the
 * constructor used sets it, so check which constructor sets a name before reading it; all fields
 * are public and can be reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.mobile.ads.banner.BannerAdView;

import layouts.ToolbarBinding;

/**
 * Views of the screens that share this binding, one constructor per screen (Congo, Rings, ...).
 * Fields of another screen stay null; a second name of a view (alias) holds the same view.
 */
public class CongoBinding {

    // Shared by the screens
    public View root;
    /**
     * Set by the Congo and Rings constructors only; Mixing keeps its toolbar in toolbarMixing and
     * Zamok in header, so toolbar is null there.
     */
    public ToolbarBinding toolbar;
    /** Metal choice (gold/silver); alias radioGroup. */
    public RadioGroup probaGroup;
    /**
     * radioGroup is set only by Congo and Rings; Zamok fills probaGroup but leaves radioGroup
     * null, so probaGroup is the name filled on all three.
     */
    public RadioGroup radioGroup;
    /** Fineness list; aliases goldSpinner, secondSpinner (Rings). */
    public Spinner probaSpinner;
    /** Density field; aliases densityInput (Congo), editTextPlotnostRings (Rings). */
    public EditText valueInput;
    /**
     * Congo and Rings pass resultText directly and Zamok through tvResult; Mixing and the Alloy
     * card leave it null, Mixing showing its three results in firstResult..thirdResult.
     */
    public TextView resultText;

    // Congo: two ring frames sized by three seek bars
    public FrameLayout outerFrame;
    /**
     * outerRingFrame and innerRingFrame hold the same frames as outerFrame and innerFrame.
     */
    public FrameLayout outerRingFrame;
    public FrameLayout innerFrame;
    public FrameLayout innerRingFrame;
    public EditText densityInput;
    /**
     * By the Congo constructor's order, barGold sizes the outer diameter, barDiamond the inner and
     * barStroke the wall.
     */
    public SeekBar barGold;
    public SeekBar barDiamond;
    public SeekBar barStroke;
    public TextView outerDiameterValue;
    public TextView innerDiameterValue;
    public TextView thicknessValue;
    public TextView outerDiameterLabel;
    public TextView innerDiameterLabel;

    // Rings: button1 calculates, button2 resets, button3 opens the ring size screen
    public BannerAdView bannerViewRings;
    public ConstraintLayout containerRings;
    public AppCompatButton button1;
    public AppCompatButton button2;
    public AppCompatButton button3;
    public EditText editTextPlotnostRings;
    public EditText editTextPriceRings;
    public EditText editTextShirinaRings;
    public EditText editTextTolshinaRings;
    public EditText editTextVNDiametrRings;
    /**
     * goldSpinner and silverSpinner mean different lists per screen: for Rings they are the
     * fineness list and the section list, for Mixing the first and second fineness lists.
     */
    public Spinner goldSpinner;
    public Spinner secondSpinner;
    /** Section (profile) list with icons; alias sectionSpinner. */
    public Spinner silverSpinner;
    public Spinner sectionSpinner;

    /** CongoActivity: frames outer/inner, the density, the bars outer/inner/wall, six texts. */
    public CongoBinding(LinearLayout root, FrameLayout outerFrame, FrameLayout innerFrame,
            EditText densityInput, ToolbarBinding toolbar, RadioGroup radioGroup, SeekBar barGold,
            SeekBar barDiamond, SeekBar barStroke, Spinner probaSpinner,
            TextView outerDiameterValue, TextView innerDiameterValue, TextView thicknessValue,
            TextView outerDiameterLabel, TextView innerDiameterLabel, TextView resultText) {
        this.root = root;
        // Java assigns right to left, so both fields get the same outerFrame reference; the same
        // holds for every chained line below.
        this.outerFrame = this.outerRingFrame = outerFrame;
        this.innerFrame = this.innerRingFrame = innerFrame;
        this.densityInput = this.valueInput = densityInput;
        this.toolbar = toolbar;
        this.radioGroup = this.probaGroup = radioGroup;
        this.barGold = barGold;
        this.barDiamond = barDiamond;
        this.barStroke = barStroke;
        // Congo sets probaSpinner but neither the goldSpinner nor the secondSpinner alias.
        this.probaSpinner = probaSpinner;
        this.outerDiameterValue = outerDiameterValue;
        this.innerDiameterValue = innerDiameterValue;
        this.thicknessValue = thicknessValue;
        this.outerDiameterLabel = outerDiameterLabel;
        this.innerDiameterLabel = innerDiameterLabel;
        this.resultText = resultText;
    }

    /** RingsActivity: inputs density, price, width, thickness, inner diameter (ringsInput1..5). */
    public CongoBinding(ConstraintLayout root, BannerAdView bannerViewRings, AppCompatButton button1,
            AppCompatButton button2, AppCompatButton button3, ConstraintLayout containerRings,
            EditText editTextPlotnostRings, EditText editTextPriceRings, EditText editTextShirinaRings,
            EditText editTextTolshinaRings, EditText editTextVNDiametrRings, ToolbarBinding toolbar,
            RadioGroup radioGroup, Spinner silverSpinner, Spinner goldSpinner, TextView resultText) {
        // Arguments run root, banner, the three buttons, container, the five inputs, toolbar,
        // group, then silverSpinner before goldSpinner; both are Spinner, so swapping them still
        // compiles but binds the lists the other way round.
        this.root = root;
        this.bannerViewRings = bannerViewRings;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.containerRings = containerRings;
        // Rings' density field doubles as valueInput, as Congo's densityInput does.
        this.editTextPlotnostRings = this.valueInput = editTextPlotnostRings;
        this.editTextPriceRings = editTextPriceRings;
        this.editTextShirinaRings = editTextShirinaRings;
        this.editTextTolshinaRings = editTextTolshinaRings;
        this.editTextVNDiametrRings = editTextVNDiametrRings;
        this.toolbar = toolbar;
        this.radioGroup = this.probaGroup = radioGroup;
        // silverSpinner here is the section list, reached also as sectionSpinner.
        this.silverSpinner = this.sectionSpinner = silverSpinner;
        // One Spinner ends up in three fields: goldSpinner, secondSpinner and probaSpinner.
        this.goldSpinner = this.secondSpinner = this.probaSpinner = goldSpinner;
        this.resultText = resultText;
    }

    // Alloy's new-alloy card (FormBinding.footerBinding): a row per metal, each with its field,
    // and the preset list
    public View agContainer, auContainer, cdContainer, cuContainer, niContainer, pdContainer, znContainer;
    public EditText editTextAgNewSplav, editTextAuNewSplav, editTextCdNewSplav, editTextCuNewSplav,
            editTextNiNewSplav, editTextPdNewSplav, editTextZnNewSplav;
    /**
     * spinner is the Alloy preset list, but the Zamok constructor also stores its fineness list
     * here.
     */
    public Spinner spinner;

    /** AlloyActivity's new-alloy card: the metal rows and fields Ag, Au, Cd, Cu, Ni, Pd, Zn. */
    public CongoBinding(LinearLayout root, LinearLayout agContainer, LinearLayout auContainer,
            LinearLayout cdContainer, LinearLayout cuContainer, LinearLayout niContainer,
            LinearLayout pdContainer, LinearLayout znContainer, EditText editTextAgNewSplav,
            EditText editTextAuNewSplav, EditText editTextCdNewSplav, EditText editTextCuNewSplav,
            EditText editTextNiNewSplav, EditText editTextPdNewSplav, EditText editTextZnNewSplav,
            Spinner spinner) {
        // The Alloy card fields have no aliases; this constructor fills only these, root and
        // spinner, so toolbar, probaGroup and resultText stay null.
        this.root = root;
        this.agContainer = agContainer;
        this.auContainer = auContainer;
        this.cdContainer = cdContainer;
        this.cuContainer = cuContainer;
        this.niContainer = niContainer;
        this.pdContainer = pdContainer;
        this.znContainer = znContainer;
        this.editTextAgNewSplav = editTextAgNewSplav;
        this.editTextAuNewSplav = editTextAuNewSplav;
        this.editTextCdNewSplav = editTextCdNewSplav;
        this.editTextCuNewSplav = editTextCuNewSplav;
        this.editTextNiNewSplav = editTextNiNewSplav;
        this.editTextPdNewSplav = editTextPdNewSplav;
        this.editTextZnNewSplav = editTextZnNewSplav;
        this.spinner = spinner;
    }

    // Mixing: finenesses 1 (goldInput: the metal whose weight is given), 2 (silverInput: the metal
    // added) and 3 (copperInput: the target), the weight (percentInput); primaryButton calculates,
    // secondaryButton clears
    public BannerAdView bannerViewMixing;
    public ConstraintLayout containerMixing;
    public AppCompatButton primaryButton, secondaryButton;
    public EditText editTextProba1Mixing, editTextProba2Mixing, editTextProba3Mixing, editTextWeightMixing;
    /**
     * These four are aliases filled only by the Mixing constructor; percentInput holds the weight
     * field.
     */
    public EditText goldInput, silverInput, copperInput, percentInput;
    public ToolbarBinding toolbarMixing;
    /**
     * copperSpinner names the third fineness list; the first two lists land in goldSpinner and
     * silverSpinner, the fields Rings also uses.
     */
    public Spinner spinnerProba1Mixing, spinnerProba2Mixing, spinnerProba3Mixing, copperSpinner;
    public TextView firstResult, secondResult, thirdResult;

    /** MixingActivity: buttons clear/calculate, finenesses 1..3, the weight, spinners 1..3, results. */
    public CongoBinding(ConstraintLayout root, BannerAdView bannerViewMixing,
            AppCompatButton secondaryButton, AppCompatButton primaryButton,
            ConstraintLayout containerMixing, EditText editTextProba1Mixing,
            EditText editTextProba2Mixing, EditText editTextProba3Mixing,
            EditText editTextWeightMixing, ToolbarBinding toolbarMixing, Spinner spinnerProba1Mixing,
            Spinner spinnerProba2Mixing, Spinner spinnerProba3Mixing, TextView firstResult,
            TextView secondResult, TextView thirdResult) {
        // Mixing sets no probaGroup, probaSpinner, valueInput or resultText, so shared code
        // reading those gets null.
        this.root = root;
        this.bannerViewMixing = bannerViewMixing;
        // The clear button comes before the calculate button in the arguments, so a caller passing
        // them as calculate then clear swaps the two buttons' roles.
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.containerMixing = containerMixing;
        this.editTextProba1Mixing = this.goldInput = editTextProba1Mixing;
        this.editTextProba2Mixing = this.silverInput = editTextProba2Mixing;
        this.editTextProba3Mixing = this.copperInput = editTextProba3Mixing;
        this.editTextWeightMixing = this.percentInput = editTextWeightMixing;
        this.toolbarMixing = toolbarMixing;
        this.spinnerProba1Mixing = this.goldSpinner = spinnerProba1Mixing;
        this.spinnerProba2Mixing = this.silverSpinner = spinnerProba2Mixing;
        this.spinnerProba3Mixing = this.copperSpinner = spinnerProba3Mixing;
        this.firstResult = firstResult;
        this.secondResult = secondResult;
        this.thirdResult = thirdResult;
    }

    // Zamok (clasp): etLength is the density field (editTextPlotnostZamok, alias valueInput)
    public BannerAdView bannerViewLock;
    public ConstraintLayout containerLock;
    public AppCompatButton bCalculate, bReset;
    public EditText editTextPlotnostZamok, editTextTolshinaZamok, editTextShirinaZamok;
    public ImageView imageLock1, imageLock2, imageLock3, imageLock4;
    public ToolbarBinding header;
    public RadioGroup rgMetal;
    public Spinner spinnerProbe;
    public TextView tvResult;

    /** ZamokActivity: density, thickness, width, the four help pictures, metal and fineness. */
    public CongoBinding(ConstraintLayout root, BannerAdView bannerViewLock, AppCompatButton bCalculate,
            AppCompatButton bReset, ConstraintLayout containerLock, EditText etLength,
            EditText etThickness, EditText etWidth, ImageView imageLock1, ImageView imageLock2,
            ImageView imageLock3, ImageView imageLock4, ToolbarBinding header, RadioGroup rgMetal,
            Spinner spinnerProbe, TextView tvResult) {
        // With sixteen arguments in each constructor, the compiler tells them apart by their types
        // in order: Mixing and Zamok first differ at the ninth argument, an EditText weight field
        // against an ImageView.
        this.root = root;
        this.bannerViewLock = bannerViewLock;
        this.bCalculate = bCalculate;
        this.bReset = bReset;
        this.containerLock = containerLock;
        // The sixth argument, named etLength, is the density field; it goes to
        // editTextPlotnostZamok and valueInput.
        this.editTextPlotnostZamok = this.valueInput = etLength;
        this.editTextTolshinaZamok = etThickness;
        this.editTextShirinaZamok = etWidth;
        this.imageLock1 = imageLock1;
        this.imageLock2 = imageLock2;
        this.imageLock3 = imageLock3;
        this.imageLock4 = imageLock4;
        this.header = header;
        // rgMetal becomes probaGroup but not radioGroup.
        this.rgMetal = this.probaGroup = rgMetal;
        // One fineness Spinner fills spinnerProbe, probaSpinner and spinner.
        this.spinnerProbe = this.probaSpinner = this.spinner = spinnerProbe;
        // tvResult is also resultText, so the result is reached the same way as on Congo and
        // Rings.
        this.tvResult = this.resultText = tvResult;
    }
}
