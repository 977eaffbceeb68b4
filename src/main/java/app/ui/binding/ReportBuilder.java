package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import layouts.ToolbarBinding;
import ru.renvivia.jewelercalculator.R;
import views.ViewFinder;

// Shared holder: a screen's views, kept in the slots its binding code names.
public final class ReportBuilder {
    /** Untyped slots; each reader casts a slot to the view type its screen stored there. */
    public Object firstField;
    public Object secondField;
    public Object thirdField;
    public Object fourthField;
    public Object fifthField;
    public Object sixthField;
    public Object seventhField;
    public Object eighthField;
    public Object ninthField;
    public Object tenthField;
    public Object eleventhField;
    public Object twelfthField;

    // The directory's rates card (DirectoryFragment): its body, progress bar, four metal names, four
    // prices, the source caption and the status line.
    public View sdkVersion;
    public View gmpAppId;
    public Object labelTextFirst;
    public Object labelTextSecond;
    public Object labelTextThird;
    public Object labelTextFourth;
    public Object valueTextFirst;
    public Object valueTextSecond;
    public Object valueTextThird;
    public Object valueTextFourth;
    public Object captionText;
    public Object events;
    // The wax calculator's screen (VoskActivity, which also uses sdkVersion, gmpAppId and events)
    // and the kept-value field of ConcevicActivity (SpinnerItemListener).
    public Object installationUuid;
    public Object appVersion;
    public Object inputView;
    public Object packageName;
    public ToolbarBinding displayVersion;
    public RadioGroup session;
    public TextView generatorType;
    public Object appName;
    public View buildVersion;
    public EditText platform;
    // ConcevicActivity (inflate): the root and the four size inputs; platform is its density input.
    public View root;
    public EditText editTextTolshinaZagConcevic, editTextTolshinaCepiConcevik, editTextShirinaCepiConcevic, editTextShirinaZacepConcevic;

    /** The argument is ignored; all slots start null. */
    public ReportBuilder(int i) {}

    /** Inflates the chain clasp screen, activity_concevic. */
    public static ReportBuilder inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_concevic, null, false);
        ReportBuilder b = new ReportBuilder(0);
        b.root = root;
        b.displayVersion = ToolbarBinding.bind(ViewFinder.findChildViewById(root, R.id.includeConcevic));
        b.session = (RadioGroup) ViewFinder.findChildViewById(root, R.id.radioGroupConcevic);
        b.events = ViewFinder.findChildViewById(root, R.id.spinnerConcevic);
        b.platform = (EditText) ViewFinder.findChildViewById(root, R.id.editTextPlotnostConcevic);
        b.buildVersion = ViewFinder.findChildViewById(root, R.id.imageConcevic);
        b.editTextTolshinaZagConcevic = (EditText) ViewFinder.findChildViewById(root, R.id.editTextTolshinaZagConcevic);
        b.editTextTolshinaCepiConcevik = (EditText) ViewFinder.findChildViewById(root, R.id.editTextTolshinaCepiConcevik);
        b.editTextShirinaCepiConcevic = (EditText) ViewFinder.findChildViewById(root, R.id.editTextShirinaCepiConcevic);
        b.editTextShirinaZacepConcevic = (EditText) ViewFinder.findChildViewById(root, R.id.editTextShirinaZacepConcevic);
        b.sdkVersion = ViewFinder.findChildViewById(root, R.id.buttonClearConcevic);
        b.gmpAppId = ViewFinder.findChildViewById(root, R.id.buttonCalculateConcevic);
        b.generatorType = (TextView) ViewFinder.findChildViewById(root, R.id.textViewConcevic);
        return b;
    }
}
