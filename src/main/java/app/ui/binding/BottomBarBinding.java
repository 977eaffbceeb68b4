package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import billing.BillingManager;

/**
 * The fields keep the declared types. headerBinding holds a BillingManager and toolbarBinding a
 * DiaryDatesBinding.
 */
public final class BottomBarBinding {

    public final FloatingActionButton firstFab;


    public final FloatingActionButton secondFab;


    public final FloatingActionButton thirdFab;


    public final FloatingActionButton fourthFab;


    public final FloatingActionButton fifthFab;


    public final TextInputEditText nameInput;


    public final TextInputEditText noteInput;


    public final ImageView avatarView;


    public final BillingManager headerBinding;


    public final DiaryDatesBinding toolbarBinding;


    public final ContentLoadingProgressBar loadingBar;

    /**
     * The root argument is not kept. Every other argument is stored unchecked, so a null stays
     * null.
     */
    public BottomBarBinding(ConstraintLayout root, FloatingActionButton firstFab, FloatingActionButton secondFab, FloatingActionButton thirdFab, FloatingActionButton fourthFab, FloatingActionButton fifthFab, TextInputEditText nameInput, TextInputEditText noteInput, ImageView avatarView, BillingManager headerBinding, DiaryDatesBinding toolbarBinding, ContentLoadingProgressBar loadingBar) {this.firstFab = firstFab;this.secondFab = secondFab;this.thirdFab = thirdFab;this.fourthFab = fourthFab;this.fifthFab = fifthFab;this.nameInput = nameInput;this.noteInput = noteInput;this.avatarView = avatarView;this.headerBinding = headerBinding;this.toolbarBinding = toolbarBinding;this.loadingBar = loadingBar;
    }

}
