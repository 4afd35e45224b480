/*
 * Describes one puzzle picture: its drawable resource, background resource and scale.
 */
package selrovik.girl.pazzle

data class Image(
    val resIdImage: Int,
    val resIdBg: Int,
    val scale: Float = 1f
)
