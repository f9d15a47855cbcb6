// Stand-in for the IM SDK's clipboard helper: copies text to the platform clipboard.
package com.qiyukf.nimlib.l.e;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class a_2 {

    public static void a(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
