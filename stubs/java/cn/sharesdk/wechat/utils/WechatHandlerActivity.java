// Stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk.wechat.utils), an outside service: the
// activity WeChat calls back into; the app's WXEntryActivity hands the intent to the WeChat SDK itself.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
