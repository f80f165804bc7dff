/*
 * requestPermission checks each permission and collects those not yet granted. If any remain, it
 * stores the callback under a new request code and then asks Android. The host activity must
 * forward its permission result to the static onRequestPermissionsResult, which finds the callback
 * by that code and fires it only if every permission was granted. The pending map and the counter
 * are static and shared by all activities in the process.
 */
package com.calrezo.dzxc.tpin.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the callback once every permission is granted. All-files access is granted in the system
 * settings, which open when it is missing; the others are asked for at run time, and the answer
 * comes back through BaseActivity.onRequestPermissionsResult.
 */
public class PermissionUtils {

    public interface Callback {
        void onGranted();
    }

    /**
     * Maps request codes to callbacks. An entry is removed when its answer arrives; a request that
     * never gets an answer stays here.
     */
    private static final SparseArray<Callback> pending = new SparseArray<>();
    /**
     * Each request takes the next code, so the first uses 1000 and the next 1001.
     */
    private static int nextRequestCode = 1000;

    public static void requestPermission(Activity activity, Callback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                // The return drops the whole request, so no callback is stored and the caller must
                // ask again after the user grants access in settings.
                if (!Environment.isExternalStorageManager()) {
                    ToastUtils.showShort("请允许访问所有文件");
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())));
                    return;
                }
            } else if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, the callback runs synchronously, before requestPermission
        // returns.
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        int requestCode = nextRequestCode++;
        pending.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        Callback callback = pending.get(requestCode);
        if (callback == null) {
            return;
        }
        // The entry is removed before the results are checked, so a denial clears it too.
        pending.remove(requestCode);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("未获得权限");
                return;
            }
        }
        // An empty result array, which Android sends when a request is interrupted, neither shows
        // a toast nor calls back.
        if (grantResults.length > 0) {
            callback.onGranted();
        }
    }
}
