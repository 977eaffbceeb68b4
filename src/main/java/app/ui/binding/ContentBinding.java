/*
 * Holds the views of one of four screens in a single set of loosely typed fields (View, ViewGroup
 * or Object), so one class can serve layouts whose view types differ. Each constructor overload
 * takes one layout's views, mostly in the alphabetical order of their ids, and stores them
 * unchecked. Which view a field holds therefore depends on the overload used. The three inflate
 * methods each inflate one layout, fetch every view through find, which throws on a missing id,
 * and call the matching overload. Readers must cast a field to the type their screen stored there.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mobile.ads.banner.BannerAdView;

import layouts.ToolbarBinding;

import cards.IncludeCardBinding;

import ru.renvivia.jewelercalculator.R;

import views.ViewFinder;

public final class ContentBinding {

    /**
     * The inflated top view: a LinearLayout for the fragment_diary and fragment_settings forms, a
     * ConstraintLayout for the activity_parameters form.
     */
    public final View root;

    /**
     * The fourth form stores the BannerAdView here rather than a layout.
     */
    public final ViewGroup contentLayout;


    public final View iconView;


    public final View actionIcon;


    public final View firstOption;


    public final View secondOption;


    public final View choiceGroup;


    public final View thirdInput;


    /**
     * Object because it takes an IncludeCardBinding in the settings form and an EditText in the
     * other three.
     */
    public final Object primaryInput;


    public final ToolbarBinding settingsBinding;


    public final ViewGroup footerLayout;


    /**
     * An IncludeCardBinding in the diary form and a spinner in the other three.
     */
    public final Object spinnerView;


    /**
     * A TextView in three forms but the ContentLoadingProgressBar in the diary form.
     */
    public final View titleText;


    /**
     * A RecyclerView only in the diary form; the settings and third forms store a TextView and the
     * parameters form the radioGroupShapeParameters group.
     */
    public final View listView;


    public final View messageText;


    /**
     * footerLayout holds an AppCompatSpinner and thirdInput a RecyclerView in this form.
     */
    public ContentBinding(LinearLayout layout, ImageView iconView, ImageView actionIcon, IncludeCardBinding primaryInput, ToolbarBinding settingsBinding, LinearLayout contentLayout, RadioButton firstOption, RadioButton secondOption, RadioGroup choiceGroup, RecyclerView thirdInput, AppCompatSpinner footerLayout, AppCompatSpinner spinnerView, TextView titleText, TextView listView, TextView messageText) {
        this.root = layout;
        this.iconView = iconView;
        this.actionIcon = actionIcon;
        // In this form primaryInput is the included card's binding, not an input view.
        this.primaryInput = primaryInput;
        this.settingsBinding = settingsBinding;
        this.contentLayout = contentLayout;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.choiceGroup = choiceGroup;
        this.thirdInput = thirdInput;
        this.footerLayout = footerLayout;
        this.spinnerView = spinnerView;
        this.titleText = titleText;
        this.listView = listView;
        this.messageText = messageText;
    }

    /**
     * Diary form, built by inflate(LayoutInflater, ViewGroup, boolean). Image buttons fill the
     * View slots, the EditText goes to primaryInput and the included card's binding to
     * spinnerView.
     */
    public ContentBinding(LinearLayout layout, FloatingActionButton iconView, AppCompatImageButton actionIcon, AppCompatImageButton firstOption, AppCompatImageButton secondOption, AppCompatImageButton thirdInput, AppCompatImageButton choiceGroup, EditText primaryInput, ToolbarBinding settingsBinding, IncludeCardBinding spinnerView, LinearLayout contentLayout, LinearLayout footerLayout, LinearLayout messageText, ContentLoadingProgressBar titleText, RecyclerView listView) {
        this.root = layout;
        this.iconView = iconView;
        this.actionIcon = actionIcon;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdInput = thirdInput;
        this.choiceGroup = choiceGroup;
        this.primaryInput = primaryInput;
        this.settingsBinding = settingsBinding;
        this.spinnerView = spinnerView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
        this.titleText = titleText;
        this.listView = listView;
    }

    /**
     * Form with two buttons, four EditTexts, two LinearLayouts, a RadioGroup and two Spinners;
     * messageText holds a Spinner here, not a text view.
     */
    public ContentBinding(ConstraintLayout layout, AppCompatButton iconView, AppCompatButton actionIcon, EditText primaryInput, EditText firstOption, EditText secondOption, EditText thirdInput, ToolbarBinding settingsBinding, LinearLayout contentLayout, LinearLayout footerLayout, RadioGroup choiceGroup, Spinner spinnerView, Spinner messageText, TextView titleText, TextView listView) {
        this.root = layout;
        this.iconView = iconView;
        this.actionIcon = actionIcon;
        this.primaryInput = primaryInput;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdInput = thirdInput;
        this.settingsBinding = settingsBinding;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.choiceGroup = choiceGroup;
        this.spinnerView = spinnerView;
        this.messageText = messageText;
        this.titleText = titleText;
        this.listView = listView;
    }

    /**
     * Parameters form. In factory order, iconView gets buttonClearParameters, actionIcon gets
     * buttonCalculateParameters and footerLayout gets containerParameters. primaryInput through
     * thirdInput get the Dlina, Plotnost, Shirina and Tolshina inputs, messageText gets the image
     * and listView the shape group.
     */
    public ContentBinding(ConstraintLayout layout, BannerAdView contentLayout, AppCompatButton iconView, AppCompatButton actionIcon, ConstraintLayout footerLayout, EditText primaryInput, EditText firstOption, EditText secondOption, EditText thirdInput, ImageView messageText, ToolbarBinding settingsBinding, RadioGroup choiceGroup, RadioGroup listView, Spinner spinnerView, TextView titleText) {
        this.root = layout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.actionIcon = actionIcon;
        this.footerLayout = footerLayout;
        this.primaryInput = primaryInput;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdInput = thirdInput;
        this.messageText = messageText;
        this.settingsBinding = settingsBinding;
        this.choiceGroup = choiceGroup;
        this.listView = listView;
        this.spinnerView = spinnerView;
        this.titleText = titleText;
    }

    /** Inflates the diary screen, fragment_diary (the second constructor's form). */
    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so root is always the new view and the casts
        // below apply to it. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_diary, parent, false);
        if (attachToParent) parent.addView(root);
        // The ids here match the field names, so each view lands in the field of its own name.
        return new ContentBinding((LinearLayout) root, (FloatingActionButton) find(root, R.id.iconView),
                (AppCompatImageButton) find(root, R.id.actionIcon), (AppCompatImageButton) find(root, R.id.firstOption),
                (AppCompatImageButton) find(root, R.id.secondOption), (AppCompatImageButton) find(root, R.id.thirdInput),
                (AppCompatImageButton) find(root, R.id.choiceGroup), (EditText) find(root, R.id.primaryInput),
                ToolbarBinding.bind(find(root, R.id.toolbar)), IncludeCardBinding.bind(find(root, R.id.spinnerView)),
                (LinearLayout) find(root, R.id.contentLayout), (LinearLayout) find(root, R.id.footerLayout),
                (LinearLayout) find(root, R.id.messageText), (ContentLoadingProgressBar) find(root, R.id.titleText),
                (RecyclerView) find(root, R.id.listView));
    }

    /** Inflates the settings screen, fragment_settings (the first constructor's form). */
    public static ContentBinding inflateSettings(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) parent.addView(root);
        // Same attach handling as inflate. Every lookup goes through find, so a missing id fails
        // here rather than leaving a null field.
        return new ContentBinding((LinearLayout) root, (ImageView) find(root, R.id.iconView),
                (ImageView) find(root, R.id.actionIcon), IncludeCardBinding.bind(find(root, R.id.primaryInput)),
                ToolbarBinding.bind(find(root, R.id.toolbar)), (LinearLayout) find(root, R.id.contentLayout),
                (RadioButton) find(root, R.id.firstOption), (RadioButton) find(root, R.id.secondOption),
                (RadioGroup) find(root, R.id.choiceGroup), (RecyclerView) find(root, R.id.thirdInput),
                (AppCompatSpinner) find(root, R.id.footerLayout), (AppCompatSpinner) find(root, R.id.spinnerView),
                (TextView) find(root, R.id.titleText), (TextView) find(root, R.id.listView),
                (TextView) find(root, R.id.messageText));
    }

    /** Inflates the metal parameters screen, activity_parameters (the fourth constructor's form). */
    public static ContentBinding inflate(LayoutInflater inflater) {
        // No parent, so the caller attaches the returned root.
        View root = inflater.inflate(R.layout.activity_parameters, null, false);
        return new ContentBinding((ConstraintLayout) root, (BannerAdView) find(root, R.id.bannerViewParams),
                (AppCompatButton) find(root, R.id.buttonClearParameters), (AppCompatButton) find(root, R.id.buttonCalculateParameters),
                (ConstraintLayout) find(root, R.id.containerParameters), (EditText) find(root, R.id.editTextDlinaParameters),
                (EditText) find(root, R.id.editTextPlotnostParameters), (EditText) find(root, R.id.editTextShirinaParameters),
                (EditText) find(root, R.id.editTextTolshinaParameters), (ImageView) find(root, R.id.imageViewParameters),
                ToolbarBinding.bind(find(root, R.id.includeParameters)), (RadioGroup) find(root, R.id.radioGroupMetalParameters),
                (RadioGroup) find(root, R.id.radioGroupShapeParameters), (Spinner) find(root, R.id.spinnerParameters),
                (TextView) find(root, R.id.textViewParameters));
    }

    /**
     * Looks a view up under root and turns a null result into a NullPointerException whose message
     * names the id, so a layout that lacks a view fails at inflate time.
     */
    private static View find(View root, int id) {
        View view = ViewFinder.findChildViewById(root, id);
        // getResourceName turns the numeric id into its package:type/name form for the message.
        if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return view;
    }
}
