/*
 * Stand-in for the devices on the local network (part of PlatformServer): the network
 * tuner/DVR (discover, discover.json, lineup, channel scan, guide, recording rules, recorded files)
 * and the Tolka box (tolka/api/...), answering on 127.0.0.1 from the same channels and guide as
 * the web API, plus an SSDP responder on a loopback UDP port that points searches at them.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static stubs.backend.PlatformServer.find;
import static stubs.backend.PlatformServer.obj;
import static stubs.backend.PlatformServer.str;
import static stubs.backend.PlatformServer.toArray;

final class LocalDevices {
    static final String TOLKA_TARGET = "urn:com.tolka.stb:service:player:1";
    static final String TUNER_TARGET = "urn:schemas-upnp-org:device:MediaServer:1";
    /**
     * A channel scan here always takes exactly SCAN_SECONDS from lineup.post?scan=start, however
     * many channels there are, and lineup_status.json grows Progress and Found in a straight line
     * with the seconds, unlike a real scan, whose length depends on the tuning. For example, with
     * 12 channels in the package, 4 s in gives Progress 4*100/10 = 40 and Found 12*4/10 = 4.
     */
    private static final long SCAN_SECONDS = 10;

    private final PlatformServer s;
    private final JsonObject device;
    private final List<JsonObject> rules = new ArrayList<>();
    private final List<JsonObject> recorded = new ArrayList<>();
    private int nextRuleId = 1;
    private Instant scanStarted;
    private boolean scanned;
    private final DatagramSocket ssdp;

    /**
     * The app's SSDP client binds the port it searches on for itself, so the responder listens on
     * a second loopback address (127.0.0.2 where the system routes it) at that port.
     */
    private static InetAddress ssdpHost() throws IOException {
        InetAddress second = InetAddress.getByName("127.0.0.2");
        try (DatagramSocket probe = new DatagramSocket(new InetSocketAddress(second, 0))) {
            return second;
        } catch (IOException e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    LocalDevices(PlatformServer server, int ssdpPort) throws IOException {
        s = server;
        device = s.tuner.getAsJsonObject("device");
        ssdp = new DatagramSocket(null);
        ssdp.setReuseAddress(true);
        ssdp.bind(new InetSocketAddress(ssdpHost(), ssdpPort));
        Thread t = new Thread(this::answerSearches, "ssdp-stand-in");
        t.setDaemon(true);
        t.start();
    }

    int ssdpPort() { return ssdp.getLocalPort(); }

    String ssdpAddress() { return ssdp.getLocalAddress().getHostAddress(); }

    void close() { ssdp.close(); }

    private void answerSearches() {
        byte[] buf = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                ssdp.receive(in);
                String msg = new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8);
                if (!msg.startsWith("M-SEARCH")) continue;
                String st = header(msg, "ST");
                List<String> targets = "ssdp:all".equals(st) ? List.of(TOLKA_TARGET, TUNER_TARGET) : List.of(String.valueOf(st));
                for (String target : targets) {
                    String location = TOLKA_TARGET.equals(target) ? s.url() : TUNER_TARGET.equals(target) ? s.url() + "discover.json" : null;
                    if (location == null) continue;
                    // The reply carries no SERVER header, which the UPnP device architecture
                    // requires in search responses.
                    byte[] out = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nST: " + target + "\r\nUSN: uuid:"
                            + str(device, "DeviceID") + "::" + target + "\r\nLOCATION: " + location + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                    ssdp.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
                }
            } catch (IOException e) {
                if (ssdp.isClosed()) return;
            }
        }
    }

    private static String header(String msg, String name) {
        for (String line : msg.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) return line.substring(colon + 1).trim();
        }
        return null;
    }

    private List<JsonObject> lineup(String pkg) {
        return s.catalogue.channels().stream().filter(ch -> ch.getAsJsonArray("packages").contains(s.gson.toJsonTree(pkg))).collect(Collectors.toList());
    }

    /** A fresh box has an empty line-up until a channel scan has run to its end once. */
    private List<JsonObject> tunerChannels() {
        scanned |= scanStarted != null && Instant.now().getEpochSecond() - scanStarted.getEpochSecond() >= SCAN_SECONDS;
        return scanned ? lineup(str(device, "package")) : List.of();
    }

    static String seriesId(JsonObject program) {
        return "SR-" + str(program, "title").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }

    private static long epoch(JsonObject program, String key) { return Catalogue.at(program, key).getEpochSecond(); }

    /** The app sends the box's DeviceID under the DeviceAuth key (DeviceInfo.id); either names the box. */
    private boolean deviceAuthOk(Http.Call c) { return List.of(str(device, "DeviceAuth"), str(device, "DeviceID")).contains(c.q("DeviceAuth")); }

    private static Object forbidden() { return Http.Reply.of(403, obj("detail", "DeviceAuth is missing or wrong.")); }

    void routes() {
        // The app takes each box's LocalIP as the base URL of its own API.
        s.openRoute("GET", "discover", c -> toArray(List.of(obj("DeviceID", str(device, "DeviceID"), "DeviceAuth", str(device, "DeviceAuth"),
                "LocalIP", base(), "BaseURL", base(), "DiscoverURL", s.url() + "discover.json",
                "LineupURL", s.url() + "lineup.json", "StorageURL", s.url() + "recorded_files.json"))));
        s.openRoute("GET", "discover.json", c -> {
            JsonObject o = device.deepCopy();
            o.remove("package");
            o.addProperty("BaseURL", base());
            o.addProperty("LineupURL", s.url() + "lineup.json");
            o.addProperty("StorageURL", s.url() + "recorded_files.json");
            return o;
        });
        // Every channel is listed with H264 video and AC3 audio, fixed values rather than each
        // channel's own codecs.
        s.openRoute("GET", "lineup.json", c -> toArray(tunerChannels().stream().map(ch -> obj("GuideNumber", str(ch, "lcn"), "GuideName", str(ch, "name"),
                "URL", s.url() + "auto/v" + str(ch, "lcn"), "VideoCodec", "H264", "AudioCodec", "AC3")).collect(Collectors.toList())));
        s.openRoute("POST", "lineup.post", c -> {
            switch (String.valueOf(c.q("scan"))) {
                case "start" -> scanStarted = Instant.now();
                case "abort" -> scanStarted = null;
                default -> { return Http.Reply.of(400, obj("detail", "scan must be start or abort.")); }
            }
            return null;
        });
        s.openRoute("GET", "lineup_status.json", c -> {
            long elapsed = scanStarted == null ? SCAN_SECONDS : Instant.now().getEpochSecond() - scanStarted.getEpochSecond();
            if (elapsed >= SCAN_SECONDS) return obj("ScanInProgress", 0, "ScanPossible", 1, "Source", "Antenna");
            return obj("ScanInProgress", 1, "Progress", (int) (elapsed * 100 / SCAN_SECONDS), "Found", lineup(str(device, "package")).size() * elapsed / SCAN_SECONDS);
        });
        // A stream request answers 200 with an empty video/mp2t body, so no transport stream data
        // is sent, unlike a tuner that streams the channel for as long as the connection stays
        // open.
        s.openRoute("GET", "auto/{channel}", c -> Http.Reply.text(200, "", "video/mp2t"));
        s.openRoute("GET", "live/{service}", c -> Http.Reply.text(200, "", "video/mp2t"));
        s.openRoute("GET", "api/guide", c -> {
            if (!deviceAuthOk(c)) return forbidden();
            Instant now = Instant.now();
            JsonArray out = new JsonArray();
            for (JsonObject ch : tunerChannels()) {
                JsonArray guide = new JsonArray();
                for (JsonObject p : s.catalogue.programs(str(ch, "slug"))) {
                    if (!Catalogue.at(p, "end_time").isAfter(now)) continue;
                    boolean ruled = rules.stream().anyMatch(r -> seriesId(p).equals(str(r, "SeriesID")));
                    guide.add(obj("StartTime", epoch(p, "start_time"), "EndTime", epoch(p, "end_time"), "Title", str(p, "title"),
                            "Synopsis", str(p, "description"), "SeriesID", seriesId(p), "RecordingRule", ruled ? 1 : null));
                }
                out.add(obj("GuideNumber", str(ch, "lcn"), "GuideName", str(ch, "name"), "ImageURL", str(ch, "logo"), "Guide", guide));
            }
            return out;
        });
        s.openRoute("GET", "api/recording_rules", c -> deviceAuthOk(c) ? toArray(rules) : forbidden());
        s.openRoute("POST", "api/recording_rules", c -> {
            if (!deviceAuthOk(c)) return forbidden();
            String cmd = String.valueOf(c.q("Cmd")).toLowerCase(Locale.ROOT);
            if (cmd.equals("delete")) {
                if (!rules.removeIf(r -> str(r, "RecordingRuleID").equals(c.q("RecordingRuleID")))) return Http.Reply.of(404, obj("detail", "No such rule."));
                return toArray(rules);
            }
            if (!cmd.equals("add")) return Http.Reply.of(400, obj("detail", "Cmd must be add or delete."));
            JsonObject program = findProgram(c.q("SeriesID"), c.q("ChannelOnly"), c.qi("DateTimeOnly", 0));
            if (program == null) return Http.Reply.of(404, obj("detail", "Nothing in the guide for this series."));
            for (JsonObject r : rules) if (seriesId(program).equals(str(r, "SeriesID")) && String.valueOf(c.q("DateTimeOnly")).equals(str(r, "DateTimeOnly"))) return toArray(rules);
            JsonObject rule = obj("RecordingRuleID", String.valueOf(nextRuleId++), "SeriesID", seriesId(program), "Title", str(program, "title"),
                    "Synopsis", str(program, "description"), "Category", "series", "ImageURL", str(program, "thumbnail"),
                    "StartTime", String.valueOf(epoch(program, "start_time")), "ChannelOnly", c.q("ChannelOnly"));
            if (c.qi("DateTimeOnly", 0) > 0) rule.addProperty("DateTimeOnly", c.qi("DateTimeOnly", 0));
            rules.add(rule);
            return toArray(rules);
        });
        s.openRoute("POST", "recording_events.post", c -> {
            // Recordings here are only entries made when sync runs, at each call of this route or
            // recorded_files.json, and no file is written, unlike a DVR that records each program
            // in the background as it airs.
            sync();
            return null;
        });
        s.openRoute("GET", "recorded_files.json", c -> {
            sync();
            String series = c.q("SeriesID");
            if (series != null) return toArray(recorded.stream().filter(r -> series.equals(str(r, "SeriesID"))).collect(Collectors.toList()));
            JsonArray out = new JsonArray();
            recorded.stream().map(r -> str(r, "SeriesID")).distinct().forEach(id -> {
                JsonObject r = find(toArray(recorded), "SeriesID", id);
                out.add(obj("SeriesID", id, "Title", str(r, "Title"), "Category", str(r, "Category"), "ImageURL", str(r, "ImageURL"),
                        "StartTime", str(r, "StartTime"), "EpisodesURL", s.url() + "recorded_files.json?SeriesID=" + id));
            });
            return out;
        });
        s.openRoute("POST", "recorded/cmd", c -> {
            if (!"delete".equals(c.q("cmd"))) return Http.Reply.of(400, obj("detail", "cmd must be delete."));
            return recorded.removeIf(r -> str(r, "ProgramID").equals(c.q("id"))) ? null : Http.Reply.of(404, obj("detail", "No such recording."));
        });

        JsonObject tolka = s.tuner.getAsJsonObject("tolka");
        s.openRoute("GET", "tolka/api/tv-anywhere/v2/service", c -> toArray(lineup(str(tolka, "package")).stream().map(ch -> {
            int lcn = Integer.parseInt(str(ch, "lcn"));
            return obj("name", str(ch, "name"), "freq", ch.get("freq"), "majorNum", lcn / 100, "minorNum", lcn % 100, "svcId", lcn,
                    "url", "live/" + lcn, "tunerType", "ATSC");
        }).collect(Collectors.toList())));
        s.openRoute("GET", "tolka/api/v1/tv-anywhere/epg-now", c -> {
            Instant now = Instant.now();
            JsonArray out = new JsonArray();
            for (JsonObject ch : lineup(str(tolka, "package"))) {
                for (JsonObject p : s.catalogue.programs(str(ch, "slug"))) {
                    if (Catalogue.at(p, "start_time").isAfter(now) || !Catalogue.at(p, "end_time").isAfter(now)) continue;
                    // The app adds durationInSec * 1000 to startTimeInSec, so the start goes out in milliseconds.
                    out.add(obj("programName", str(p, "description"), "programDescription", str(p, "description"), "programIcon", str(ch, "logo"),
                            "rating", str(ch, "rating"), "durationInSec", p.get("duration"), "startTimeInSec", Catalogue.at(p, "start_time").toEpochMilli(),
                            "serviceId", Integer.parseInt(str(ch, "lcn")), "frequency", ch.get("freq"), "channelShowName", str(p, "title"),
                            "infoVersion", 1, "scheduleId", str(p, "id")));
                }
            }
            return obj("resultCode", "0", "resultMsg", out);
        });
    }

    private String base() { return s.url().substring(0, s.url().length() - 1); }

    private JsonObject findProgram(String series, String channel, long startEpoch) {
        for (JsonObject ch : tunerChannels()) {
            if (channel != null && !channel.isEmpty() && !channel.equals(str(ch, "lcn"))) continue;
            for (JsonObject p : s.catalogue.programs(str(ch, "slug"))) {
                if (seriesId(p).equals(series) && (startEpoch <= 0 || epoch(p, "start_time") == startEpoch)) return p;
            }
        }
        return null;
    }

    /** Records every program a rule asks for that has started by now. */
    private void sync() {
        Instant now = Instant.now();
        for (JsonObject rule : rules) {
            for (JsonObject ch : tunerChannels()) {
                if (rule.has("ChannelOnly") && !str(rule, "ChannelOnly").isEmpty() && !str(rule, "ChannelOnly").equals(str(ch, "lcn"))) continue;
                for (JsonObject p : s.catalogue.programs(str(ch, "slug"))) {
                    if (!seriesId(p).equals(str(rule, "SeriesID")) || Catalogue.at(p, "start_time").isAfter(now)) continue;
                    if (rule.has("DateTimeOnly") && rule.get("DateTimeOnly").getAsLong() != epoch(p, "start_time")) continue;
                    if (find(toArray(recorded), "ProgramID", str(p, "id")) != null) continue;
                    // For a program still on the air, RecordEndTime is the time of this sync, and
                    // later syncs never raise it because the ProgramID check above skips it. For
                    // example, a 20:00 to 21:00 showing first synced at 20:15 keeps 20:15.
                    long end = Math.min(epoch(p, "end_time"), now.getEpochSecond());
                    recorded.add(obj("ProgramID", str(p, "id"), "SeriesID", seriesId(p), "Category", "series", "Title", str(p, "title"),
                            "EpisodeTitle", str(p, "title"), "EpisodeNumber", "", "Synopsis", str(p, "description"), "ImageURL", str(ch, "logo"),
                            "ChannelName", str(ch, "name"), "ChannelAffiliate", str(ch, "call_sign"), "ChannelImageURL", str(ch, "logo"),
                            "StartTime", epoch(p, "start_time"), "EndTime", epoch(p, "end_time"), "RecordStartTime", epoch(p, "start_time"),
                            "RecordEndTime", end, "PlayURL", s.url() + "recorded/play?id=" + str(p, "id"),
                            "CmdURL", s.url() + "recorded/cmd?id=" + str(p, "id")));
                }
            }
        }
    }
}
