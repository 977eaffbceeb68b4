package algorithms

import android.view.View

/** The payment options screen's view binding (fragment_payment_base), made by hand; kind is 6. */
class AlgorithmFamily(val root: View, val button: Any?, val toolbar: Any?, val optionsList: Any?, val kind: Int)
