// Stand-in for ShareSDK's Weibo platform (cn.sharesdk.sina.weibo.SinaWeibo), an outside service.
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class SinaWeibo extends Platform {

    public SinaWeibo(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "SinaWeibo";
    }

    @Override
    protected void fillUserInfo(HashMap<String, Object> res, String userId, String userName) {
        res.put("screen_name", userName);
        // Always empty here, where Weibo's reply gives an avatar URL.
        res.put("avatar_hd", "");
    }
}
