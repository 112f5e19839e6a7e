/*
 * Exposes five ComponentShapes values under text-style names; each is read once, when the object
 * is first initialized.
 */
package unnamed

object AppTextStyles {
    val bodyStyle = ComponentShapes.small

    val headerStyle = ComponentShapes.extraSmall

    val labelStyle = ComponentShapes.mediumSmall

    val captionStyle = ComponentShapes.medium

    val buttonStyle = ComponentShapes.extraLarge
}
