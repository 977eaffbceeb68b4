package helpers

import kotlin.math.roundToInt

/** Calculation helpers shared by the calculator screens; each screen keeps one instance. */
class AdState {
    /** Solder parts for [weight] g: grams of each share of [percents] (to 0.001 g), the shares, then the grams' total. */
    private fun solderParts(weight: Double, percents: List<Double>): List<Double> {
        val grams = percents.map { (weight / 100 * it * 1000).roundToInt() / 1000.0 }
        return grams + percents + (grams.sum() * 1000).roundToInt() / 1000.0
    }

    /** Gold solder (Au, Ag, Cu, Cd, Ni, Zn): 13 values. */
    fun calculateMediumSolder(weight: Double, percents: List<Double>) = solderParts(weight, percents)

    /** Silver solder of seven metals: 15 values. */
    fun calculateFullSolder(weight: Double, percents: List<Double>) = solderParts(weight, percents)

    /** Silver and brass: 5 values. */
    fun calculateShortSolder(weight: Double, percents: List<Double>) = solderParts(weight, percents)

    /** Position of the entry of [values] nearest to [x] (the first one on a tie). */
    fun indexOfClosest(x: Double, values: List<Double>): Int = values.indices.minByOrNull { Math.abs(values[it] - x) } ?: 0

    companion object {
        /** FormMassa's powder loss shares, by the loss spinner's position. */
        val lossRates = listOf(0.0, 0.1, 0.2)
    }
}
