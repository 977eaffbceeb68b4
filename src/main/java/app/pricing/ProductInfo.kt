/*
 * Holds a product's title and description, replacing the built-in defaults with resource strings
 * at construction. A shared default full price of 399.00 is kept in the companion object.
 */
package app.pricing

import android.content.Context
import androidx.appcompat.app.m_2
import java.math.BigDecimal
import ru.renvivia.jewelercalculator.R

class ProductInfo(val context: Context) : m_2() {

    var title = "Калькулятор Ювелира PRO"

    var description = "Полная версия приложения без ограничений и рекламы"

    companion object {
        var fullPrice: BigDecimal = BigDecimal("399.00")
    }

    init {

        title = context.resources?.getString(R.string.sku_full_version_pro).toString()

        description = context.resources?.getString(R.string.full_version_title).toString()

    }

}
