package bindings

import android.view.View

/**
 * A screen's view binding made by hand: its root and up to three parts in the order the screen
 * passes them. kind names the screen: 2 feedback dialog (two buttons), 4 directory (rates card,
 * toolbar, list), 5 directory article (toolbar, progress bar, WebView), 6 payment options (button,
 * toolbar, list).
 */
class AlgorithmFamily(val root: View, val first: Any?, val second: Any?, val third: Any?, val kind: Int) {
    constructor(root: View, first: Any?, second: Any?, kind: Int) : this(root, first, second, null, kind)
}
