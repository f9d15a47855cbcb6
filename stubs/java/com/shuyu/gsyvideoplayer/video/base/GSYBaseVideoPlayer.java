// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry serves:
// the base view type of the players (the fullscreen copy is handed back as this type).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
