/*
 * Unchecked exception that wraps a throwable from code outside Glide under a fixed message.
 */
package unnamed;

public final class NonGlideRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -7530898992688511851L;

    public NonGlideRuntimeException(Throwable cause) {
      super("Unexpected exception thrown by non-Glide code", cause);
    }
  }
