/*
 * Applies one colour filter, built from the menu_icon colour resource, to every icon of a menu.
 */
package com.dravario.animenforadio.animenfo_util;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.Menu;

import com.zaunz.animenforadio.R;

public final class MenuUtils {
    private MenuUtils() {
    }

    /**
     * Gives every item's icon the action bar's icon colour.
     */
    public static void tintMenuIcons(Menu menu, Activity activity) {
        PorterDuffColorFilter filter = new PorterDuffColorFilter(activity.getColor(R.color.menu_icon), PorterDuff.Mode.SRC_IN);
        for (int i = 0; i < menu.size(); i++) {
            // mutate keeps the filter off other users of the same drawable. Every item needs an
            // icon, because getIcon's result is used directly.
            menu.getItem(i).getIcon().mutate().setColorFilter(filter);
        }
    }
}
