/*
 * Records SQLite bind arguments in a list rather than executing anything; each typed bind method
 * funnels into bindValue, which writes to the zero-based slot.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteProgram

class SqliteBindArgs : SupportSQLiteProgram {
    val values = mutableListOf<Any?>()

    fun bindValue(
        bindIndex: Int,
        value: Any?,
    ) {
        val i = bindIndex - 1
        // Pad with nulls so that the 1-based bind index fits into the list
        if (i >= values.size) {
            // Binding index 4 into an empty list gives i = 3 and appends four nulls, then
            // overwrites the last.
            repeat(i - values.size + 1) {
                values += null
            }
        }
        values[i] = value
    }

    override fun bindBlob(
        index: Int,
        value: ByteArray,
    ) = bindValue(index, value)

    override fun bindDouble(
        index: Int,
        value: Double,
    ) = bindValue(index, value)

    override fun bindLong(
        index: Int,
        value: Long,
    ) = bindValue(index, value)

    override fun bindNull(index: Int) = bindValue(index, null)

    override fun bindString(
        index: Int,
        value: String,
    ) = bindValue(index, value)

    /**
     * Length resets too, so later binds pad again from empty.
     */
    override fun clearBindings() {
        values.clear()
    }

    override fun close() {}
}
