/*
 * Describes a mask: its offset plus mask and shadow resource ids.
 */
package selrovik.girl.pazzle

import androidx.compose.ui.geometry.Offset

data class Mask(
    val position: Offset,
    val resIdMask: Int,
    val resIdShadow:Int
)
