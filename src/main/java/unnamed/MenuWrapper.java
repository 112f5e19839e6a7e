/*
 * Caches wrappers for support-library menu items and submenus so that the same underlying object
 * maps to the same wrapper until it is cleared or removed. Both caches are created lazily on the
 * first wrap and stay null until then, which is why the clear and remove methods test for null
 * first. Objects of other types pass through unwrapped and are never cached.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper {
    public final Context mContext;
    public WrapperMap<SupportMenuItem, MenuItem> mMenuItems;
    public WrapperMap<SupportSubMenu, SubMenu> mSubMenus;

    public MenuWrapper(Context context) {
        mContext = context;
    }

    public final MenuItem wrapMenuItem(final MenuItem o) {
        if (o instanceof SupportMenuItem) {
            final SupportMenuItem supportMenuItem = (SupportMenuItem) o;
            if (mMenuItems == null) {
                mMenuItems = new WrapperMap<SupportMenuItem, MenuItem>();
            }
            // A cache hit returns the earlier wrapper, so repeated calls for one item give the
            // identical object.
            MenuItem menuItemWrapper = mMenuItems.get(supportMenuItem);
            if (menuItemWrapper == null) {
                menuItemWrapper = new MenuItemWrapper(mContext, supportMenuItem);
                mMenuItems.put(supportMenuItem, menuItemWrapper);
            }
            return menuItemWrapper;
        }
        // Items that are not SupportMenuItem come back unchanged, so callers may receive the
        // original object.
        return o;
    }

    public final SubMenu wrapSubMenu(final SubMenu o) {
        if (o instanceof SupportSubMenu) {
            final SupportSubMenu supportSubMenu = (SupportSubMenu) o;
            if (mSubMenus == null) {
                mSubMenus = new WrapperMap<SupportSubMenu, SubMenu>();
            }
            SubMenu subMenuWrapper = mSubMenus.get(supportSubMenu);
            if (subMenuWrapper == null) {
                subMenuWrapper = new SubMenuWrapper(mContext, supportSubMenu);
                mSubMenus.put(supportSubMenu, subMenuWrapper);
            }
            return subMenuWrapper;
        }
        return o;
    }

    public final void clearWrappers() {
        if (mMenuItems != null) {
            mMenuItems.clear();
        }
        if (mSubMenus != null) {
            mSubMenus.clear();
        }
    }

    public final void removeItemsByGroup(final int n) {
        if (mMenuItems == null) {
            return;
        }
        // Any number of wrappers can be dropped in one call, since every cached item is checked
        // against the group id.
        for (int i = 0; i < mMenuItems.size(); ++i) {
            if ((mMenuItems).keyAt(i).getGroupId() == n) {
                mMenuItems.removeAt(i);
                // The index steps back after removeAt because later entries shift down by one;
                // without it, with group ids [2,2,5] and n=2, the second 2 would be skipped.
                --i;
            }
        }
    }

    public final void removeItemById(final int n) {
        if (mMenuItems == null) {
            return;
        }
        for (int i = 0; i < mMenuItems.size(); ++i) {
            if ((mMenuItems).keyAt(i).getItemId() == n) {
                mMenuItems.removeAt(i);
                // The loop stops at the first match, so only one wrapper is removed even if
                // several cached items share the id; the submenu cache is left as it is.
                break;
            }
        }
    }
}
