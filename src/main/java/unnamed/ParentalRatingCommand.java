package unnamed;

/** A command queued to the parental rating reader's thread. */
public final class ParentalRatingCommand {
    public final int type;

    public ParentalRatingCommand(int type) {
        this.type = type;
    }
}
