package player;

/**
 * Stand-in for a part of the vendored native A/V engine that can't be had here: what its parental
 * rating reader reports to the playback controller.
 */
public interface ParentalRatingEvents {
    void parental_rating_data(String message);

    void parental_rating_failed();

    void parental_rating_paused();
}
