/*
 * openFile first checks that the path is a regular file and derives a MIME type from its
 * extension. It then wraps the file in a content Uri from the package's ".fileprovider" authority
 * and fires an ACTION_VIEW intent. A short toast appears when the file or a handling app is
 * missing.
 */
package com.calrezo.dzxc.tpin.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.Locale;

/**
 * Opens a file in another app through the app's FileProvider.
 */
public class FileOpener {

    public static void openFile(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            ToastUtils.showShort("无法打开该文件");
            return;
        }
        // Takes the text after the last dot. With no dot, lastIndexOf gives -1 and the whole name
        // is used, so "README" becomes "readme" and maps to no type.
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // The authority must match a FileProvider declared for this package; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开该文件的应用");
        }
    }
}
