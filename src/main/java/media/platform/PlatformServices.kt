package media.platform

import app.data.model.DiaryEntry
import math.MathUtils

/**
 * Sums of the diary's statistics; also the options object ThumbnailLoader gets.
 */
class PlatformServices() {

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
