package standin.tuner;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the AirTV tuner box and the native client libraries (ccm, sgsdk, slingnp) that speak
 * to it; neither can be had here. A device is not rebuilt: this box listens on 127.0.0.1, answers
 * the channel-list HTTP calls the library makes (POST /slingbox, GET .../avinputs/0/channels,
 * DELETE /slingbox/S1), keeps the DVR timers it is given, and streams a small local
 * transport-stream file for the channel or recording that is tuned. The Robolectric shadows beside
 * it answer the library's native methods from this box.
 */
public final class StandInBox {

    /** The setting that points the library's connectivity ping at this machine. */
    public static final String CONNECTIVITY_HOST_PROPERTY = "slingplayer.connectivity.host";

    public static final String FINDER_ID = "0A1B2C3D4E5F60718293A4B5C6D7E8F9";
    public static final String NAME = "AirTV Stand-in";
    public static final String PASSWORD = "admin";
    public static final int PRODUCT_ID = 4;
    private static final int CHUNK = 188 * 64;

    private static volatile StandInBox current;

    /** One programme the box records: key is the id the client gave, start in epoch seconds. */
    public static final class Timer {
        public final String key;
        public final String channel;
        public final long startEpochSec;
        public final int minutes;

        Timer(String key, String channel, long startEpochSec, int minutes) {
            this.key = key;
            this.channel = channel;
            this.startEpochSec = startEpochSec;
            this.minutes = minutes;
        }

        public boolean hasStarted(long nowSec) {
            return startEpochSec <= nowSec;
        }

        public boolean isRecording(long nowSec) {
            return hasStarted(nowSec) && nowSec < startEpochSec + minutes * 60L;
        }
    }

    private final List<String[]> channels;
    private final Map<String, Timer> timers = new LinkedHashMap<>();
    private final byte[] transportStream;
    private final HttpServer server;
    private final ExecutorService network = Executors.newSingleThreadExecutor();
    private String tunedId;
    private boolean paused;
    private int streamOffset;
    private int requestCounter = 1000;

    private StandInBox(List<String[]> channels, byte[] transportStream) throws IOException {
        this.channels = channels;
        this.transportStream = transportStream;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/slingbox", this::handle);
        server.start();
    }

    /**
     * Powers the box on with its channel line-up ({number, name, frequency, signal} each) and
     * points the library's connectivity check at this machine.
     */
    public static synchronized StandInBox start(List<String[]> channels) throws IOException {
        if (current != null) {
            current.stop();
        }
        System.setProperty(CONNECTIVITY_HOST_PROPERTY, "127.0.0.1");
        current = new StandInBox(new ArrayList<>(channels), readStream());
        return current;
    }

    /** The box that is on, or null when none is: discovery then finds nothing. */
    public static StandInBox current() {
        return current;
    }

    public synchronized void stop() {
        server.stop(0);
        network.shutdownNow();
        if (current == this) {
            current = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String ip() {
        return "127.0.0.1";
    }

    /** Runs a reply on the box's own thread, as the native library calls back from its threads. */
    public void later(Runnable reply) {
        network.execute(() -> {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            try {
                reply.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    public synchronized int nextRequestId() {
        return ++requestCounter;
    }

    public synchronized List<String[]> channels() {
        return new ArrayList<>(channels);
    }

    // DVR

    /** The box's own clock, in epoch seconds. */
    public long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public synchronized void schedule(Timer timer) {
        timers.put(timer.key, timer);
    }

    public Timer newTimer(String key, String channel, long startEpochSec, int minutes) {
        return new Timer(key, channel, startEpochSec, minutes);
    }

    public synchronized boolean delete(String key) {
        return timers.remove(key) != null;
    }

    /** Timers whose programme has started: the box's recordings. */
    public synchronized List<Timer> recordings(long nowSec) {
        List<Timer> out = new ArrayList<>();
        for (Timer t : timers.values()) {
            if (t.hasStarted(nowSec)) {
                out.add(t);
            }
        }
        return out;
    }

    /** Timers whose programme is still to come: the box's schedule. */
    public synchronized List<Timer> schedules(long nowSec) {
        List<Timer> out = new ArrayList<>();
        for (Timer t : timers.values()) {
            if (!t.hasStarted(nowSec)) {
                out.add(t);
            }
        }
        return out;
    }

    // Streaming

    /** Tunes to a channel number or a recording key; false when the box has neither. */
    public synchronized boolean tune(String id) {
        boolean known = timers.containsKey(id);
        for (String[] c : channels) {
            known |= c[0].equals(id) || c[1].equals(id);
        }
        if (!known) {
            return false;
        }
        tunedId = id;
        paused = false;
        streamOffset = 0;
        return true;
    }

    public synchronized String tunedId() {
        return tunedId;
    }

    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public synchronized void stopVideo() {
        tunedId = null;
        paused = false;
    }

    /** The next piece of the tuned stream, or null while nothing is playing. */
    public synchronized byte[] nextChunk() {
        if (tunedId == null || paused || transportStream.length == 0) {
            return null;
        }
        int n = Math.min(CHUNK, transportStream.length - streamOffset);
        byte[] chunk = Arrays.copyOfRange(transportStream, streamOffset, streamOffset + n);
        streamOffset = (streamOffset + n) % transportStream.length;
        return chunk;
    }

    private static byte[] readStream() throws IOException {
        try (InputStream in = StandInBox.class.getResourceAsStream("/tuner/standin.ts")) {
            if (in == null) {
                throw new IOException("tuner/standin.ts is missing");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    // The box's HTTP interface

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        int status = 200;
        String type = "text/xml";
        String body = "";
        if ("POST".equals(method) && path.equals("/slingbox")) {
            body = "<session xmlns=\"http://www.slingbox.com\" xmlns:xlink=\"http://www.w3.org/1999/xlink\""
                    + " xlink:href=\"/S1\"><avinputs xlink:href=\"/S1/avinputs\"/></session>";
        } else if ("GET".equals(method) && path.equals("/slingbox/S1/avinputs/0/channels")) {
            type = "application/json";
            StringBuilder json = new StringBuilder("{\"channellist\":[");
            List<String[]> list = channels();
            for (int i = 0; i < list.size(); i++) {
                String[] c = list.get(i);
                json.append(i == 0 ? "" : ",").append("{\"number\":\"").append(c[0]).append("\",\"name\":\"")
                        .append(c[1]).append("\",\"frequency\":\"").append(c[2]).append("\",\"signalstrength\":\"")
                        .append(c[3]).append("\"}");
            }
            body = json.append("]}").toString();
        } else if ("GET".equals(method) && path.equals("/slingbox/S1/avinputs")) {
            type = "application/json";
            body = "{\"avinputs\":[{\"id\":0}]}";
        } else if ("DELETE".equals(method) && path.equals("/slingbox/S1")) {
            body = "";
        } else {
            status = 404;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
