/*
 * Reports a parse failure as an IOException that records whether the content was malformed, along
 * with an integer data type code. Static factories fix these two values for each kind of failure,
 * and getMessage appends both to the text.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;

import java.io.IOException;

@UnstableApi
public class MediaParseException extends IOException {

    public final boolean contentIsMalformed;


    /**
     * The factories pass 0, 1 or 4.
     */
    public final int dataType;


    /**
     * Same malformed flag as createMalformedContainer, but data type 1 instead of 0.
     */
    public static MediaParseException createMalformedData(
            @Nullable String message, @Nullable Throwable cause) {
        return new MediaParseException(
                message, cause, /* contentIsMalformed= */ true, /* dataType= */ 1);
    }

    public static MediaParseException createMalformedContainer(
            @Nullable String message, @Nullable Throwable cause) {
        return new MediaParseException(
                message, cause, /* contentIsMalformed= */ true, /* dataType= */ 0);
    }

    public static MediaParseException createIoFailure(
            @Nullable String message, @Nullable Throwable cause) {
        return new MediaParseException(
                message, cause, /* contentIsMalformed= */ true, /* dataType= */ 4);
    }

    /**
     * Same data type as createIoFailure, but with contentIsMalformed false.
     */
    public static MediaParseException createUnrecoverableIo(
            @Nullable String message, @Nullable Throwable cause) {
        return new MediaParseException(
                message, cause, /* contentIsMalformed= */ false, /* dataType= */ 4);
    }

    /**
     * Has no cause and, unlike createMalformedData, sets contentIsMalformed false.
     */
    public static MediaParseException createMalformedMessage(@Nullable String message) {
        return new MediaParseException(
                message, /* cause= */ null, /* contentIsMalformed= */ false, /* dataType= */ 1);
    }


    public MediaParseException(
            @Nullable String message,
            @Nullable Throwable cause,
            boolean contentIsMalformed,
            int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    @Nullable
    @Override
    public String getMessage() {
        // A null message prints as null, so the result is never null, e.g.
        // null{contentIsMalformed=true, dataType=1}.
        return super.getMessage()
                + "{contentIsMalformed="
                + contentIsMalformed
                + ", dataType="
                + dataType
                + "}";
    }
}
