package util

object CharBuilderUtils {
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
