// Stand-in for ShareSDK's WeChat platform (cn.sharesdk.wechat.friends.Wechat), an outside service.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class Wechat extends Platform {

    public Wechat(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "Wechat";
    }

    @Override
    protected void fillUserInfo(HashMap<String, Object> res, String userId, String userName) {
        // The unionid is derived from the device and headimgurl is empty, unlike in WeChat's real
        // reply.
        res.put("unionid", userId);
        res.put("nickname", userName);
        res.put("headimgurl", "");
    }
}
