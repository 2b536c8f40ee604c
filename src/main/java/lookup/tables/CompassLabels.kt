package lookup.tables

/**
 * The eight direction names of the compass: index 0 covers 337.5..22.5 degrees, then clockwise
 * in steps of 45 degrees.
 */
object CompassLabels {

    @JvmField
    val directions = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")
}
