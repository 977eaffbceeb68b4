package app.ui.binding;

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

/**
 * Holder shared by several confirm layouts. Field types are broad because the constructors put
 * different widgets in the same field.
 */
public final class ConfirmBinding {

    public final AppCompatButton confirmButton;


    public final EditText emailInput;


    public final View contentFrame;


    public final View extraView;


    public final View extraRow;


    public final RadioGroup modeGroup;


    public final TextView titleText;

    /**
     * The root is not stored. bannerView receives an EditText here, while the other constructors
     * pass a BannerAdView. extraView and extraRow are LinearLayouts in this form.
     */
    public ConfirmBinding(ConstraintLayout root, AppCompatButton confirmButton, AppCompatButton cancelButton, EditText emailInput, EditText bannerView, EditText contentFrame, ToolbarBinding settingsBinding, LinearLayout extraView, LinearLayout extraRow, RadioGroup modeGroup, TextView titleText) {this.confirmButton = confirmButton;this.cancelButton = cancelButton;this.emailInput = emailInput;this.bannerView = bannerView;this.contentFrame = contentFrame;this.settingsBinding = settingsBinding;this.extraView = extraView;this.extraRow = extraRow;this.modeGroup = modeGroup;this.titleText = titleText;
    }

    /**
     * These fields are declared below the first constructor but are still assigned by it.
     * Declaration position has no effect on final field assignment in Java.
     */
    public final View bannerView;


    public final ToolbarBinding settingsBinding;


    public final AppCompatButton cancelButton;


    /**
     * extraView is a Spinner and extraRow a TextView here. In the next two constructors extraRow
     * becomes an EditText and then an ImageView.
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

}
