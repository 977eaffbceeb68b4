package media.platform

import app.data.model.DiaryEntry
import math.MathUtils

/**
 * Sums of the diary's statistics; also the options object ThumbnailLoader gets.
 */
class PlatformServices() {

    // The statistics screen's totals over a list of entries; "Accept" counts only accepted orders
    // (resultOrder 1). External = company metal, internal = client metal.
    fun countOrders(list: ArrayList<DiaryEntry>) = list.size
    fun sumOrderExternal(list: ArrayList<DiaryEntry>) = list.sumOf { it.companyMetall ?: 0.0 }
    fun sumOrderInternal(list: ArrayList<DiaryEntry>) = list.sumOf { it.clientMetall ?: 0.0 }
    fun sumOrderPayment(list: ArrayList<DiaryEntry>) = list.sumOf { it.paymentClient ?: 0.0 }
    fun countOrderAccept(list: ArrayList<DiaryEntry>) = countOrders(accepted(list))
    fun sumOrderExternalAccept(list: ArrayList<DiaryEntry>) = sumOrderExternal(accepted(list))
    fun sumOrderInternalAccept(list: ArrayList<DiaryEntry>) = sumOrderInternal(accepted(list))
    fun sumOrderPaymentAccept(list: ArrayList<DiaryEntry>) = sumOrderPayment(accepted(list))
    private fun accepted(list: ArrayList<DiaryEntry>) = ArrayList(list.filter { it.resultOrder == 1 })
    /** The companion's per-metal sums (k = metal 1..4, mode 0 company / 1 client), called on an instance. */
    @JvmName("sumValuesOf")
    fun sumValues(list: ArrayList<DiaryEntry>, k: Int, mode: Int) = Companion.sumValues(list, k, mode)
    fun sumFilterValues(list: ArrayList<DiaryEntry>, k: Int, mode: Int) = sumFilteredValues(list, k, mode)

    companion object {
        @JvmField
        var INSTANCE: PlatformServices? = null

        @JvmField
        var fallbackInstance: PlatformServices? = null

        @JvmField
        val DEFAULT = PlatformServices()

        @JvmStatic
        fun sumValues(dataList: ArrayList<DiaryEntry>, state: Int, mode: Int): Double {
            // A one-element array holds the running total updated inside forEach.
            val result = DoubleArray(1)
            return when (mode) {
                0 -> {
                    dataList.forEach {
                        // A null catMetall on any entry, or a null amount on a matching one, throws
                        // NullPointerException.
                        if (state == it.catMetall!!) {
                            result[0] = it.companyMetall!! + result[0]
                        }
                    }
                    MathUtils.round(result[0], 100.0)
                }

                1 -> {
                    dataList.forEach {
                        if (state == it.catMetall!!) {
                            result[0] = it.clientMetall!! + result[0]
                        }
                    }
                    MathUtils.round(result[0], 100.0)
                }

                else -> MathUtils.round(result[0], 100.0)
            }
        }

        @JvmStatic
        fun sumFilteredValues(dataList: ArrayList<DiaryEntry>, position: Int, value: Int): Double {
            var result = 0.0
            when (value) {
                0 -> {
                    dataList.forEach {
                        // Only entries with status 1 count; catMetall is not read for the rest.
                        if (it.resultOrder == 1) {
                            if (position == it.catMetall!!) {
                                result = it.companyMetall!! + result
                            }
                        }
                    }
                }
                1 -> {
                    dataList.forEach {
                        if (it.resultOrder == 1) {
                            if (position == it.catMetall!!) {
                                result = it.clientMetall!! + result
                            }
                        }
                    }
                }
            }
            return MathUtils.round(result, 100.0)
        }
    }
}
