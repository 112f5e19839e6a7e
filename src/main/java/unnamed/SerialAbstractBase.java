/*
 * Adds only a fixed serialVersionUID to AbstractReadablePartial for its subclasses.
 */
package unnamed;

public abstract class SerialAbstractBase extends AbstractReadablePartial {
    private static final long serialVersionUID = 276453175381783L;
}
