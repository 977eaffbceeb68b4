package helpers

import utils.lists.ListUtils

/** Data of the ligature screen; LigaturaActivity keeps one instance. */
class LigaturaCalculator {
    companion object {
        /** Silver finenesses in the order of R.array.silver_array. */
        val finenessList = ListUtils.toArrayList(arrayOf(999, 960, 925, 875, 830, 800))
    }
}
