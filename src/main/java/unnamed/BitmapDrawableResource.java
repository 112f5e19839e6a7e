/*
 * Adapts a Glide resource holding a Bitmap into one that yields BitmapDrawable objects bound to
 * the given Resources. Size, initialization and recycling are forwarded to the wrapped bitmap
 * resource, so this wrapper holds no pixels itself and its lifetime follows the inner resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable
{
    public final Resource<Bitmap> bitmapResource;
    public final Resources resources;

    public BitmapDrawableResource(@NonNull final Resources resources, @NonNull final Resource<Bitmap> bitmapResource)
    {
        this.resources = NullGuard.checkNotNull(resources);
        this.bitmapResource = NullGuard.checkNotNull(bitmapResource);
    }

    @Nullable
    public static Resource<BitmapDrawable> wrapNullable(@NonNull final Resources resources, @Nullable final Resource<Bitmap> bitmapResource)
    {
        // A null bitmap resource gives back null instead of failing, while the constructor rejects
        // null arguments through NullGuard.checkNotNull.
        return bitmapResource == null ? null : new BitmapDrawableResource(resources, bitmapResource);
    }

    @Override
    @NonNull
    public BitmapDrawable get()
    {
        // Each call builds a new drawable around the same Bitmap, so separate callers get distinct
        // drawable objects that share one bitmap.
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }

    @Override
    @NonNull
    public Class<BitmapDrawable> getResourceClass()
    {
        return BitmapDrawable.class;
    }

    @Override
    public int getSize()
    {
        // The reported size is that of the inner bitmap resource; the drawable wrapper adds
        // nothing to it.
        return this.bitmapResource.getSize();
    }

    @Override
    public void initialize()
    {
        // Initialization is optional for the inner resource; if it does not implement
        // Initializable, nothing happens.
        if (this.bitmapResource instanceof Initializable)
        {
            ((Initializable) this.bitmapResource).initialize();
        }
    }

    @Override
    public void recycle()
    {
        this.bitmapResource.recycle();
    }
}
