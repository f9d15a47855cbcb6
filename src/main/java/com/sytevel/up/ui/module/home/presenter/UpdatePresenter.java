/*
 * Checks for a newer app build, then downloads and installs the APK. checkUpdate registers its
 * call with BaseActivityLifecycleCallbacks under the presenter's tag and hands the result to
 * UpdateAppView. downloadApk fetches the file with OkHttpUtils and reports its size and progress
 * to the view. The finished file then passes through a signature check before installApk launches
 * the system installer.
 */
package com.sytevel.up.ui.module.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.sytevel.lib_base.base.BasePresenter;
import com.sytevel.lib_commom.api.sytevel.goods.request.UpdateAppRequest;
import com.sytevel.lib_commom.api.sytevel.goods.response.UpdateAppResponse;
import com.sytevel.lib_utils.LogUtils;
import com.sytevel.net.NetworkException;
import com.sytevel.net.callback.BaseActivityLifecycleCallbacks;
import com.sytevel.net.callback.IAsyncResultCallback;
import com.sytevel.up.ui.module.home.remote.UpdateAppApi;
import com.sytevel.up.ui.module.home.contract.UpdateAppView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;

public class UpdatePresenter extends BasePresenter<UpdateAppView, UpdateAppApi> {

    public UpdatePresenter(String tag, Context context, UpdateAppApi model, UpdateAppView view) {
        super(tag, context, model, view);
    }

    /**
     * A failure is silent: the view is not told, so no update prompt appears.
     */
    public void checkUpdate(UpdateAppRequest request) {
        BaseActivityLifecycleCallbacks.putCall(tag, model.checkUpdate(request, new IAsyncResultCallback() {
            @Override
            public void onComplete(Object result, Object tag) {
                onUpdateSuccess((UpdateAppResponse) result, tag);
            }

            public void onUpdateSuccess(UpdateAppResponse result, Object tag) {
                view.showUpdateApp(result);
            }

            @Override
            public void onError(NetworkException e, Object tag) {

            }
        }, 0));
    }

    /**
     * Downloads into the external storage root as sytevel.apk. The file is installed only if its
     * signatures match the running app.
     */
    public void downloadApk(String apkUrl) {
        OkHttpUtils.get().url(apkUrl).build().execute(new FileCallBack(android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
                , "sytevel.apk") {

            @Override
            public void inProgress(float progress, long total) {
                // total is divided by 1024 twice before reaching the view; for example 5242880
                // gives 5.0.
                view.showInstallProgress((float) total / 1024.0f / 1024.0f);
                LogUtils.logError("tag", total + "................" + progress);
                // progress is multiplied by 100 and truncated to an int, so 0.437 gives 43.
                view.showDownloadProgress((int) (progress * 100));
            }

            @Override
            public void onError(Call call, Exception e) {
                // A download error only tells the view; no file is installed.
                view.showDownloadFailed();
            }

            @Override
            public void onResponse(File file) {
                if (isSignedAsInstalledApp(file)) {
                    installApk(file);
                } else {
                    // A file that fails the check is deleted, and no callback tells the view about
                    // it.
                    file.delete();
                }
            }
        });
    }

    /**
     * Returns false when the archive can't be parsed, has no signatures, or carries a package name
     * that differs from this app's. Signatures are compared as sets, so their order is ignored and
     * both sides must hold the same distinct signatures. An archive with one extra signer, for
     * example, fails.
     */
    private boolean isSignedAsInstalledApp(File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // getPackageInfo declares this exception; for the app's own package name it is mapped
            // to false.
            return false;
        }
    }

    private void installApk(File file) {
        Intent mIntent = new Intent("android.intent.action.VIEW");
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an Activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.sytevel.up.fileprovider", file);
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Below Android N, a plain file URI is accepted by the installer.
            mIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(mIntent);
    }
}
