package unnamed;

/** The layout of a decoded video frame in an input buffer. */
public final class FrameSize {
    public int width;
    public int height;
    public int stride;
    public int sliceHeight;
}
