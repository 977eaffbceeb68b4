package app.billing

import android.view.View
import android.widget.LinearLayout

/**
 * ComponentHolder's view-binding role, the one role the program's screens use: a LinearLayout
 * root, two views and two more parts in [first]..[fourth], and a [kind] (1 CrossActivity,
 * 2 DescriptionPROFragment). The multi-role original, ComponentHolder.kt (kotlin-reflect,
 * AppMetrica, snackbar and other library internals over some 166 classes the program lacks),
 * stays out of the build whole.
 */
class ComponentHolder(val root: LinearLayout, firstView: View, secondView: View, thirdValue: Any?, fourthValue: Any?, kind: Int) {
	@JvmField
	var kind: Int = kind
	@JvmField
	var first: Any? = firstView
	@JvmField
	var second: Any? = secondView
	@JvmField
	var third: Any? = thirdValue
	@JvmField
	var fourth: Any? = fourthValue

	// CrossActivity's names for the slots.
	val crossView get() = first
	val primaryBar get() = second
	val toolbar get() = third
	val secondaryBar get() = fourth
}
