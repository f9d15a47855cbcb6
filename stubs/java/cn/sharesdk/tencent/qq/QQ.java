// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ), an outside service.
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class QQ extends Platform {

    public QQ(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return "QQ";
    }

    @Override
    protected void fillUserInfo(HashMap<String, Object> res, String userId, String userName) {
        res.put("nickname", userName);
        // Always empty here, where QQ's reply gives an avatar URL.
        res.put("figureurl_2", "");
    }
}
