/*
 * Runs once when the app process starts. It sets up the network API, database, sharing, chat SDK,
 * activity tracking, analytics, image compression, screen-size layout scaling and, outside debug
 * mode, crash reporting. It then customizes the chat SDK: it swaps the SDK's default input
 * extension module for an image module and registers the custom message types with their display
 * providers. The static appContext is set during onCreate. getProcessName lets callers find out
 * which process they are running in.
 */
package com.sytevel.up;

import android.app.ActivityManager;
import android.content.Context;

import cn.sharesdk.framework.ShareSDK;

import com.greendao.dblib.DbManager;
import com.sytevel.lib_commom.GNCommonApplication;
import com.sytevel.up.api.BaseApi;
import com.sytevel.up.manager.AppActivityManager;
import com.sytevel.up.ui.chat.LocalMessageProvider;
import com.sytevel.up.ui.chat.CustomTextMessageProvider;
import com.sytevel.up.ui.chat.ImageExtensionModule;
import com.sytevel.up.ui.chat.TestMessage;
import com.sytevel.up.ui.chat.customservice.CustemMessage;
import com.sytevel.up.ui.chat.customservice.CustomServiceMessageProvider;
import com.sytevel.up.ui.chat.systemmessage_1.SysTemMessage_1;
import com.sytevel.up.ui.chat.systemmessage_1.SysTemMessage_1Provider;
import com.sytevel.up.ui.chat.systemmessage_2.SysTemMessage_2;
import com.sytevel.up.ui.chat.systemmessage_2.SysTemMessage_2Provider;
import com.sytevel.up.ui.chat.systemmessage_3.SysTemMessage_3;
import com.sytevel.up.ui.chat.systemmessage_3.SysTemMessage_3Provider;
import com.tencent.bugly.crashreport.CrashReport;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zxy.tiny.Tiny;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.RealTimeLocationMessageProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class Application extends GNCommonApplication {
    /**
     * Assigned inside onCreate, so it stays null until the application object has been created.
     */
    public static Context appContext;
    /**
     * Always false here, so BaseApi is given non-debug mode and the crash reporter below is always
     * initialized.
     */
    private boolean isDebug = false;
    @Override
    public void onCreate() {
        // The base application's own setup runs before any of the SDKs below are initialized.
        super.onCreate();
        BaseApi.init(this,isDebug);
        DbManager.init(this);
        //初始化分享
        ShareSDK.initSDK(this);
        //初始化融云
        RongIM.init(this);
        AppActivityManager.init(this);
        com.analytics.agent.AreaStatistics.init(this, 1, "");

        appContext = getApplicationContext();
        Tiny.getInstance().init(this);


        //注册自适应插件
        AutoLayoutConifg.getInstance().useDeviceSize();

        //非调试模式下初始化 Bugly
        if (!isDebug){
            CrashReport.initCrashReport(getApplicationContext(), "", false);
        }


        // The extension list is read after RongIM.init and searched for the first
        // DefaultExtensionModule. ImageExtensionModule is registered only when it replaces that
        // default. If the list is null or holds no default module, no image module is added.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                //unregisterExtensionModule 方法将 SDK 中默认的 DefaultExtensionModule 移除。
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                //再将自定义的 ExtensionModule 添加进去。
                RongExtensionManager.getInstance().registerExtensionModule(new ImageExtensionModule(this));
            }
        }


        // Custom content classes are registered with registerMessageType and then paired with a
        // provider through registerMessageTemplate. The location providers above it are registered
        // without a matching type here.
        RongIM.registerMessageTemplate(new LocalMessageProvider());
        //实时地址
        RongIM.registerMessageTemplate(new RealTimeLocationMessageProvider());
        //测试自定义消息
        RongIM.registerMessageType(TestMessage.class);
        RongIM.registerMessageTemplate(new CustomTextMessageProvider());

        //系统框模版
        RongIM.registerMessageType(SysTemMessage_1.class);
        RongIM.registerMessageTemplate(new SysTemMessage_1Provider());
        RongIM.registerMessageType(SysTemMessage_2.class);
        RongIM.registerMessageTemplate(new SysTemMessage_2Provider());
        RongIM.registerMessageType(SysTemMessage_3.class);
        RongIM.registerMessageTemplate(new SysTemMessage_3Provider());

        RongIM.registerMessageType(CustemMessage.class);
        RongIM.registerMessageTemplate(new CustomServiceMessageProvider());

        //设置是否显示未读消息数目的图标。
        RongIM.getInstance().enableUnreadMessageIcon(true);

        //设置是否显示新消息提醒的图标。
         RongIM.getInstance().enableNewComingMessageIcon(true);

        //消息接收监听
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            // The listener inspects nothing and returns false for every received message.
            @Override
            public boolean onReceived(Message message, int i) {
                return false;
            }
        });
    }

    /**
     * Matches this process's pid against the running app processes and returns that entry's name,
     * or null when no entry matches. ConversationActivity compares the result with the package
     * name so that it connects only from the main process.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
