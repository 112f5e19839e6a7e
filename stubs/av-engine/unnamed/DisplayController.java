package unnamed;

import android.view.Surface;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * keeps the surface and shader sources it is given and draws nothing.
 */
public final class DisplayController {
    public Surface surface;
    public String vertexShaderSource;
    public String fragmentShaderSource;
    public int program;
    public int width;
    public int height;

    public boolean initialize() {
        return surface != null;
    }

    public void bindSurface(Surface surface) {
        this.surface = surface;
    }

    public void render() {}

    public void release() {
        surface = null;
    }
}
