/*
 * Looks up adjacent pieces by list index and starts a new connection group from a touched piece.
 */
package selrovik.girl.pazzle

class PuzzleNetwork {

    fun addPuzzleInConnectList(
        puzzleTouch: Puzzle,
        listPuzzles: List<Puzzle>
    ): Set<Puzzle> {
        // Clears every isCheckConnect flag first, so marks from an earlier search are gone.
        cleanCheckPuzzle(listPuzzles)
        return mutableSetOf(puzzleTouch)
    }

    private fun cleanCheckPuzzle(listPuzzles: List<Puzzle>) {
        for (puzzle in listPuzzles) {
            puzzle.isCheckConnect = false
        }
    }

    // The board is laid out in rows of 5 pieces.
    fun getNeighborLeft(puzzle: Puzzle, listPuzzles: List<Puzzle>): Puzzle = listPuzzles[puzzle.index - 1]
    fun getNeighborRight(puzzle: Puzzle, listPuzzles: List<Puzzle>): Puzzle = listPuzzles[puzzle.index + 1]
    /**
     * For index 7, left is 6, right 8, top 2 and bottom 12; an index with no piece in that
     * direction throws IndexOutOfBoundsException.
     */
    fun getNeighborTop(puzzle: Puzzle, listPuzzles: List<Puzzle>): Puzzle = listPuzzles[puzzle.index - 5]
    fun getNeighborBottom(puzzle: Puzzle, listPuzzles: List<Puzzle>): Puzzle = listPuzzles[puzzle.index + 5]
}
