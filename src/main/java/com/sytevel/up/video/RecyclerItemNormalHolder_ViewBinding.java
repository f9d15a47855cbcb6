/*
 * Generated ButterKnife binding that sets the holder's video player from the row view on
 * construction and clears it on unbind. Unbinding twice throws.
 */
package com.sytevel.up.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytevel.up.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class RecyclerItemNormalHolder_ViewBinding implements Unbinder {
  private RecyclerItemNormalHolder holder;

  @UiThread
  public RecyclerItemNormalHolder_ViewBinding(RecyclerItemNormalHolder target, View view) {
    this.holder = target;

    // Fails with an exception if the view lacks R.id.video_item_player or if that view is not a
    // StandardGSYVideoPlayer.
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(view, R.id.video_item_player, "field 'gsyVideoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerItemNormalHolder target = holder;
    // holder is cleared after the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.gsyVideoPlayer = null;
  }
}
