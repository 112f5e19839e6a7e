package unnamed

/**
 * Row and column count of a grid.
 */
internal class GridSize(
    val rowCount: Int,
    val columnCount: Int
)
