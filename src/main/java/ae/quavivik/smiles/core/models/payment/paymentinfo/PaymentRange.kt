/*
 * Describes one band of a payment range: start and end bounds in AED and in points, plus a factor
 * and two coefficients.
 */
package ae.quavivik.smiles.core.models.payment.paymentinfo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Serves as the element type of paymentRanges and overlapSlabs in PaymentInfoResponse and holds no
 * logic. Any key missing from the JSON leaves its value at 0.0.
 */
class PaymentRange(
    @field:SerializedName("rangeAedStart")
    @field:Expose
     val rangeAedStart: Double = 0.toDouble(), @field:SerializedName("rangeAedEnd")
    @field:Expose
     val rangeAedEnd: Double = 0.toDouble(), @field:SerializedName("factor")
    @field:Expose
     val factor: Double = 0.toDouble(), @field:SerializedName("rangePointsStart")
    @field:Expose
     val rangePointsStart: Double = 0.toDouble(), @field:SerializedName("rangePointsEnd")
    @field:Expose
     val rangePointsEnd: Double = 0.toDouble(), @field:SerializedName("coefficientA")
    @field:Expose
     val coefficientA: Double = 0.toDouble(), @field:SerializedName("coefficientB")
    @field:Expose
     val coefficientB: Double = 0.toDouble()
)
