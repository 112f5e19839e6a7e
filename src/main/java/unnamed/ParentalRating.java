package unnamed;

/** A parental-rating sample read from the stream by SDAVSource: presentation time and rating data. */
public class ParentalRating {
    public long pts;
    public String data;
}
