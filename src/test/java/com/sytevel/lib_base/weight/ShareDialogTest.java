package com.sytevel.lib_base.weight;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sytevel.lib_base.model.ItemDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens implement the share callback under their own names; each name hears its event.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest
{
    @Test
    public void platformClickSharesTheItemAndReportsUnderEveryName()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> heard = new ArrayList<>();
        ShareDialog dialog = new ShareDialog(activity, activity, 2, "");
        dialog.setShareCallback(new ShareDialog.ShareCallback() {
            @Override public void onPrepareShare() { heard.add("start"); }
            @Override public void onShareComplete() { heard.add("success"); }
            @Override public void onShareFinished() { heard.add("end"); }
        });
        ItemDetail item = new ItemDetail();
        item.setTitle("好货");
        item.setSummary("http://share/1");
        dialog.setItemDetail(item);
        dialog.prepare();
        dialog.show();
        dialog.onShareClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start, success, end]", heard.toString());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("好货\nhttp://share/1", text);
    }
}
