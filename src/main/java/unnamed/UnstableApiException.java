/*
 * Checked exception with no members of its own, marked with media3's UnstableApi annotation.
 */
package unnamed;

import androidx.media3.common.util.UnstableApi;

@UnstableApi
public final class UnstableApiException extends Exception
{
}
