package ui.icon;

import views.ToastUtils;

import widgets.Presenter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout implementation that includes an icon with customizable tint and background tint.
 * <p>
 * This view allows users to set an icon image, which can be tinted with a specified color and
 * have a background tint applied.
 * </p>
 */
public abstract class IconLayout extends ConstraintLayout {
    /**
     * Subclasses supply the view that shows the icon. Every setter calls this, so it must be ready
     * before any setter runs.
     */
    public abstract Presenter getIconView();

    /**
     * Gets the currently set icon drawable.
     *
     * @return The set icon drawable, or null if no icon is set.
     */
    public final Drawable getIcon() {
        return icon;
    }

    /**
     * Gets the currently set background tint color.
     *
     * @return The set background tint color.
     */
    public final ColorStateList getIconBackgroundTint() {
        return iconBackgroundTint;
    }

    /**
     * Gets the currently set icon tint color.
     *
     * @return The set icon tint color.
     */
    public final ColorStateList getIconTint() {
        return iconTint;
    }

    /**
     * Sets the icon for this view.
     *
     * @param drawable The drawable to be used as an icon. Can be null to clear the icon.
     */
    public final void setIcon(Drawable drawable) {
        icon = drawable;
        Presenter i = getIconView();
        // A null drawable only hides the view and leaves its previous image in place. A non-null
        // drawable shows the view before setting the image.
        if (drawable != null) {
            ToastUtils.show(i);
            i.setImage(drawable);
        } else {
            ToastUtils.hide(i);
        }
    }

    /**
     * Sets the background tint color of the icon.
     *
     * @param tint The color to use as the background tint.
     */
    public final void setIconBackgroundTint(ColorStateList tint) {
        iconBackgroundTint = tint;
        // The tint is stored and applied together, so the getter returns what the view was last
        // given through this setter.
        getIconView().setBackgroundTintColor(tint);
    }

    /**
     * Sets the tint color of the icon.
     *
     * @param tint The color to use to tint the icon.
     */
    public final void setIconTint(ColorStateList tint) {
        iconTint = tint;
        getIconView().setImageTintColor(tint);
    }

    /**
     * Constructor to create an instance of IconLayout with the specified context and attribute set.
     *
     * @param context      The context associated with this view.
     * @param attrs        The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource.
     */
    public IconLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Nothing is applied here. The icon and both tints stay null until their setters run.
        super(context, attrs, defStyleAttr);
    }

    /**
     * Writing these fields directly does not update the icon view. Use the setters to keep both in
     * step.
     */
    public Drawable icon;
    public ColorStateList iconBackgroundTint;
    public ColorStateList iconTint;
}
