package app.bitmaps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 *  Utility that decodes a Bitmap from a resource id. 
 */
public class ResourceBitmapLoader
{
    /**
     * Holds no state; the only member is a static helper.
     */
    private static final String TAG = ResourceBitmapLoader.class.getName();

    /**
     * Decodes through BitmapFactory, which returns null when the resource cannot be decoded.
     */
    public static Bitmap getBitmap(int resourceId, Resources resources)
    {
        return BitmapFactory.decodeResource(resources, resourceId);
    }
}
