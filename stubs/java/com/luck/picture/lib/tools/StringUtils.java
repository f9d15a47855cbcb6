// Stand-in for PictureSelector's StringUtils (com.github.LuckSiege:PictureSelector), which no registry serves.
package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class StringUtils {

    /**
     * Puts a drawable beside a TextView's text.
     *
     * @param index 0 left, 1 top, 2 right, 3 bottom
     */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        v.setCompoundDrawables(index == 0 ? drawable : null, index == 1 ? drawable : null,
                index == 2 ? drawable : null, index == 3 ? drawable : null);
    }
}
