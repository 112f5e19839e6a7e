package com.lorbetor.domain.utils

import unnamed.HomeSource
import unnamed.Channel2
import unnamed.EpgProgram

interface EpgUtils {
    val defaultWidth: Int

    fun getMaxColumns(pkg: HomeSource): Int

    /**
     * Uses HomeSource.LORBETOR when no package is passed.
     */
    fun getLiveColumnIndex(pkg: HomeSource = HomeSource.LORBETOR): Int

    fun computeCellWidth(): Float

    /**
     * Only this method lets channel default to Channel2.empty(). getPastAndFuturePrograms requires
     * a channel.
     */
    fun getFuturePrograms(
        channel: Channel2 = Channel2.empty(),
        epgPrograms: List<EpgProgram>,
        size: Int,
    ): List<EpgProgram>

    fun getPastAndFuturePrograms(
        channel: Channel2,
        epgPrograms: List<EpgProgram>,
        size: Int,
    ): List<EpgProgram>

    /** The column of the live program in a row of [getPastAndFuturePrograms]. */
    fun getCurrentProgramIndex(): Int

    /** Fills [programs] up to [maxColumns] with placeholder programs. */
    fun padWithPlaceholders(programs: List<EpgProgram>, maxColumns: Int): List<EpgProgram>

    /** The first [maxColumns] programs, padded with placeholders; no programs give none. */
    fun createPlaceholderPrograms(programs: List<EpgProgram>, maxColumns: Int): List<EpgProgram>
}
