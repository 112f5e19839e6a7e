package com.renvito.slingPlayer.spmCommon;

import android.content.Context;

/**
 * Provides method to fetch various resources.
 */
public class SpmResourceProvider {

    // File types used in our project.
    /** RESOURCE_RAW represents file type "raw" */
    public static final String RESOURCE_RAW = "raw";
    /** RESOURCE_STRING represents file type "string" */
    public static final String RESOURCE_STRING = "string";
    /** RESOURCE_LAYOUT represents file type "layout" */
    public static final String RESOURCE_LAYOUT = "layout";
    /** RESOURCE_ANIM represents file type "anim" */
    public static final String RESOURCE_ANIM = "anim";
    /** RESOURCE_COLOR represents file type "color" */
    public static final String RESOURCE_COLOR = "color";
    /** RESOURCE_DRAWABLE represents file type "drawable" */
    public static final String RESOURCE_DRAWABLE = "drawable";
    /** RESOURCE_ID represents file type "id" */
    public static final String RESOURCE_ID = "id";
    /** RESOURCE_MENU represents file type "menu" */
    public static final String RESOURCE_MENU = "menu";
    /** RESOURCE_DIMEN represents file type "dimen" */
    public static final String RESOURCE_DIMEN = "dimen";
    /** RESOURCE_ATTR represents file type "attr" */
    public static final String RESOURCE_ATTR = "attr";

    /** Returns a resource ID.
     *
     *  @param context
     *          Context for fetching package information
     *  @param resourceType
     *          Type resource
     *  @param resourceName
     *          Name of resource
     *
     * @return  Resource ID for resource.
     */
    public static int getFileResourceID(final Context context,
            final String resourceType, final String resourceName) {
        // Null arguments return -1 without touching the context.
        if ((null == context) || (null == resourceType)
                || (null == resourceName)) {
            return(-1);
        }
        // The lookup uses the calling app's own package name. getIdentifier returns 0 when nothing
        // matches, and that 0 is mapped to -1, so -1 is the one failure value. Example: (context,
        // RESOURCE_STRING, "app_name") yields the id of R.string.app_name if that string exists.
        int id = context.getResources().getIdentifier(resourceName,
                resourceType, context.getPackageName());
        return(0 == id) ? -1 : id;
    }
}
