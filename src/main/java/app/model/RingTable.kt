/*
 * Bundles a title, string values, a start angle and a sector width, with equality that compares
 * the values array by content rather than by reference.
 */
package app.model

class RingTable(
    val title: String,
    val values: Array<String>,
    val startAngle: Double,
    val sectorWidth: Double
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check keeps an instance of any subclass from equaling a RingTable.
        if (other == null || RingTable::class.java != other.javaClass) return false
        other as RingTable
        return title == other.title && values.contentEquals(other.values) &&
                startAngle == other.startAngle && sectorWidth == other.sectorWidth
    }

    override fun hashCode(): Int =
        31 * (31 * (31 * title.hashCode() + values.contentHashCode()) +
                startAngle.hashCode()) + sectorWidth.hashCode()
}
