/*
 * scanFile asks the media scanner to index one path with no MIME type and no completion callback,
 * so it returns before the scan finishes.
 */
package com.calrezo.dzxc.tpin.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaUtils {

    /** Lets the system gallery know of a new or changed file. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
