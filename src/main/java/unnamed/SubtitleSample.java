package unnamed;

/** A subtitle sample read from the stream by SDAVSource: presentation time and text. */
public class SubtitleSample {
    public long pts;
    public String data;
}
