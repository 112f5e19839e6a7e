/*
 * Declares a concrete subclass of ChronologyBase that adds no members.
 */
package unnamed;

public class LegacyChronologyHolder extends ChronologyBase
{
}
