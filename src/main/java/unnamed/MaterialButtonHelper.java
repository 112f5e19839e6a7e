/*
 * Builds and keeps up the background drawable of a MaterialButton from style attributes and later
 * setter calls. loadFromAttributes reads insets, corner radius, stroke, tints, ripple color and
 * flags. If the XML sets a background, it hands tinting to the button; otherwise it builds an
 * internal layered background. Because isLollipopOrHigher is true, createBackground puts a stroke
 * layer and a fill layer in a LayerDrawable, insets it, and makes it the content of a
 * RippleDrawable masked by an outline shape. backgroundLayers keeps that drawable so the getters
 * can reach each shape layer by index. Most setters store the value and then change the existing
 * layers in place.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {
  /**
   * Lets setCornerRadius apply a first value even when it equals the default cornerRadius of 0.
   */
  public boolean cornerRadiusSet;
  public boolean checkable;

  public final MaterialButton button;

  @NonNull
  public ShapeAppearanceModel shapeAppearance;

  @Nullable
  public PorterDuff.Mode backgroundTintMode;
  @Nullable
  public ColorStateList backgroundTint;
  @Nullable
  public ColorStateList strokeColor;
  @Nullable
  public ColorStateList rippleColor;
  public int strokeWidth;
  public int insetTop;
  public int insetBottom;
  /**
   * Sets the stroke layer's color: colorSurface when checked, 0 (fully transparent) otherwise.
   */
  public boolean checked = false;
  public int cornerRadius;
  public int insetLeft;
  public int insetRight;
  /**
   * Only setSupportBackgroundTint sets this, and nothing here clears it; while it is true,
   * updateInsets changes padding only.
   */
  public boolean usesCustomBackground = false;
  public int elevation;
  public boolean toggleCheckedStateOnClick = true;

  /**
   * Holds the RippleDrawable (content plus mask) or the three-layer legacy LayerDrawable;
   * getShapeDrawable and getShapeableLayer rely on that layer order.
   */
  public LayerDrawable backgroundLayers;
  @Nullable
  public Drawable outlineDrawable;

  /**
   * Both flags are constants, so every isLollipopOrHigher check takes the RippleDrawable path.
   */
  @ChecksSdkIntAtLeast(api = 21)
  public static final boolean isLollipopOrHigher = true;
  public static final boolean isBelowLollipop = false;

  public MaterialButtonHelper(MaterialButton button, @NonNull ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearance = shapeAppearanceModel;
  }

  /**
   * Unlike the other setters, there is no equality check, so the stroke is always reapplied.
   */
  public void  setChecked( boolean checked) {
    this.checked = checked;
    updateStrokeDrawables();
  }

  public void setStrokeColor(@Nullable ColorStateList colorStateList) {
    // != compares references, so an equal but different ColorStateList still triggers an update.
    if (this.strokeColor != colorStateList) {
      this.strokeColor = colorStateList;
      updateStrokeDrawables();
    }
  }

  public void setStrokeWidth(int strokeWidth) {
    if (this.strokeWidth != strokeWidth) {
      this.strokeWidth = strokeWidth;
      updateStrokeDrawables();
    }
  }

  public void setBackgroundTintList(@Nullable ColorStateList colorStateList) {
    if (this.backgroundTint != colorStateList) {
      this.backgroundTint = colorStateList;
      // There is no shape drawable while a custom background is in use; the stored tint still
      // applies at the next createBackground.
      if (getBackgroundShapeDrawable() != null) {
        DrawableCompat.setTintList(getBackgroundShapeDrawable(), this.backgroundTint);
      }
    }
  }

  public void setBackgroundTintMode(@Nullable PorterDuff.Mode mode) {
    if (this.backgroundTintMode != mode) {
      this.backgroundTintMode = mode;
      // A null mode is stored but not pushed to the drawable, so the drawable keeps its earlier
      // mode.
      if (getBackgroundShapeDrawable() != null && this.backgroundTintMode != null) {
        DrawableCompat.setTintMode(getBackgroundShapeDrawable(), this.backgroundTintMode);
      }
    }
  }

  public void setToggleCheckedStateOnClick( boolean toggleCheckedStateOnClick) {
    this.toggleCheckedStateOnClick = toggleCheckedStateOnClick;
  }

  /**
   * Shifts padding by the change in each inset so content keeps its spot inside the inset
   * drawable: paddingTop 20, old insetTop 6, new 10 gives 24.
   */
  public final void updateInsets( @Dimension int newInsetTop, @Dimension int newInsetBottom) {
    int paddingStart = ViewCompat.F(this.button);
    int paddingTop = this.button.getPaddingTop();
    int paddingEnd = ViewCompat.E(this.button);
    int paddingBottom = this.button.getPaddingBottom();
    int oldInsetTop = this.insetTop;
    int oldInsetBottom = this.insetBottom;
    // The fields are set before the rebuild because insetLayer reads them.
    this.insetBottom = newInsetBottom;
    this.insetTop = newInsetTop;
    if (!this.usesCustomBackground) {
      updateInternalBackground();
    }
    ViewCompat.setPaddingRelative(this.button, paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
  }

  /**
   * createBackground replaces backgroundLayers, so the shape drawable fetched next is the new fill
   * layer; elevation goes through Y and the button's current drawable state is copied so the new
   * layers match it.
   */
  public final void updateInternalBackground() {
    this.button.setInternalBackground(createBackground());
    MaterialShapeDrawable backgroundShapeDrawable = getBackgroundShapeDrawable();
    if (backgroundShapeDrawable != null) {
      backgroundShapeDrawable.Y(this.elevation);
      backgroundShapeDrawable.setState(this.button.getDrawableState());
    }
  }

  public final void updateShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
    // Rebuild the whole background instead of reshaping the existing layers.
    if (isBelowLollipop && !this.usesCustomBackground) {
      int paddingStart = ViewCompat.F(this.button);
      int paddingTop = this.button.getPaddingTop();
      int paddingEnd = ViewCompat.E(this.button);
      int paddingBottom = this.button.getPaddingBottom();
      updateInternalBackground();
      // Restores the padding captured above, because replacing the background can reset padding
      // from the new drawable's padding.
      ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
      return;
    }
    // On the path taken, the model is pushed into each existing layer; each getter returns null
    // before any internal background exists.
    if (getBackgroundShapeDrawable() != null) {
      getBackgroundShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (getStrokeDrawable() != null) {
      getStrokeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (getShapeableLayer() != null) {
      getShapeableLayer().setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  /**
   * Both drawables get the stored width; the fill uses strokeColor, while the stroke layer shows
   * colorSurface only when checked.
   */
  public final void updateStrokeDrawables() {
    MaterialShapeDrawable backgroundShapeDrawable = getBackgroundShapeDrawable();
    MaterialShapeDrawable strokeDrawable = getStrokeDrawable();
    if (backgroundShapeDrawable != null) {
      backgroundShapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
      if (strokeDrawable != null) {
        strokeDrawable.setStroke(this.strokeWidth, this.checked ? MaterialColors.getColor(this.button, ThemeAttributes.colorSurface) : 0);
      }
    }
  }

  @NonNull
  public final InsetDrawable insetLayer( Drawable drawable) {
    // Insets are read at call time, so changing them later needs a rebuild, which updateInsets
    // does.
    return new InsetDrawable(drawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
  }

  public final Drawable createBackground() {
    // Builds the fill from the current shape, tint, mode and stroke; the stroke layer is tinted 0
    // so only its outline draws.
    MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
    materialShapeDrawable.initializeElevationOverlay(this.button.getContext());
    DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);
    PorterDuff.Mode mode = this.backgroundTintMode;
    if (mode != null) {
      DrawableCompat.setTintMode(materialShapeDrawable, mode);
    }
    materialShapeDrawable.setStroke(this.strokeWidth, this.strokeColor);
    MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
    strokeDrawable.setTint(0);
    strokeDrawable.setStroke(this.strokeWidth, this.checked ? MaterialColors.getColor(this.button, ThemeAttributes.colorSurface) : 0);
    if (isLollipopOrHigher) {
      this.outlineDrawable = new MaterialShapeDrawable(this.shapeAppearance);
      // A RippleDrawable mask uses only alpha, so opaque white (-1) limits the ripple to the
      // outline shape.
      DrawableCompat.setTint(this.outlineDrawable, -1);
      // The stroke layer goes at index 0 and the fill at index 1, matching the indexes
      // getShapeDrawable reads.
      RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), insetLayer(new LayerDrawable(new Drawable[]{strokeDrawable, materialShapeDrawable})), this.outlineDrawable);
      this.backgroundLayers = rippleDrawable;
      return rippleDrawable;
    }
    ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearance;
    this.outlineDrawable = new LegacyShapeDrawable(shapeAppearanceModel);
    DrawableCompat.setTintList(this.outlineDrawable, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{strokeDrawable, materialShapeDrawable, this.outlineDrawable});
    this.backgroundLayers = layerDrawable;
    return insetLayer(layerDrawable);
  }

  public int getCornerRadius() {
      return cornerRadius;
  }

  public int getInsetBottom() {
      return insetBottom;
  }

  public int getInsetTop() {
      return insetTop;
  }

  @Nullable
  public Shapeable getShapeableLayer() {
    LayerDrawable layerDrawable = this.backgroundLayers;
    // RippleDrawable has 2 layers (content, mask), so this returns layer 1, the outline mask; the
    // legacy three-layer form returns layer 2, also the outline.
    return (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) ? null : this.backgroundLayers.getNumberOfLayers() > 2 ? (Shapeable) this.backgroundLayers.getDrawable(2) : (Shapeable) this.backgroundLayers.getDrawable(1);
  }

  @Nullable
  public MaterialShapeDrawable getBackgroundShapeDrawable() {
    return getShapeDrawable(false);
  }

  @Nullable
  public final MaterialShapeDrawable getShapeDrawable(boolean stroke) {
    LayerDrawable layerDrawable = this.backgroundLayers;
    if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
      return null;
    }
    // On the ripple path, layer 0 is the InsetDrawable around the stroke and fill LayerDrawable;
    // index 0 there is the stroke and index 1 is the fill.
    return isLollipopOrHigher ? (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.backgroundLayers.getDrawable(0)).getDrawable()).getDrawable(!stroke ? 1 : 0) : (MaterialShapeDrawable) this.backgroundLayers.getDrawable(!stroke ? 1 : 0);
  }

  @Nullable
  public ColorStateList getRippleColor() {
    return this.rippleColor;
  }

  @NonNull
  public ShapeAppearanceModel getShapeAppearance() {
    return this.shapeAppearance;
  }

  @Nullable
  public ColorStateList getStrokeColor() {
    return this.strokeColor;
  }

  public int getStrokeWidth() {
    return this.strokeWidth;
  }

  public ColorStateList getBackgroundTintList() {
    return this.backgroundTint;
  }

  public PorterDuff.Mode getBackgroundTintMode() {
    return this.backgroundTintMode;
  }

  @Nullable
  public final MaterialShapeDrawable getStrokeDrawable() {
    return getShapeDrawable(true);
  }

  public boolean hasCustomBackground() {
    return this.usesCustomBackground;
  }

  public boolean isCheckable() {
    return this.checkable;
  }

  public boolean isToggleCheckedStateOnClick() {
    return this.toggleCheckedStateOnClick;
  }

  /**
   * Reads padding before building the background, then adds each inset: padding 12 with insetTop 6
   * gives top padding 18.
   */
  public void loadFromAttributes(@NonNull TypedArray typedArray) {
    this.insetLeft = typedArray.getDimensionPixelOffset(Styleables.MaterialButton_android_insetLeft, 0);
    this.insetRight = typedArray.getDimensionPixelOffset(Styleables.MaterialButton_android_insetRight, 0);
    this.insetTop = typedArray.getDimensionPixelOffset(Styleables.MaterialButton_android_insetTop, 0);
    this.insetBottom = typedArray.getDimensionPixelOffset(Styleables.MaterialButton_android_insetBottom, 0);
    if (typedArray.hasValue(Styleables.MaterialButton_cornerRadius)) {
      // The -1 default never applies, because hasValue has already confirmed the attribute exists.
      this.cornerRadius = typedArray.getDimensionPixelSize(Styleables.MaterialButton_cornerRadius, -1);
      setShapeAppearance(this.shapeAppearance.withCornerSize(this.cornerRadius));
      this.cornerRadiusSet = true;
    }
    this.strokeWidth = typedArray.getDimensionPixelSize(Styleables.MaterialButton_strokeWidth, 0);
    // -1 marks an unset mode; parseTintMode then falls back to SRC_IN.
    this.backgroundTintMode = ViewUtils.parseTintMode(typedArray.getInt(Styleables.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
    this.backgroundTint = MaterialResources.getColorStateList(this.button.getContext(), typedArray, Styleables.MaterialButton_backgroundTint);
    this.strokeColor = MaterialResources.getColorStateList(this.button.getContext(), typedArray, Styleables.MaterialButton_strokeColor);
    this.rippleColor = MaterialResources.getColorStateList(this.button.getContext(), typedArray, Styleables.MaterialButton_rippleColor);
    this.checkable = typedArray.getBoolean(Styleables.MaterialButton_android_checkable, false);
    this.elevation = typedArray.getDimensionPixelSize(Styleables.MaterialButton_elevation, 0);
    this.toggleCheckedStateOnClick = typedArray.getBoolean(Styleables.MaterialButton_toggleCheckedStateOnClick, true);
    int paddingStart = ViewCompat.F(this.button);
    int paddingTop = this.button.getPaddingTop();
    int paddingEnd = ViewCompat.E(this.button);
    int paddingBottom = this.button.getPaddingBottom();
    // With an XML background no internal layers are built, so backgroundLayers stays null and
    // every layer getter returns null.
    if (typedArray.hasValue(Styleables.MaterialButton_android_background)) {
      setSupportBackgroundTint();
    } else {
      updateInternalBackground();
    }
    ViewCompat.setPaddingRelative(this.button, paddingStart + this.insetLeft, paddingTop + this.insetTop, paddingEnd + this.insetRight, paddingBottom + this.insetBottom);
  }

  /**
   * Tints only the current fill and leaves backgroundTint unchanged, so the next rebuild brings
   * back the stored tint list.
   */
  public void setBackgroundColor( int color) {
    if (getBackgroundShapeDrawable() != null) {
      getBackgroundShapeDrawable().setTint(color);
    }
  }

  public void setSupportBackgroundTint() {
    this.usesCustomBackground = true;
    this.button.setSupportBackgroundTintList(this.backgroundTint);
    this.button.setSupportBackgroundTintMode(this.backgroundTintMode);
  }

  public void setCheckable( boolean checkable) {
    this.checkable = checkable;
  }

  public void setCornerRadius(int cornerRadius) {
    // The first call always applies, even with the value 0; after that, a repeated value is
    // ignored.
    if (!this.cornerRadiusSet || this.cornerRadius != cornerRadius) {
      this.cornerRadius = cornerRadius;
      this.cornerRadiusSet = true;
      setShapeAppearance(this.shapeAppearance.withCornerSize(cornerRadius));
    }
  }

  public void setInsetBottom(@Dimension int insetBottom) {
    updateInsets(this.insetTop, insetBottom);
  }

  public void setInsetTop(@Dimension int insetTop) {
    updateInsets(insetTop, this.insetBottom);
  }

  /**
   * Updates the ripple on the live background instead of rebuilding it; if the background is not a
   * RippleDrawable, only the stored value changes, and it is used at the next createBackground.
   */
  public void setRippleColor(@Nullable ColorStateList colorStateList) {
    if (this.rippleColor != colorStateList) {
      this.rippleColor = colorStateList;
      if (isLollipopOrHigher && (this.button.getBackground() instanceof RippleDrawable)) {
        ((RippleDrawable) this.button.getBackground()).setColor(RippleUtils.sanitizeRippleDrawableColor(colorStateList));
      } else {
        if (isLollipopOrHigher || !(this.button.getBackground() instanceof LegacyShapeDrawable)) {
          return;
        }
        ((LegacyShapeDrawable) this.button.getBackground()).setTintList(RippleUtils.sanitizeRippleDrawableColor(colorStateList));
      }
    }
  }

  /**
   * The model is stored first, so later rebuilds use it as well as the layers updated now.
   */
  public void setShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
    this.shapeAppearance = shapeAppearanceModel;
    updateShapeAppearance(shapeAppearanceModel);
  }

}
