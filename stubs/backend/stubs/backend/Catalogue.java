/*
 * Stand-in for the platform web API's catalogue (part of PlatformServer): live packages,
 * channels, a day of EPG built from each channel's schedule, streams, cloud DVR, favorites,
 * on-demand movies and shows, search, sports, ads and stream parameters, all from the data set.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.backend.PlatformServer.arr;
import static stubs.backend.PlatformServer.find;
import static stubs.backend.PlatformServer.obj;
import static stubs.backend.PlatformServer.objects;
import static stubs.backend.PlatformServer.page;
import static stubs.backend.PlatformServer.sortedBy;
import static stubs.backend.PlatformServer.str;
import static stubs.backend.PlatformServer.toArray;
import static stubs.backend.PlatformServer.unauthorized;

final class Catalogue {
    private static final Map<String, String> FAVORITE_KINDS = Map.ofEntries(
            Map.entry("channel", "channels"), Map.entry("channels", "channels"), Map.entry("api_channels", "channels"),
            Map.entry("movie", "movies"), Map.entry("movies", "movies"), Map.entry("vod_movies", "movies"), Map.entry("vod_movie", "movies"),
            Map.entry("show", "shows"), Map.entry("shows", "shows"), Map.entry("vod_shows", "shows"), Map.entry("vod_show", "shows"),
            Map.entry("moviegenre", "moviegenres"), Map.entry("moviegenres", "moviegenres"), Map.entry("movie_genre", "moviegenres"),
            Map.entry("network", "tvnetworks"), Map.entry("networks", "tvnetworks"), Map.entry("tvnetwork", "tvnetworks"),
            Map.entry("tvnetworks", "tvnetworks"));

    private final PlatformServer s;
    /** The guide's day: from six hours before the start of the run to eighteen hours after. */
    final Instant dayStart = Instant.now().truncatedTo(ChronoUnit.HOURS).minus(6, ChronoUnit.HOURS);
    private final Map<String, List<JsonObject>> epg = new LinkedHashMap<>();

    Catalogue(PlatformServer server) {
        s = server;
        for (JsonObject ch : channels()) epg.put(str(ch, "slug"), buildDay(ch));
    }

    List<JsonObject> channels() { return objects(s.live.getAsJsonArray("channels"), c -> true); }

    List<JsonObject> programs(String channel) { return epg.getOrDefault(channel, List.of()); }

    private List<JsonObject> buildDay(JsonObject ch) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray schedule = ch.getAsJsonArray("schedule");
        Instant t = dayStart, end = dayStart.plus(24, ChronoUnit.HOURS);
        String slug = str(ch, "slug");
        boolean dvr = s.pkg(ch.getAsJsonArray("packages").get(0).getAsString()).get("dvr").getAsBoolean();
        for (int i = 0; t.isBefore(end); i++) {
            JsonObject slot = schedule.get(i % schedule.size()).getAsJsonObject();
            Instant stop = t.plus(slot.get("minutes").getAsLong(), ChronoUnit.MINUTES);
            String stamp = t.toString().replaceAll("[^0-9]", "").substring(0, 12);
            String genre = str(slot, "genre");
            boolean catchup = ch.get("catchup").getAsBoolean();
            out.add(obj("id", slug + "-" + stamp, "slug", slug + "-" + stamp, "program_slug", slug + "-" + stamp,
                    "title", str(slot, "title"), "name", str(slot, "title"), "subtitle", str(ch, "name"), "description", str(slot, "description"),
                    "start_time", t.toString(), "end_time", stop.toString(), "duration", ChronoUnit.SECONDS.between(t, stop),
                    "catchup", catchup, "catchup_available", catchup ? stop.plus(7, ChronoUnit.DAYS).toString() : "",
                    "dvr", dvr, "dvr_enabled", dvr, "genres", toArray(List.of(obj("name", cap(genre), "slug", genre))),
                    "thumbnail", str(ch, "logo"), "channel", slug));
            t = stop;
        }
        return out;
    }

    /** Finds an EPG program by slug, with its channel. */
    JsonObject[] program(String slug) {
        for (JsonObject ch : channels()) for (JsonObject p : programs(str(ch, "slug"))) if (slug.equals(str(p, "slug"))) return new JsonObject[]{p, ch};
        return null;
    }

    static Instant at(JsonObject program, String key) { return Instant.parse(str(program, key)); }

    void routes() {
        liveRoutes();
        favoriteRoutes();
        contentRoutes();
        searchRoutes();
        sportsRoutes();
    }

    // ---- live TV and cloud DVR ---------------------------------------------------------------

    private boolean inPackage(JsonObject ch, String pkg) {
        return ch.getAsJsonArray("packages").contains(s.gson.toJsonTree(pkg));
    }

    JsonObject channel(JsonObject ch, String user, boolean withPrograms) {
        JsonObject o = ch.deepCopy();
        o.remove("schedule");
        o.addProperty("category_slug", o.getAsJsonArray("categories").get(0).getAsString());
        o.addProperty("favorite", user != null && s.favorites("channels").contains(str(ch, "slug")));
        o.addProperty("type", "live");
        // A live program plays its channel's url as is (the app asks the streams endpoint only for other programs).
        o.addProperty("url", media("live", str(ch, "slug"), str(ch, "stream_format")));
        if (withPrograms) o.add("epg_programs", toArray(programs(str(ch, "slug"))));
        return o;
    }

    JsonObject streams(JsonObject ch, String mediaUrl) {
        boolean drm = ch.has("drm") && ch.get("drm").getAsBoolean();
        String format = str(ch, "stream_format");
        JsonObject data = drm
                ? obj("media_url", mediaUrl, "drm_type", "widevine", "drm_details", obj("server_url", s.url() + "drm/license/",
                        "extra_headers", obj("x-keyos-authorization", s.token(12))))
                : obj("media_url", mediaUrl);
        return obj("streams", toArray(List.of(obj("name", str(ch, "name"), "type", drm ? "drm" : "stream", "flash", false,
                "add_dai_params", false, "stream_format", format, "data", data))));
    }

    /** A recording's or catch-up copy's plain stream carries its address as data itself, as the app reads their streams. */
    private static JsonObject plain(JsonObject out) {
        for (JsonElement e : out.getAsJsonArray("streams")) {
            JsonObject st = e.getAsJsonObject();
            if ("stream".equals(str(st, "type"))) st.add("data", st.getAsJsonObject("data").get("media_url"));
        }
        return out;
    }

    private String media(String kind, String slug, String format) {
        return s.url() + "media/" + kind + "/" + slug + ("dash".equals(format) ? ".mpd" : ".m3u8");
    }

    private void liveRoutes() {
        String pk = "live/api/{v}/*/*/packages/";
        s.route("GET", pk, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : objects(s.live.getAsJsonArray("packages"), x -> true)) {
                JsonObject o = p.deepCopy();
                o.addProperty("subscribed", s.packageOpen(p, c.user));
                out.add(o);
            }
            return out;
        });
        s.route("GET", pk + "{pkg}/categories", c -> {
            if (s.pkg(c.p("pkg")) == null) return Http.Reply.of(404, obj("detail", "No such package."));
            boolean expand = String.valueOf(c.q("expand")).contains("epg_programs");
            JsonArray out = new JsonArray();
            for (JsonObject cat : objects(s.live.getAsJsonArray("categories"), x -> true)) {
                List<JsonObject> chans = channels().stream()
                        .filter(ch -> inPackage(ch, c.p("pkg")) && ch.getAsJsonArray("categories").contains(cat.get("slug")))
                        .map(ch -> channel(ch, c.user, expand)).collect(Collectors.toList());
                if (chans.isEmpty()) continue;
                JsonObject o = cat.deepCopy();
                o.add("metadata", obj("category", str(cat, "name")));
                o.add("channels", toArray(chans));
                out.add(o);
            }
            return out;
        });
        s.route("GET", pk + "{pkg}/channels", c -> s.pkg(c.p("pkg")) == null ? Http.Reply.of(404, obj("detail", "No such package."))
                : toArray(channels().stream().filter(ch -> inPackage(ch, c.p("pkg"))).map(ch -> channel(ch, c.user, true)).collect(Collectors.toList())));
        s.route("GET", pk + "{pkg}/channels/{slug}/streams/", c -> {
            JsonObject ch = find(s.live.getAsJsonArray("channels"), "slug", c.p("slug"));
            JsonObject p = s.pkg(c.p("pkg"));
            if (ch == null || p == null || !inPackage(ch, c.p("pkg"))) return Http.Reply.of(404, obj("detail", "No such channel in this package."));
            if (!s.packageOpen(p, c.user)) return upgrade();
            return streams(ch, media("live", c.p("slug"), str(ch, "stream_format")));
        });
        s.route("GET", pk + "{pkg}/epgs/{epg}/catchup/", c -> {
            JsonObject[] found = program(c.p("epg"));
            if (found == null || !inPackage(found[1], c.p("pkg"))) return Http.Reply.of(404, obj("detail", "No such program in this package."));
            if (!s.packageOpen(s.pkg(c.p("pkg")), c.user)) return upgrade();
            if (!found[1].get("catchup").getAsBoolean() || at(found[0], "start_time").isAfter(Instant.now())) {
                return Http.Reply.of(400, obj("code", "catchup_unavailable", "detail", "This program can't be watched from the start."));
            }
            return plain(streams(found[1], media("catchup", c.p("epg"), str(found[1], "stream_format"))));
        });
        s.route("GET", "live/api/{v}/*/*/user_package/", c -> {
            if (c.user == null) return unauthorized();
            List<String> open = objects(s.live.getAsJsonArray("packages"), p -> s.packageOpen(p, c.user)).stream()
                    .map(p -> str(p, "slug")).collect(Collectors.toList());
            // The user's package is the best one open to them; its add-ons are those bought in this run.
            JsonObject best = objects(s.live.getAsJsonArray("packages"), p -> open.contains(str(p, "slug"))).stream()
                    .max(java.util.Comparator.comparingInt(p -> p.get("weight").getAsInt())).orElseThrow();
            return obj("slug", str(best, "slug"), "name", str(best, "name"), "is_active", true,
                    "addons", toArray(objects(s.live.getAsJsonArray("packages"), p -> p.has("addon") && open.contains(str(p, "slug")))
                            .stream().map(p -> new com.google.gson.JsonPrimitive(str(p, "addon"))).collect(Collectors.toList())));
        });

        s.route("GET", pk + "{pkg}/dvrs", c -> {
            if (c.user == null) return unauthorized();
            return toArray(s.cloudRecordings.stream().filter(r -> c.p("pkg").equals(str(r, "package"))).map(this::recording).collect(Collectors.toList()));
        });
        s.route("POST", pk + "{pkg}/epgs/{epg}/record", c -> {
            if (c.user == null) return unauthorized();
            JsonObject p = s.pkg(c.p("pkg"));
            JsonObject[] found = program(c.p("epg"));
            if (p == null || found == null || !inPackage(found[1], c.p("pkg"))) return Http.Reply.of(404, obj("detail", "No such program in this package."));
            if (!s.packageOpen(p, c.user) || !p.get("dvr").getAsBoolean()) return upgrade();
            for (JsonObject r : s.cloudRecordings) if (c.p("epg").equals(str(r, "slug"))) return recording(r);
            if (!at(found[0], "end_time").isAfter(Instant.now())) {
                return Http.Reply.of(400, obj("code", "program_ended", "detail", "This program has already ended."));
            }
            long used = s.cloudRecordings.stream().filter(r -> c.p("pkg").equals(str(r, "package"))).mapToLong(r -> r.get("duration").getAsLong()).sum();
            if ((used + found[0].get("duration").getAsLong()) / 60 > p.get("dvr_limit_minutes").getAsLong()) {
                return Http.Reply.of(400, obj("code", "dvr_limit_exceeded", "detail", "Your recording space is full."));
            }
            String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
            JsonObject r = obj("slug", c.p("epg"), "package", c.p("pkg"), "channel", str(found[1], "slug"), "name", str(found[0], "title"),
                    "duration", found[0].get("duration"), "thumbnail", str(found[1], "logo"), "create_time", now, "update_time", now);
            s.cloudRecordings.add(r);
            return recording(r);
        });
        s.route("DELETE", pk + "{pkg}/dvrs/{epg}", c -> c.user == null ? unauthorized()
                : removeRecording(r -> c.p("epg").equals(str(r, "slug")) && c.p("pkg").equals(str(r, "package"))));
        s.route("GET", pk + "value/dvrs/{slug}/remove/", c -> c.user == null ? unauthorized() : removeRecording(r -> c.p("slug").equals(str(r, "slug"))));
        s.route("GET", pk + "{pkg}/dvrs/{epg}/stream", c -> {
            if (c.user == null) return unauthorized();
            for (JsonObject r : s.cloudRecordings) {
                if (!c.p("epg").equals(str(r, "slug")) || !c.p("pkg").equals(str(r, "package"))) continue;
                JsonObject[] found = program(c.p("epg"));
                if (at(found[0], "start_time").isAfter(Instant.now())) return Http.Reply.of(400, obj("code", "not_recorded_yet", "detail", "Recording has not started."));
                return plain(streams(found[1], media("dvr", c.p("epg"), str(found[1], "stream_format"))));
            }
            return Http.Reply.of(404, obj("detail", "No such recording."));
        });

        s.route("POST", "gracenote/api/v0/airtv_epg/", c -> {
            JsonArray out = new JsonArray();
            JsonElement body = c.json();
            if (!body.isJsonArray()) return Http.Reply.of(400, obj("detail", "Expected a list of channels."));
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject req = e.getAsJsonObject();
                JsonObject ch = channels().stream().filter(x -> str(x, "call_sign").equalsIgnoreCase(String.valueOf(str(req, "call_sign")))
                        || str(x, "lcn").equals(str(req, "channel_number"))).findFirst().orElse(null);
                JsonArray progs = new JsonArray();
                // A box's guide, as the tuner's own: the programs that have not ended.
                if (ch != null) for (JsonObject p : programs(str(ch, "slug"))) {
                    if (!at(p, "end_time").isAfter(Instant.now())) continue;
                    progs.add(obj("name", str(p, "title"), "description", str(p, "description"), "start_time", str(p, "start_time"),
                            "end_time", str(p, "end_time"), "ext_id", str(p, "id")));
                }
                out.add(obj("channel_id", ch == null ? null : str(ch, "slug"), "call_sign", str(req, "call_sign"), "name", ch == null ? null : str(ch, "name"),
                        "number", str(req, "channel_number"), "logo", ch == null ? null : str(ch, "logo"), "programs", progs));
            }
            return out;
        });
        s.route("GET", "core/api/v1/*/*/stream_params/{param}/", c -> s.live.getAsJsonArray("stream_params"));
        s.route("GET", "advertisement/api/v1/*/*/adconfigs/", c -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject ad : objects(s.live.getAsJsonArray("ads"), a -> a.get("active").getAsBoolean())) counts.merge(str(ad, "config"), 1, Integer::sum);
            JsonArray out = new JsonArray();
            counts.forEach((type, n) -> out.add(obj("slug", type, "name", cap(type), "position", "", "active", true, "ads_count", n)));
            return out;
        });
        s.route("GET", "advertisement/api/v1/*/*/adconfigs/{slug}/ads/", c -> {
            List<JsonObject> ads = objects(s.live.getAsJsonArray("ads"), a -> a.get("active").getAsBoolean()
                    && (c.p("slug").equals(str(a, "config")) || c.p("slug").equals(str(a, "object_slug"))));
            return obj("slug", c.p("slug"), "name", cap(c.p("slug")), "position", "", "count", ads.size(), "ads", toArray(ads));
        });
        // Images from the data set (data/media); else a playlist of one six-second segment of silent AAC audio, which a player can play through:
        // for a DASH address (.mpd) a manifest of that audio as one fragmented MP4 segment (.m4s) after its initialization (.mp4), else HLS.
        s.route("GET", "media/**", c -> {
            String name = c.rawPath.substring(c.rawPath.lastIndexOf('/') + 1).replaceAll("\\.\\w+$", "");
            return c.rawPath.endsWith(".png") ? image(c.rawPath)
                    : c.rawPath.endsWith(".aac") ? new Http.Reply(200, silence(6), "audio/aac")
                    : c.rawPath.endsWith(".mpd") ? Http.Reply.text(200, dashManifest(name, 6), "application/dash+xml")
                    : c.rawPath.endsWith(".mp4") ? new Http.Reply(200, Mp4.init(6), "audio/mp4")
                    : c.rawPath.endsWith(".m4s") ? new Http.Reply(200, Mp4.fragment(6), "audio/mp4")
                    : Http.Reply.text(200, "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXTINF:6.0,\n" + name + ".aac\n#EXT-X-ENDLIST\n",
                    "application/vnd.apple.mpegurl");
        });
        // The how-to videos (on media.example, Pay Per View's on cdn.example, which the proxy port tunnels here): the silent audio as one fragmented MP4.
        for (String video : List.of("videos/Movies_HowTo_Vid_v1.mp4", "videos/TV_Shows_HowTo_Vid_v1.mp4", "Informational_Vids/TV App Videos/Movies_HowTo_Vid_v1.mp4")) {
            s.route("GET", "static/" + video, c -> new Http.Reply(200, Mp4.cat(Mp4.init(6), Mp4.fragment(6)), "video/mp4"));
        }
        // A channel's own address (a slider's, a favourite's, a search result's link) plays its silent audio as is.
        s.route("GET", "channels/{slug}/", c -> new Http.Reply(200, silence(6), "audio/aac"));
    }

    private Http.Reply image(String path) throws java.io.IOException {
        java.nio.file.Path file = s.data.resolve(path).normalize();
        return file.startsWith(s.data.resolve("media")) && java.nio.file.Files.isRegularFile(file)
                ? new Http.Reply(200, java.nio.file.Files.readAllBytes(file), "image/png") : Http.Reply.of(404, obj("detail", "Not found."));
    }

    /** A static DASH manifest of [seconds] of the silent audio: [name].mp4 initializes it, [name].m4s holds it. */
    private static String dashManifest(String name, int seconds) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" profiles=\"urn:mpeg:dash:profile:isoff-main:2011\""
                + " minBufferTime=\"PT2S\" mediaPresentationDuration=\"PT" + seconds + "S\">\n"
                + " <Period id=\"0\" start=\"PT0S\">\n"
                + "  <AdaptationSet contentType=\"audio\" mimeType=\"audio/mp4\" lang=\"und\">\n"
                + "   <Representation id=\"audio\" codecs=\"mp4a.40.2\" bandwidth=\"64000\" audioSamplingRate=\"44100\">\n"
                + "    <AudioChannelConfiguration schemeIdUri=\"urn:mpeg:dash:23003:3:audio_channel_configuration:2011\" value=\"2\"/>\n"
                + "    <SegmentList timescale=\"44100\" duration=\"" + Mp4.frames(seconds) * 1024 + "\">\n"
                + "     <Initialization sourceURL=\"" + name + ".mp4\"/>\n"
                + "     <SegmentURL media=\"" + name + ".m4s\"/>\n"
                + "    </SegmentList>\n"
                + "   </Representation>\n"
                + "  </AdaptationSet>\n"
                + " </Period>\n"
                + "</MPD>\n";
    }

    /** The silent audio of [silence] as fragmented MP4 (ISO BMFF): one AAC-LC track at 44.1 kHz, stereo. */
    private static final class Mp4 {
        static int frames(int seconds) { return seconds * 44100 / 1024; }

        /** The initialization: ftyp, then moov with the track's sample description and mvex (its samples come in fragments, [seconds] in all). */
        static byte[] init(int seconds) {
            byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
            byte[] esds = full("esds", 0, cat(
                    desc(3, cat(u16(1), new byte[] {0},
                            desc(4, cat(new byte[] {0x40, 0x15, 0, 0, 0}, ints(64000, 64000), desc(5, new byte[] {0x12, 0x10}))),
                            desc(6, new byte[] {2})))));
            byte[] mp4a = box("mp4a", cat(new byte[6], u16(1), new byte[8], u16(2), u16(16), new byte[4], ints(44100 << 16), esds));
            byte[] stbl = box("stbl", cat(full("stsd", 0, cat(ints(1), mp4a)), full("stts", 0, ints(0)), full("stsc", 0, ints(0)),
                    full("stsz", 0, ints(0, 0)), full("stco", 0, ints(0))));
            byte[] minf = box("minf", cat(full("smhd", 0, new byte[4]), box("dinf", full("dref", 0, cat(ints(1), full("url ", 1, new byte[0])))), stbl));
            byte[] mdia = box("mdia", cat(full("mdhd", 0, cat(ints(0, 0, 44100, 0), u16(0x55C4), u16(0))),
                    full("hdlr", 0, cat(ints(0), "soun".getBytes(), ints(0, 0, 0), "SoundHandler\0".getBytes())), minf));
            byte[] tkhd = full("tkhd", 3, cat(ints(0, 0, 1, 0, 0, 0, 0), u16(0), u16(0), u16(0x100), u16(0), matrix, ints(0, 0)));
            byte[] mvhd = full("mvhd", 0, cat(ints(0, 0, 1000, 0, 0x10000), u16(0x100), new byte[10], matrix, new byte[24], ints(2)));
            byte[] mvex = box("mvex", cat(full("mehd", 0, ints(frames(seconds) * 1024 * 1000 / 44100)), full("trex", 0, ints(1, 1, 1024, 0, 0))));
            return cat(box("ftyp", cat("iso6".getBytes(), ints(0), "iso6dashmp41".getBytes())), box("moov", cat(mvhd, box("trak", cat(tkhd, mdia)), mvex)));
        }

        /** [seconds] of frames in one fragment: moof (each sample's duration and size in trun, data offset from moof) and mdat. */
        static byte[] fragment(int seconds) {
            int n = frames(seconds);
            byte[] frame = new byte[10];
            java.io.ByteArrayOutputStream samples = new java.io.ByteArrayOutputStream(), data = new java.io.ByteArrayOutputStream();
            for (int i = 0; i < n; i++) {
                samples.writeBytes(ints(1024, frame.length));
                data.writeBytes(frame);
            }
            byte[] mfhd = full("mfhd", 0, ints(1)), tfhd = full("tfhd", 0x20000, ints(1)), tfdt = full("tfdt", 0, ints(0));
            int moofSize = 8 + mfhd.length + 8 + tfhd.length + tfdt.length + 12 + 8 + samples.size();
            byte[] traf = box("traf", cat(tfhd, tfdt, full("trun", 0x301, cat(ints(n, moofSize + 8), samples.toByteArray()))));
            return cat(box("moof", cat(mfhd, traf)), box("mdat", data.toByteArray()));
        }

        static byte[] box(String type, byte[] body) { return cat(ints(8 + body.length), type.getBytes(), body); }
        static byte[] full(String type, int flags, byte[] body) { return box(type, cat(ints(flags), body)); }
        /** An MPEG-4 descriptor: its tag, a one-byte length, its body. */
        static byte[] desc(int tag, byte[] body) { return cat(new byte[] {(byte) tag, (byte) body.length}, body); }
        static byte[] u16(int v) { return new byte[] {(byte) (v >> 8), (byte) v}; }
        static byte[] ints(int... v) {
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(4 * v.length);
            for (int x : v) b.putInt(x);
            return b.array();
        }
        static byte[] cat(byte[]... parts) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (byte[] p : parts) out.writeBytes(p);
            return out.toByteArray();
        }
    }

    /** ADTS frames (AAC-LC, 44.1 kHz, stereo) with empty payloads, as many as [seconds] take. */
    private static byte[] silence(int seconds) {
        byte[] frame = {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x02, 0x3F, (byte) 0xFC, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        byte[] out = new byte[Mp4.frames(seconds) * frame.length];
        for (int i = 0; i < out.length; i++) out[i] = frame[i % frame.length];
        return out;
    }

    private JsonObject recording(JsonObject r) {
        JsonObject p = program(str(r, "slug"))[0];
        Instant now = Instant.now();
        String status = at(p, "start_time").isAfter(now) ? "scheduled" : at(p, "end_time").isAfter(now) ? "recording" : "recorded";
        JsonObject o = r.deepCopy();
        o.addProperty("id", str(r, "slug"));
        o.addProperty("status", status);
        o.add("epg", p);
        o.add("program", p);
        return o;
    }

    private Object removeRecording(Predicate<JsonObject> which) {
        return s.cloudRecordings.removeIf(which) ? obj("status", "success") : Http.Reply.of(404, obj("detail", "No such recording."));
    }

    private static Object upgrade() {
        return Http.Reply.of(403, obj("code", "upgrade_required", "detail", "This isn't in your package."));
    }

    // ---- favorites ---------------------------------------------------------------------------

    private JsonObject lookup(String kind, String slug) {
        return switch (kind) {
            case "channels" -> find(s.live.getAsJsonArray("channels"), "slug", slug);
            case "movies" -> find(s.vod.getAsJsonArray("movies"), "slug", slug);
            case "shows" -> find(s.vod.getAsJsonArray("shows"), "slug", slug);
            case "moviegenres" -> find(s.vod.getAsJsonArray("movie_genres"), "slug", slug);
            case "tvnetworks" -> find(s.vod.getAsJsonArray("networks"), "slug", slug);
            default -> null;
        };
    }

    private JsonObject favoriteEntry(String kind, JsonObject o, String user) {
        return switch (kind) {
            case "channels" -> obj("slug", str(o, "slug"), "name", str(o, "name"), "image", str(o, "logo"), "logo", str(o, "logo"),
                    "description", str(o, "description"), "category_slug", o.getAsJsonArray("categories").get(0).getAsString(),
                    "categories", o.get("categories"), "catchup", o.get("catchup"), "package_slug", o.getAsJsonArray("packages").get(0).getAsString(),
                    "url", s.url() + "channels/" + str(o, "slug") + "/", "lcn", str(o, "lcn"));
            case "movies", "shows" -> item(o, user);
            case "moviegenres" -> {
                JsonObject g = o.deepCopy();
                g.addProperty("movies_count", objects(s.vod.getAsJsonArray("movies"), m -> hasGenre(m, str(o, "slug"))).size());
                yield g;
            }
            default -> o.deepCopy();
        };
    }

    private void favoriteRoutes() {
        String g = "guide/api/{v}/*/*/";
        Map<String, String> paths = Map.of("moviegenres", "moviegenres", "movies", "movies", "networks", "tvnetworks", "shows", "shows", "channels", "channels");
        s.route("GET", g + "favorite/list/", c -> {
            if (c.user == null) return unauthorized();
            JsonObject out = new JsonObject();
            for (String kind : List.of("channels", "movies", "shows", "moviegenres", "tvnetworks")) {
                out.add(kind, toArray(s.favorites(kind).stream().map(slug -> lookup(kind, slug)).filter(o -> o != null)
                        .map(o -> {
                            JsonObject e = favoriteEntry(kind, o, c.user);
                            return obj("slug", str(e, "slug"), "name", str(e, "name"), "image", str(e, "image"), "logo", str(e, "logo"),
                                    "description", str(e, "description"), "category_slug", str(e, "category_slug"),
                                    "package_slug", str(e, "package_slug"), "type", kind);
                        })
                        .collect(Collectors.toList())));
            }
            return out;
        });
        s.route("GET", g + "favorite/{kind}/", c -> {
            if (c.user == null) return unauthorized();
            String kind = paths.get(c.p("kind"));
            if (kind == null) return Http.Reply.of(404, obj("detail", "Not found."));
            List<JsonObject> items = s.favorites(kind).stream().map(slug -> lookup(kind, slug)).filter(o -> o != null)
                    .map(o -> favoriteEntry(kind, o, c.user)).collect(Collectors.toList());
            return page(c, items, c.qi("page", 1), 10);
        });
        s.route("POST", g + "add_favorite/", c -> setFavorite(c, true));
        s.route("POST", g + "remove_favorite/", c -> setFavorite(c, false));
        s.route("GET", g + "check_favorite/{type}/{slug}/", c -> {
            if (c.user == null) return unauthorized();
            String kind = FAVORITE_KINDS.get(c.p("type").toLowerCase(Locale.ROOT));
            return obj("favorite", kind != null && s.favorites(kind).contains(c.p("slug")));
        });
    }

    private Object setFavorite(Http.Call c, boolean on) {
        if (c.user == null) return unauthorized();
        JsonObject b = c.body();
        String model = str(b, "model") != null ? str(b, "model") : str(b, "type");
        String kind = model == null ? null : FAVORITE_KINDS.get(model.toLowerCase(Locale.ROOT));
        String slug = str(b, "slug");
        if (kind == null || lookup(kind, slug) == null) return Http.Reply.of(404, obj("status", "fail", "detail", "Nothing to favorite by that name."));
        s.setFavorite(kind, slug, on);
        return obj("status", "success");
    }

    // ---- movies and shows --------------------------------------------------------------------

    private static boolean hasGenre(JsonObject m, String genre) {
        return m.getAsJsonArray("genres").contains(new com.google.gson.JsonPrimitive(genre));
    }

    private static List<String> modes(JsonObject m) {
        List<String> out = new ArrayList<>();
        m.getAsJsonObject("modes").getAsJsonArray("modes").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** Free titles play for anyone; subscription titles need one of their services; pay-per-view titles are never bought here. */
    boolean open(JsonObject m, String user) {
        if (m.has("is_ppv") && m.get("is_ppv").getAsBoolean()) return false;
        if (m.get("is_free").getAsBoolean()) return true;
        if (user == null) return false;
        for (JsonElement e : m.getAsJsonObject("modes").getAsJsonArray("subscription_services")) if (s.subscribed(e.getAsString())) return true;
        return false;
    }

    private JsonArray genreObjects(JsonObject m) {
        JsonArray all = new JsonArray();
        all.addAll(s.vod.getAsJsonArray("movie_genres"));
        all.addAll(s.vod.getAsJsonArray("show_genres"));
        JsonArray out = new JsonArray();
        m.getAsJsonArray("genres").forEach(g -> out.add(find(all, "slug", g.getAsString())));
        return out;
    }

    /** A movie or show as listings carry it. */
    JsonObject item(JsonObject m, String user) {
        JsonObject o = m.deepCopy();
        for (String k : List.of("sources", "stream", "seasons", "cast", "genres", "flags")) o.remove(k);
        o.addProperty("type", type(m));
        JsonObject modes = o.getAsJsonObject("modes");
        JsonObject web = new JsonObject();
        if (m.has("sources")) for (Map.Entry<String, JsonElement> e : m.getAsJsonObject("sources").entrySet()) {
            JsonArray list = new JsonArray();
            e.getValue().getAsJsonArray().forEach(x -> list.add(obj("id", x.getAsJsonObject().get("id"), "name", str(x.getAsJsonObject(), "name"),
                    "image", str(x.getAsJsonObject(), "image"))));
            web.add(e.getKey(), list);
        }
        modes.add("web_sources", web);
        boolean open = open(m, user);
        JsonObject flags = m.has("flags") ? m.getAsJsonObject("flags").deepCopy() : obj("packages", new JsonArray(), "content_labels", new JsonArray());
        flags.addProperty("status", open ? "available" : "upgrade_required");
        flags.addProperty("upgrade_required", !open);
        flags.addProperty("is_free", m.get("is_free").getAsBoolean());
        flags.addProperty("is_new", m.has("release_year") && m.get("release_year").getAsInt() >= 2026);
        o.add("flags", flags);
        o.add("genres", genreObjects(m));
        o.addProperty("network", str(m, "network_slug"));
        o.addProperty("web_free", m.get("is_free").getAsBoolean());
        o.addProperty("web_paid", !m.get("is_free").getAsBoolean());
        o.addProperty("is_trending", m.get("popularity").getAsDouble() >= 8);
        o.addProperty("url", s.url() + ("show".equals(str(m, "type")) ? "shows/" : "movies/") + str(m, "slug") + "/");
        return o;
    }

    private JsonObject episode(JsonObject show, JsonObject season, JsonObject ep, String user) {
        JsonObject o = ep.deepCopy();
        o.addProperty("id", show.get("id").getAsInt() * 1000 + season.get("season_number").getAsInt() * 100 + ep.get("episode_number").getAsInt());
        o.add("season_number", season.get("season_number"));
        o.add("number", ep.get("episode_number"));
        o.addProperty("overview", str(ep, "description"));
        o.addProperty("duration", ep.get("runtime").getAsInt() * 60);
        o.addProperty("show_slug", str(show, "slug"));
        o.addProperty("show_name", str(show, "name"));
        o.addProperty("image", str(show, "image"));
        o.add("modes", show.get("modes"));
        o.addProperty("upgrade_required", !open(show, user));
        return o;
    }

    private JsonObject season(JsonObject show, JsonObject season, String user) {
        JsonArray eps = new JsonArray();
        season.getAsJsonArray("episodes").forEach(e -> eps.add(episode(show, season, e.getAsJsonObject(), user)));
        return obj("id", show.get("id").getAsInt() * 100 + season.get("season_number").getAsInt(), "number", season.get("season_number"),
                "season_number", season.get("season_number"), "slug", str(show, "slug") + "-season-" + str(season, "season_number"),
                "name", str(season, "name"), "image", str(show, "image"), "episodes_count", eps.size(), "modes", show.get("modes"), "episodes", eps);
    }

    private JsonObject detail(JsonObject m, String user) {
        JsonObject o = item(m, user);
        JsonArray cast = new JsonArray();
        for (JsonObject role : objects(m.getAsJsonArray("cast"), x -> true)) {
            JsonObject actor = find(s.vod.getAsJsonArray("actors"), "slug", str(role, "actor"));
            cast.add(obj("actor", obj("slug", str(actor, "slug"), "name", str(actor, "name"), "image", str(actor, "image")),
                    "character_name", str(role, "character_name"), "weight", role.get("weight")));
        }
        o.add("cast", cast);
        if (m.has("seasons")) {
            JsonArray seasons = new JsonArray();
            m.getAsJsonArray("seasons").forEach(x -> seasons.add(season(m, x.getAsJsonObject(), user)));
            o.add("season", seasons);
        }
        if (m.has("stream")) o.add("media", obj("streams", open(m, user) ? vodStreams(str(m, "stream"), str(m, "name")) : new JsonArray()));
        return o;
    }

    private JsonArray vodStreams(String url, String name) {
        return toArray(List.of(obj("name", name, "type", "stream", "flash", false, "add_dai_params", false, "stream_format", "hls",
                "data", obj("media_url", url))));
    }

    /** A title the platform streams itself ("vod") is typed vod_movie or vod_show. */
    private static String type(JsonObject m) { return (m.has("vod") ? "vod_" : "") + str(m, "type"); }

    private List<JsonObject> titles(String kind) { return objects(s.vod.getAsJsonArray(kind), m -> true); }

    private JsonObject title(String kind, String slug) { return find(s.vod.getAsJsonArray(kind), "slug", slug); }

    /** A front page: a slider of the most popular titles, then one carousel per genre, two carousels a page. */
    private JsonObject frontPage(Http.Call c, String slug, String name, List<JsonObject> items, JsonArray genres) {
        List<JsonObject> carousels = new ArrayList<>();
        int id = 1;
        for (JsonObject g : objects(genres, x -> true)) {
            List<JsonObject> in = sortedBy(items.stream().filter(m -> hasGenre(m, str(g, "slug"))).collect(Collectors.toList()), "popularity", true);
            if (in.isEmpty()) continue;
            carousels.add(obj("id", id, "name", str(g, "name"), "slug", str(g, "slug"), "title", str(g, "name"), "kind", "content", "weight", id++,
                    "count", in.size(), "has_vod", true, "is_smart_carousel", false, "order_by", arr("-popularity"),
                    "params", obj("filters", obj("genres__slug", str(g, "slug"))),
                    "view_more_link", c.base + String.join("/", List.of(Http.segments(c.rawPath)).subList(0, 5)).replace("/v3/", "/v0/")
                            + (slug.equals("featured-tv-demand") ? "/shows/" : "/movies/") + "?genre=" + str(g, "slug"),
                    "items", toArray(in.stream().map(m -> item(m, c.user)).collect(Collectors.toList()))));
        }
        int page = Math.max(1, c.qi("page", 1)), from = (page - 1) * 2, to = Math.min(carousels.size(), from + 2);
        boolean more = to < carousels.size();
        JsonArray slider = new JsonArray();
        for (JsonObject m : sortedBy(items, "popularity", true).subList(0, Math.min(3, items.size()))) {
            slider.add(obj("id", m.get("id"), "name", str(m, "name"), "title", str(m, "name"), "description", str(m, "description"),
                    "slug", str(m, "slug"), "image", str(m, "bg_image"), "poster_image", str(m, "image"), "button_text", "Watch now",
                    // An event that airs on a channel links to the channel, as the sports slider's games do.
                    "url", m.has("channel") ? s.url() + "channels/" + str(m, "channel") + "/" : item(m, c.user).get("url"),
                    "type", m.has("channel") ? "channel" : type(m),
                    "metadata", obj("genres", toArray(genreObjects(m).asList().stream().map(g -> obj("name", str(g.getAsJsonObject(), "name"))).collect(Collectors.toList())),
                            "rating", obj("name", str(m, "rating_name"), "value", str(m, "rating")), "imdb_rating", m.get("imdb_rating"),
                            "season_count", m.has("seasons") ? m.getAsJsonArray("seasons").size() : null)));
        }
        // The pay-per-view page has one slider; the movie and show pages a list of them.
        JsonObject sliderObject = page == 1 ? obj("id", 1, "name", name, "items", slider) : null;
        String next = more ? c.base + c.rawPath + "?page=" + (page + 1) : null;
        return obj("name", name, "slug", slug, "weight", 1, "enable_filters", true, "carousels_count", carousels.size(),
                "carousels", toArray(from < to ? carousels.subList(from, to) : List.of()),
                "slider", "ppv".equals(slug) ? sliderObject : sliderObject == null ? new JsonArray() : toArray(List.of(sliderObject)),
                "next", next, "next_page", more ? String.valueOf(page + 1) : null, "next_url", next,
                "display_subscriptions_button", !"ppv".equals(slug), "subscriptions_button_text", "My services", "display_way_to_watch_button", false);
    }

    /** Listings of movies or shows, filtered and paged as their query says. */
    private Object listing(Http.Call c, String kind) {
        List<String> genres = new ArrayList<>(c.qs("genre"));
        genres.removeIf(String::isEmpty);
        String network = c.q("network"), mode = c.q("mode"), rating = c.q("rating");
        List<JsonObject> items = titles(kind).stream()
                .filter(m -> genres.isEmpty() || genres.stream().anyMatch(g -> hasGenre(m, g)))
                .filter(m -> network == null || network.equals(str(m, "network_slug")))
                // "premium" asks for the titles offered in any way but free.
                .filter(m -> mode == null || mode.isEmpty() || modes(m).contains(mode)
                        || mode.equals("premium") && modes(m).stream().anyMatch(x -> !x.equals("free")))
                .filter(m -> rating == null || rating.isEmpty() || rating.equals(str(m, "rating")))
                .collect(Collectors.toList());
        String ordering = c.q("ordering") == null ? "-popularity" : c.q("ordering");
        String key = ordering.replace("-", "");
        if (key.equals("name")) items.sort((a, b) -> str(a, "name").compareToIgnoreCase(str(b, "name")));
        else items = sortedBy(items, key, false);
        if (ordering.startsWith("-")) java.util.Collections.reverse(items);
        List<JsonObject> out = items.stream().map(m -> item(m, c.user)).collect(Collectors.toList());
        return page(c, out, Math.max(1, c.qi("page", 1)), Math.max(1, c.qi("page_size", 10)));
    }

    private void contentRoutes() {
        String g = "guide/api/{v}/*/*/";
        s.route("GET", g + "front_pages/{page}/", c -> switch (c.p("page")) {
            case "featured-movies-demand" -> frontPage(c, "featured-movies-demand", "Movies",
                    titles("movies").stream().filter(m -> !m.has("is_ppv") || !m.get("is_ppv").getAsBoolean()).collect(Collectors.toList()), s.vod.getAsJsonArray("movie_genres"));
            case "featured-tv-demand" -> frontPage(c, "featured-tv-demand", "TV Shows", titles("shows"), s.vod.getAsJsonArray("show_genres"));
            case "ppv" -> frontPage(c, "ppv", "Pay Per View",
                    titles("movies").stream().filter(m -> m.has("is_ppv") && m.get("is_ppv").getAsBoolean()).collect(Collectors.toList()), s.vod.getAsJsonArray("movie_genres"));
            case "featured-sports-demand" -> sportsPage(c);
            default -> Http.Reply.of(404, obj("detail", "No such front page."));
        });
        s.route("GET", g + "vod/movies/{slug}/streams", c -> {
            JsonObject m = title("movies", c.p("slug"));
            if (m == null) return Http.Reply.of(404, obj("detail", "No such movie."));
            return open(m, c.user) ? vodStreams(str(m, "stream"), str(m, "name")) : upgrade();
        });
        s.route("GET", g + "vod/assets/{episode}/streams", c -> {
            for (JsonObject show : titles("shows")) for (JsonObject season : objects(show.getAsJsonArray("seasons"), x -> true)) {
                JsonObject ep = find(season.getAsJsonArray("episodes"), "slug", c.p("episode"));
                if (ep == null) continue;
                if (!open(show, c.user)) return upgrade();
                String format = c.q("stream_format") == null ? "hls" : c.q("stream_format");
                return toArray(List.of(obj("name", str(ep, "name"), "type", "stream", "flash", false, "add_dai_params", false, "stream_format", format,
                        "data", obj("media_url", media("vod", c.p("episode"), format)))));
            }
            return Http.Reply.of(404, obj("detail", "No such episode."));
        });
        Http.Handler showDetail = c -> {
            JsonObject m = title("shows", c.p("slug"));
            return m == null ? Http.Reply.of(404, obj("detail", "No such show.")) : detail(m, c.user);
        };
        Http.Handler movieDetail = c -> {
            JsonObject m = title("movies", c.p("slug"));
            return m == null ? Http.Reply.of(404, obj("detail", "No such movie.")) : detail(m, c.user);
        };
        s.route("GET", g + "shows/{slug}/", showDetail);
        s.route("GET", g + "vod/shows/{slug}", showDetail);
        s.route("GET", g + "movies/{slug}/", movieDetail);
        s.route("GET", g + "vod/movies/{slug}/", movieDetail);
        s.route("GET", g + "shows/{slug}/seasonepisodes_by_modes/", c -> {
            JsonObject m = title("shows", c.p("slug"));
            if (m == null) return Http.Reply.of(404, obj("detail", "No such show."));
            JsonArray seasons = new JsonArray();
            m.getAsJsonArray("seasons").forEach(x -> seasons.add(season(m, x.getAsJsonObject(), c.user)));
            return obj("modes", item(m, c.user).get("modes"), "seasons", seasons);
        });
        s.route("GET", g + "shows/{slug}/seasons/{season}/episodes/{episode}/", c -> {
            JsonObject m = title("shows", c.p("slug"));
            JsonObject season = m == null ? null : find(m.getAsJsonArray("seasons"), "season_number", c.p("season"));
            JsonObject ep = season == null ? null : find(season.getAsJsonArray("episodes"), "episode_number", c.p("episode"));
            if (ep == null) return Http.Reply.of(404, obj("detail", "No such episode."));
            JsonObject o = episode(m, season, ep, c.user);
            if (open(m, c.user)) o.add("media", obj("streams", vodStreams(media("vod", str(ep, "slug"), "hls"), str(ep, "name"))));
            return o;
        });
        s.route("GET", g + "vod/shows/{slug}/episodes", c -> {
            JsonObject m = title("shows", c.p("slug"));
            if (m == null) return Http.Reply.of(404, obj("detail", "No such show."));
            for (JsonObject season : objects(m.getAsJsonArray("seasons"), x -> true)) {
                JsonObject sj = season(m, season, c.user);
                if (String.valueOf(c.q("season_id")).equals(str(sj, "id")) || String.valueOf(c.q("season_id")).equals(str(season, "season_number"))) {
                    // Newest first, as the player reads a season's list: it reverses it to find the
                    // next episode, and a new season starts at the list's last entry.
                    JsonArray episodes = sj.getAsJsonArray("episodes"), newestFirst = new JsonArray();
                    for (int i = episodes.size() - 1; i >= 0; i--) newestFirst.add(episodes.get(i));
                    return newestFirst;
                }
            }
            return Http.Reply.of(404, obj("detail", "No such season."));
        });
        s.route("GET", g + "show_genres/", c -> s.vod.get("show_genres"));
        s.route("GET", g + "movie_genres/", c -> s.vod.get("movie_genres"));
        s.route("GET", g + "show_ratings/", c -> obj("ratings", s.vod.get("ratings")));
        s.route("GET", g + "shows/", c -> listing(c, "shows"));
        s.route("GET", g + "movies/", c -> listing(c, "movies"));
        s.route("GET", g + "networks/", c -> {
            List<JsonObject> out = objects(s.vod.getAsJsonArray("networks"), x -> true).stream().map(this::network).collect(Collectors.toList());
            return page(c, out, Math.max(1, c.qi("page", 1)), 20);
        });
        s.route("GET", g + "networks/{slug}/", c -> {
            JsonObject n = find(s.vod.getAsJsonArray("networks"), "slug", c.p("slug"));
            return n == null ? Http.Reply.of(404, obj("detail", "No such network.")) : network(n);
        });
        s.route("GET", g + "movies/{slug}/links/", c -> {
            JsonObject m = title("movies", c.p("slug"));
            return m == null ? Http.Reply.of(404, obj("detail", "No such movie.")) : obj("sources", m.get("sources"));
        });
        s.route("GET", g + "movies/{slug}/related_movies/", c -> related(c, "movies", "related_movies"));
        s.route("GET", g + "shows/{slug}/related_shows/", c -> related(c, "shows", "related_shows"));
        s.route("GET", g + "actors/{actor}/", c -> {
            JsonObject a = find(s.vod.getAsJsonArray("actors"), "slug", c.p("actor"));
            if (a == null) return Http.Reply.of(404, obj("detail", "No such actor."));
            JsonObject o = a.deepCopy();
            o.addProperty("url", s.url() + "actors/" + str(a, "slug") + "/");
            for (String kind : List.of("movies", "shows")) {
                o.add(kind, toArray(titles(kind).stream().filter(m -> m.getAsJsonArray("cast").asList().stream()
                        .anyMatch(r -> c.p("actor").equals(str(r.getAsJsonObject(), "actor")))).map(m -> item(m, c.user)).collect(Collectors.toList())));
            }
            return o;
        });
    }

    private JsonObject network(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("url", s.url() + "networks/" + str(n, "slug") + "/");
        o.addProperty("country", "US");
        for (String kind : List.of("movies", "shows")) {
            o.addProperty(kind + "_count", titles(kind).stream().filter(m -> str(n, "slug").equals(str(m, "network_slug"))).count());
        }
        return o;
    }

    private Object related(Http.Call c, String kind, String key) {
        JsonObject m = title(kind, c.p("slug"));
        if (m == null) return Http.Reply.of(404, obj("detail", "Not found."));
        List<JsonObject> rel = titles(kind).stream().filter(x -> x != m && x.getAsJsonArray("genres").asList().stream().anyMatch(g -> hasGenre(m, g.getAsString())))
                .map(x -> item(x, c.user)).collect(Collectors.toList());
        return obj("id", m.get("id"), "slug", str(m, "slug"), key, toArray(rel));
    }

    // ---- search ------------------------------------------------------------------------------

    private static boolean hit(JsonObject o, String q, String... keys) {
        String needle = q.toLowerCase(Locale.ROOT).trim();
        if (needle.isEmpty()) return false;
        for (String k : keys) if (String.valueOf(str(o, k)).toLowerCase(Locale.ROOT).contains(needle)) return true;
        return false;
    }

    /** Search answers program times with a numeric offset (2026-01-01T20:00:00+0000), as the app reads them there. */
    private static JsonObject withOffsetTimes(JsonObject program) {
        JsonObject o = program.deepCopy();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC);
        for (String k : List.of("start_time", "end_time")) o.addProperty(k, f.format(at(program, k)));
        return o;
    }

    private List<JsonObject> search(String type, String q, String user) {
        return switch (type) {
            case "movies", "shows" -> sortedBy(titles(type).stream().filter(m -> hit(m, q, "name", "description")).collect(Collectors.toList()), "popularity", true)
                    .stream().map(m -> {
                        JsonObject o = item(m, user);
                        o.addProperty("media_type", str(m, "type"));
                        return o;
                    }).collect(Collectors.toList());
            case "actors" -> objects(s.vod.getAsJsonArray("actors"), a -> hit(a, q, "name"));
            case "channels" -> channels().stream()
                    .filter(ch -> hit(ch, q, "name", "description") || programs(str(ch, "slug")).stream().anyMatch(p -> hit(p, q, "title")))
                    .map(ch -> {
                        List<JsonObject> progs = programs(str(ch, "slug")).stream()
                                .filter(p -> at(p, "end_time").isAfter(Instant.now()) && (hit(ch, q, "name", "description") || hit(p, q, "title")))
                                .map(Catalogue::withOffsetTimes).collect(Collectors.toList());
                        JsonObject pkg = s.pkg(ch.getAsJsonArray("packages").get(0).getAsString());
                        return obj("slug", str(ch, "slug"), "name", str(ch, "name"), "media_type", "channel", "description", str(ch, "description"),
                                "image", str(ch, "logo"), "url", s.url() + "channels/" + str(ch, "slug") + "/", "lcn", str(ch, "lcn"),
                                "category", str(pkg, "slug"), "programs", toArray(progs),
                                "upgrade_required", !s.packageOpen(pkg, user));
                    }).collect(Collectors.toList());
            default -> List.of();
        };
    }

    private void searchRoutes() {
        String sr = "search/api/v5/*/";
        List<String> types = List.of("movies", "shows", "channels", "actors");
        s.route("GET", sr + "suggestion/", c -> {
            List<String> names = new ArrayList<>();
            if ("true".equals(c.q("trending"))) {
                List<JsonObject> all = new ArrayList<>(titles("movies"));
                all.addAll(titles("shows"));
                sortedBy(all, "popularity", true).stream().limit(5).forEach(m -> names.add(str(m, "name")));
            } else {
                String q = c.q("q") == null ? "" : c.q("q");
                for (String t : types) search(t, q, c.user).stream().filter(o -> hit(o, q, "name")).forEach(o -> names.add(str(o, "name")));
            }
            return toArray(names.stream().distinct().limit(10).map(n -> obj("keyword", n)).collect(Collectors.toList()));
        });
        s.route("GET", sr + "search_metadata/", c -> {
            JsonArray out = new JsonArray();
            for (String t : types) {
                int n = search(t, String.valueOf(c.q("q")), c.user).size();
                if (n > 0) out.add(obj("type", t, "name", cap(t), "count", n));
            }
            return out;
        });
        s.route("GET", sr + "related_results/", c -> {
            StringBuilder sse = new StringBuilder();
            String q = String.valueOf(c.q("q"));
            for (String t : types) {
                List<JsonObject> found = search(t, q, c.user);
                if (found.isEmpty()) continue;
                String line = cap(t) + ": " + found.stream().map(o -> str(o, "name")).collect(Collectors.joining(", ")) + ". ";
                sse.append("data: ").append(s.gson.toJson(obj("content", line))).append("\n\n");
            }
            return Http.Reply.text(200, sse.toString(), "text/event-stream");
        });
        s.route("GET", sr + "search_by_type/{type}/", c -> {
            if (!types.contains(c.p("type"))) return Http.Reply.of(404, obj("detail", "Unknown type."));
            return page(c, search(c.p("type"), String.valueOf(c.q("q")), c.user),
                    Math.max(1, c.qi("page", 1)), Math.max(1, c.qi("page_size", 10)));
        });
    }

    // ---- sports ------------------------------------------------------------------------------

    private final Instant started = Instant.now().truncatedTo(ChronoUnit.MINUTES);

    JsonObject game(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.add("league", find(s.sports.getAsJsonArray("leagues"), "slug", str(g, "league")));
        o.addProperty("date_time", started.plus(Long.parseLong(str(g, "date_time")), ChronoUnit.MINUTES).toString());
        return o;
    }

    private JsonObject sportsPage(Http.Call c) {
        List<JsonObject> games = objects(s.sports.getAsJsonArray("games"), x -> true);
        List<JsonObject> carousels = new ArrayList<>();
        List<JsonObject> liveNow = games.stream().filter(g -> "in_progress".equals(str(g, "status"))).collect(Collectors.toList());
        if (!liveNow.isEmpty()) carousels.add(sportsCarousel(1, "Live now", "live-now", liveNow, obj("status", arr("in_progress"))));
        int id = 2;
        for (JsonObject l : objects(s.sports.getAsJsonArray("leagues"), x -> true)) {
            List<JsonObject> in = games.stream().filter(g -> str(l, "slug").equals(str(g, "league"))).collect(Collectors.toList());
            if (!in.isEmpty()) carousels.add(sportsCarousel(id++, str(l, "name"), str(l, "slug"), in, obj("league", arr(str(l, "slug")))));
        }
        int page = Math.max(1, c.qi("page", 1)), from = (page - 1) * 2, to = Math.min(carousels.size(), from + 2);
        JsonArray slider = new JsonArray();
        for (JsonObject g : games.stream().filter(g -> !"final".equals(str(g, "status"))).collect(Collectors.toList())) {
            slider.add(obj("id", g.get("game_id"), "title", str(g, "title"), "name", str(g, "title"), "description", str(g, "description"),
                    "slug", String.valueOf(g.get("game_id")), "button_text", "Watch", "url", s.url() + "channels/" + str(g, "channel") + "/",
                    "type", "sport", "poster_image", str(g, "image"), "metadata", game(g)));
        }
        return obj("name", "Sports", "slug", "featured-sports-demand", "weight", 1, "enable_filters", true, "page_type", "sports",
                "slider", page == 1 ? obj("id", 1, "name", "Sports", "items", slider) : null, "carousels_count", carousels.size(),
                "carousels", toArray(from < to ? carousels.subList(from, to) : List.of()),
                "next_url", to < carousels.size() ? c.base + c.rawPath + "?page=" + (page + 1) : null,
                "display_subscriptions_button", false, "display_way_to_watch_button", false);
    }

    private JsonObject sportsCarousel(int id, String name, String slug, List<JsonObject> games, JsonObject filters) {
        return obj("id", id, "name", name, "slug", slug, "title", name, "kind", "sports", "weight", id, "count", games.size(),
                "has_vod", false, "is_smart_carousel", true, "order_by", arr("date_time"), "params", obj("filters", filters),
                "items", toArray(games.stream().map(this::game).collect(Collectors.toList())));
    }

    private void sportsRoutes() {
        s.route("GET", "sports/api/v0/*/*/scores/{league}/{game}", c -> {
            for (JsonObject g : objects(s.sports.getAsJsonArray("games"), x -> true)) {
                if (c.p("league").equals(str(g, "league")) && c.p("game").equals(str(g, "game_id"))) return game(g);
            }
            return Http.Reply.of(404, obj("detail", "No such game."));
        });
    }

    static String cap(String s) {
        return s == null || s.isEmpty() ? "" : Character.toUpperCase(s.charAt(0)) + s.substring(1).replace('_', ' ');
    }
}
