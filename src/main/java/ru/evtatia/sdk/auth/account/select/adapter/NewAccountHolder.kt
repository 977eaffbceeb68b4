/*
 * Binds the fixed create-new-account row without reading anything from the NewAccountItem, so
 * every such row looks the same. It loads a round mask tinted with the ColorScheme background
 * state list, and a social networks icon tinted with the inverse type color. It takes the title
 * from a string resource, and all resources come from the view's context.
 */
package ru.evtatia.sdk.auth.account.select.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children

import extensions.withTint
import extensions.withTintList

import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ui.ColorScheme
import ru.evtatia.sdk.auth.utils.PaddingItemDecoration

import widget.ItemLeftImageView

internal class NewAccountHolder(val view: ItemLeftImageView) : SelectAccountViewHolder<NewAccountItem>(view), PaddingItemDecoration.Separated {

    override fun bind(item: NewAccountItem) {
        val context: Context = view.context
        val background = AppCompatResources.getDrawable(context, R.drawable.ic_round_mask)
        // The first child of the left image container gets the tinted round mask
        val leftImageView = view.findViewById<ViewGroup>(R.id.left_image_container).children.first()
        // If the mask drawable fails to load, the background is set to null.
        leftImageView.background = background?.withTintList(ColorScheme.backgroundStateList(context))

        var icon = AppCompatResources.getDrawable(context, R.drawable.auth_ic_socialnetworks_l)

        // If the icon fails to load, setLeftImage receives null.
        icon = icon?.withTint(ContextCompat.getColor(context, R.color.color_type_inverse))

        view.setLeftImage(icon)
        view.setTitle(context.getText(R.string.auth_select_account_create_new_account))
    }
}
