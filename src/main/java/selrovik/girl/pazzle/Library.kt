/*
 * Builds a fixed catalogue of puzzle pictures, each pairing a picture drawable with its matching
 * background drawable. The list is filled once when the object is built and then exposed only as a
 * read-only list, so callers see a stable, ordered set.
 */
package selrovik.girl.pazzle

class Library {
    /**
     * Backing list; it must be declared before the init block so it exists when the block fills
     * it.
     */
    private val mutableImages: MutableList<Image> = mutableListOf()

    /**
     * Adds fifteen entries in a fixed order, all using the default scale of 1; list position
     * follows this order.
     */
    init {
        mutableImages.add(Image(R.drawable.alien, R.drawable.alien_bg))
        mutableImages.add(Image(R.drawable.bird1, R.drawable.bird1_bg))
        mutableImages.add(Image(R.drawable.bird2, R.drawable.bird2_bg))
        mutableImages.add(Image(R.drawable.unicorn3, R.drawable.unicorn3_bg))
        mutableImages.add(Image(R.drawable.unicorn4, R.drawable.unicorn4_bg))
        mutableImages.add(Image(R.drawable.unicorn2, R.drawable.unicorn2_bg))
        mutableImages.add(Image(R.drawable.bunny, R.drawable.bunny_bg))
        mutableImages.add(Image(R.drawable.dog2, R.drawable.dog2_bg))
        mutableImages.add(Image(R.drawable.dog, R.drawable.dog_bg))
        mutableImages.add(Image(R.drawable.cat4, R.drawable.cat4_bg))
        mutableImages.add(Image(R.drawable.bunny2, R.drawable.bunny2_bg))
        mutableImages.add(Image(R.drawable.unicorn5, R.drawable.unicorn5_bg))
        mutableImages.add(Image(R.drawable.bunny3, R.drawable.bunny3_bg))
        mutableImages.add(Image(R.drawable.mermaid2, R.drawable.mermaid2_bg))
        mutableImages.add(Image(R.drawable.unicorn1, R.drawable.unicorn1_bg))
    }

    /**
     * Same list object typed as read-only, not a copy.
     */
    val listImages : List<Image> = mutableImages
}
