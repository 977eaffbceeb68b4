/*
 * Inflates the fragment_diary_item layout and holds typed references to its views: five floating
 * buttons, two text inputs, an image, a progress bar and two nested bindings for included layouts.
 * The static inflate inflates the layout, looks each view up by id on the result and hands them
 * all to the constructor, which only stores them. Nothing is checked, so an id the layout lacks
 * leaves its field null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import billing.BillingManager;
import ru.renvivia.jewelercalculator.R;

/**
 * The fields keep the declared types. headerBinding holds a DiaryDetailsBinding and toolbarBinding a
 * DiaryDatesBinding.
 */
public final class BottomBarBinding {

    /**
     * The layout's top view. inflate casts the inflated result to ConstraintLayout, so the
     * layout's root element has to be one.
     */
    public final ConstraintLayout root;

    public final FloatingActionButton firstFab;


    public final FloatingActionButton secondFab;


    public final FloatingActionButton thirdFab;


    public final FloatingActionButton fourthFab;


    public final FloatingActionButton fifthFab;


    public final TextInputEditText nameInput;


    public final TextInputEditText noteInput;


    public final ImageView avatarView;


    public final DiaryDetailsBinding headerBinding;


    public final DiaryDatesBinding toolbarBinding;


    public final ContentLoadingProgressBar loadingBar;

    /**
     * Every argument is stored unchecked, so a null stays null.
     */
    public BottomBarBinding(ConstraintLayout root, FloatingActionButton firstFab, FloatingActionButton secondFab, FloatingActionButton thirdFab, FloatingActionButton fourthFab, FloatingActionButton fifthFab, TextInputEditText nameInput, TextInputEditText noteInput, ImageView avatarView, DiaryDetailsBinding headerBinding, DiaryDatesBinding toolbarBinding, ContentLoadingProgressBar loadingBar) {this.root = root;this.firstFab = firstFab;this.secondFab = secondFab;this.thirdFab = thirdFab;this.fourthFab = fourthFab;this.fifthFab = fifthFab;this.nameInput = nameInput;this.noteInput = noteInput;this.avatarView = avatarView;this.headerBinding = headerBinding;this.toolbarBinding = toolbarBinding;this.loadingBar = loadingBar;
    }

    /** Inflates fragment_diary_item (the diary entry screen) and binds its views. */
    public static BottomBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Every lookup below searches the tree under v. With attachToParent false, v is the
        // inflated root itself.
        View v = inflater.inflate(R.layout.fragment_diary_item, parent, attachToParent);
        // findViewById is generic, so each result is cast to its constructor parameter's type, and
        // a view of another type fails with ClassCastException here. The two included layouts are
        // found by their include ids and wrapped by their own bind methods before the constructor
        // runs.
        return new BottomBarBinding((ConstraintLayout) v, v.findViewById(R.id.firstFab), v.findViewById(R.id.secondFab),
                v.findViewById(R.id.thirdFab), v.findViewById(R.id.fourthFab), v.findViewById(R.id.fifthFab),
                v.findViewById(R.id.nameInput), v.findViewById(R.id.noteInput), v.findViewById(R.id.avatarView),
                DiaryDetailsBinding.bind(v.findViewById(R.id.headerBinding)), DiaryDatesBinding.bind(v.findViewById(R.id.toolbarBinding)),
                v.findViewById(R.id.loadingBar));
    }

}
