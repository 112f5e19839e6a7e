/*
 * Combines channel, program, stream and category data into a Stream, returned directly without a
 * Result.
 */
package com.lorbetor.domain.repository

import unnamed.Category
import unnamed.Channel
import unnamed.EpgProgram
import unnamed.Stream

interface DAIParamsProvider  {

	suspend fun getDaiParams(
		channel: Channel,
		epg: EpgProgram,
		stream: Stream,
		categories: List<Category>
	): Stream
}
