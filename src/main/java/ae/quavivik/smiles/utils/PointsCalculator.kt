/*
 * Converts between loyalty points and AED amounts using two PaymentRange tables: overlap slabs
 * with a linear formula AED = coefficientA × points + coefficientB, and plain ranges with a
 * per-range factor. Each public conversion looks for a matching overlap slab first. It falls back
 * to the factor table when no slab matches or checkSlabsOverlap is false. The lookup helpers sort
 * the caller's lists in place by range start, so returned indices refer to that sorted order.
 * Arithmetic goes through BigDecimal with DECIMAL32 precision (7 significant digits) and then back
 * to Double.
 */
package ae.quavivik.smiles.utils

import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentRange
import java.math.BigDecimal
import java.math.MathContext
import java.util.Collections
import kotlin.math.ceil

object PointsCalculator {

    @JvmStatic
    fun calculateAEDValue(
        points: Double,
        paymentRanges: List<PaymentRange>?,
        overlapSlabs: List<PaymentRange>?,
        checkSlabsOverlap: Boolean,
        truncate: Boolean
    ): Double {
        // Points are rounded up before any lookup, e.g. 10.2 becomes 11.0, so fractional input is
        // priced as the next whole point.
        val newPoints = ceil(points)
        var aedValue: Double
        // This lookup also sorts overlapSlabs even when checkSlabsOverlap is false, and the index
        // is read back from that same sorted list.
        val slabIndex = getPointsOverlapSlabIndex(overlapSlabs, newPoints)
        if (checkSlabsOverlap && slabIndex != -1) {
            val coefficientA = overlapSlabs?.get(slabIndex)?.coefficientA
            val coefficientB = overlapSlabs?.get(slabIndex)?.coefficientB
            // With coefficientA 0.25 and coefficientB 2, 100 points give 0.25 × 100 + 2 = 27.0
            // AED.
            aedValue = (coefficientA?.toDouble()?.toBigDecimal()?.multiply(newPoints.toBigDecimal(),
                MathContext.DECIMAL32)?.add(coefficientB?.toDouble()?.toBigDecimal(),
                MathContext.DECIMAL32))?.toDouble()!!
            return if (truncate) {
                (ValidationHelper.truncateDecimal(aedValue, 2)).toDouble()
            } else aedValue
        } else {
            // In the fallback path, 11 points with factor 0.5 give 5.5 AED.
            val pointsFactor = getPointsFactor(paymentRanges, newPoints)
            aedValue = (BigDecimal.valueOf(newPoints)).multiply(pointsFactor.toBigDecimal(),
                MathContext.DECIMAL32).toDouble()
            return if (truncate) {
                (ValidationHelper.truncateDecimal(aedValue, 2)).toDouble()
            } else aedValue

        }
    }

    /**
     * Inverse of calculateAEDValue: it solves the slab formula for points or divides by the range
     * factor. The AED input is not rounded, so the result can be fractional.
     */
    @JvmStatic
    fun calculatePointsValue(
        selectedAED: Double,
        paymentRanges: List<PaymentRange>?,
        overlapSlabs: List<PaymentRange>?,
        checkSlabsOverlap: Boolean,
    ):Double{
        // Zero AED returns 0 before either list is sorted.
        if (selectedAED == 0.toDouble()) return 0.0
        val slabIndex = getAEDOverlapSlabIndex(overlapSlabs, selectedAED)
        if (checkSlabsOverlap && slabIndex != -1) {
            val coefficientA = overlapSlabs?.get(slabIndex)?.coefficientA
            val coefficientB = overlapSlabs?.get(slabIndex)?.coefficientB
            // With the slab from the earlier example, 27 AED gives (27 − 2) / 0.25 = 100 points.
            return (((selectedAED.toBigDecimal().subtract(coefficientB?.toDouble()?.toBigDecimal(), MathContext.DECIMAL32)
                .divide(coefficientA?.toDouble()?.toBigDecimal(), MathContext.DECIMAL32)).toDouble()))
        } else {
            val factor = getAEDFactor(paymentRanges, selectedAED)
            // A zero factor, including the 0.0 returned for a null or empty table, yields 0 points
            // instead of dividing by zero.
            return if (factor != 0.toDouble()) {
                selectedAED.toBigDecimal().divide(factor.toBigDecimal(), MathContext.DECIMAL32).toDouble()
            } else {
                0.0
            }
        }
    }

    @JvmStatic
    private fun getAEDOverlapSlabIndex(paymentRangesList: List<PaymentRange>?, selectedAED: Double): Int {
        var index = -1
        if (!paymentRangesList.isNullOrEmpty()) {
            // Sorting by rangeAedStart makes the first range containing the amount win when ranges
            // overlap; both bounds are inclusive.
            Collections.sort(paymentRangesList) { p1, p2 -> p1!!.rangeAedStart!!.compareTo(p2!!.rangeAedStart!!) }
            for (i in paymentRangesList.indices) {
                if ((selectedAED >= paymentRangesList[i].rangeAedStart!!) && (selectedAED <= paymentRangesList[i].rangeAedEnd!!)) {
                    index = i
                    break
                }
            }
        }
        return index
    }

    @JvmStatic
    fun getAEDFactor(paymentRanges: List<PaymentRange>?, selectedAED: Double): Double {
        var factor = 0.0
        if (!paymentRanges.isNullOrEmpty()) {
            Collections.sort(paymentRanges) { p1, p2 -> p1!!.rangeAedStart!!.compareTo(p2!!.rangeAedStart!!) }
            // When no range contains the amount, the lowest-starting range's factor is used; only
            // a null or empty list gives 0.0.
            factor = paymentRanges[0].factor.toDouble()
            for (range in paymentRanges) {
                if ((selectedAED >= range.rangeAedStart) && (selectedAED <= range.rangeAedEnd)) {
                    factor = range.factor.toDouble()
                    break
                }
            }
        }
        return factor
    }

    @JvmStatic
    private fun getPointsFactor(
        paymentRangesListItem: List<PaymentRange?>?,
        selectedPoints: Double,
    ): Double {
        var factor = 0.0
        val points = ceil(selectedPoints).toLong()
        if (!paymentRangesListItem.isNullOrEmpty()) {
            Collections.sort(paymentRangesListItem) { p1, p2 -> p1!!.rangePointsStart!!.compareTo(p2!!.rangePointsStart!!) }
            // As in getAEDFactor, the first range after sorting supplies the factor when no range
            // matches.
            factor = paymentRangesListItem[0]!!.factor.toDouble()
            for (range in paymentRangesListItem) {
                if ((points >= range!!.rangePointsStart!!) && (points <= range.rangePointsEnd!!)) {
                    factor = range.factor.toDouble()
                    break
                }
            }
        }
        return factor
    }

    @JvmStatic
    private fun getPointsOverlapSlabIndex(
        paymentRangesList: List<PaymentRange>?,
        selectedPoints: Double,
    ): Int {
        // -1 means no slab contains the points, which makes calculateAEDValue use the factor
        // table.
        var index = -1
        if (!paymentRangesList.isNullOrEmpty()) {
            Collections.sort(paymentRangesList) { p1, p2 -> p1!!.rangePointsStart!!.compareTo(p2!!.rangePointsStart!!) }
            for (i in paymentRangesList.indices) {
                if ((selectedPoints >= paymentRangesList[i].rangePointsStart!!) && (selectedPoints <= paymentRangesList[i].rangePointsEnd!!)) {
                    index = i
                    break
                }
            }
        }
        return index
    }
}
