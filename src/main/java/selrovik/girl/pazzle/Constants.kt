/*
 * Z-index layers for the background and for pieces already placed.
 */
package selrovik.girl.pazzle

class Constants {
    companion object {
        const val zIndexBackground: Float = 0f
        const val zIndexIsPosition: Float = 0.5f
    }
}
