/*
 * Serves fixed JSON from a local HTTP server and reads it through Retrofit with the app's own
 * Gson, then through the domain mappers, to pin how the backend's shapes land in domain values. A
 * request whose path ends in /streams/ gets the streams list and every other path gets the movie
 * detail, so the query arguments passed to the services don't matter.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import remote.services.ChannelsApi
import remote.services.ContentApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The backend's shapes as the app's services and mappers read them. */
class WireShapesTest {

    /**
     * Three shapes: a DRM DASH stream with ad parameters, a plain HLS stream, and a catchup whose
     * data is a bare URL string instead of an object.
     */
    private val streams = """{"streams": [
        {"type": "drm", "stream_format": "dash", "add_dai_params": true,
         "data": {"media_url": "https://cdn.test/a.mpd", "drm_type": "widevine",
                  "drm_details": {"server_url": "https://licence.test/", "extra_headers": {"x-keyos-authorization": "k1"}}}},
        {"type": "stream", "stream_format": "hls", "data": {"media_url": "https://cdn.test/b.m3u8"}},
        {"type": "catchup", "name": "Replay", "data": "https://cdn.test/c.ts"}
    ]}"""

    /**
     * The rating arrives as an object, and the upgrade flag sits inside flags.
     */
    private val detail = """{"id": 7, "slug": "a-movie", "name": "A Movie", "rating": {"name": "PG-13"},
        "genres": [{"id": 1, "name": "Drama", "slug": "drama"}], "flags": {"status": "upgrade_required"}}"""

    private val server = LocalHttpServer { call ->
        if (call.path.endsWith("/streams/")) 200 to streams else 200 to detail
    }

    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create(NetworkModule.gson))
        .build()

    @After
    fun tearDown() = server.stop()

    @Test
    fun eachStreamTypeReadsItsMediaUrlAndOnlyDrmCarriesTheLicence() = runBlocking {
        val response = retrofit.create(ChannelsApi::class.java).getStreams("v7", "lorbetor", "androidtv", "value", "news")
        val mapped = response.streams.orEmpty().map { it!!.toDomainStream() }

        assertEquals(listOf("https://cdn.test/a.mpd", "https://cdn.test/b.m3u8", "https://cdn.test/c.ts"), mapped.map { it.data })
        // The catchup has no stream_format, so it maps to UNKNOWN.
        assertEquals(listOf(StreamType.DASH, StreamType.HLS, StreamType.UNKNOWN), mapped.map { it.streamFormat })
        assertEquals(StreamAuth("https://licence.test/", "k1"), mapped[0].drmDetails)
        // Streams without drm_details map to StreamAuth.empty(), not to null.
        assertEquals(listOf(StreamAuth.empty(), StreamAuth.empty()), mapped.drop(1).map { it.drmDetails })
        assertEquals(listOf(true, false, false), mapped.map { it.hasAds })
    }

    @Test
    fun detailRatingSentAsAnObjectIsFlattenedAndUpgradeIsReadFromFlags() = runBlocking {
        val detail = ContentDetailMapper.toDomain(
            retrofit.create(ContentApi::class.java).getMovieDetail("lorbetor", "androidtv", "a-movie")
        )

        assertEquals("PG-13", detail.rating)
        assertEquals(listOf("Drama"), detail.genres.map { it.name })
        assertEquals(true, detail.upgradeRequired)
    }
}
