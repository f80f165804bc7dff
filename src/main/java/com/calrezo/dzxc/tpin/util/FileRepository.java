/*
 * queryFiles walks external storage depth-first from its root, adding FileBeans in sorted order
 * for each folder. A folder's entry is therefore followed by its contents before its next sibling.
 * The kind filter comes from typeOf's extension table, and PickerMediaParameter uses the same
 * TYPE_ constants. getInstance hands out one lazily created instance for the process. The walk
 * keeps no state, so each call reads the disk afresh.
 */
package com.calrezo.dzxc.tpin.util;

import android.content.Context;
import android.os.Environment;

import com.calrezo.dzxc.tpin.entity.FileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the files of external storage, walking every folder; hidden ones are left out. Types go
 * by extension.
 */
public class FileRepository {

    /**
     * TYPE_ALL is only a filter value; typeOf never returns it.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_OTHER = 4;

    private static FileRepository instance;

    /**
     * synchronized so that two concurrent first calls cannot create two instances.
     */
    public static synchronized FileRepository getInstance(Context context) {
        if (instance == null) {
            instance = new FileRepository();
        }
        return instance;
    }

    /** TYPE_ALL lists the folders and every file; another type only the files of that type. */
    public List<FileBean> queryFiles(int type) {
        ArrayList<FileBean> files = new ArrayList<>();
        // The whole walk runs on the calling thread and blocks it until every folder has been
        // read.
        walk(Environment.getExternalStorageDirectory(), type, files);
        return files;
    }

    public List<FileBean> queryFilesByType(int type) {
        return queryFiles(type);
    }

    private void walk(File dir, int type, List<FileBean> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // File orders by path name, so entries within a folder come out in name order.
        Arrays.sort(children);
        for (File child : children) {
            // Skipping a hidden folder also skips everything under it.
            if (child.isHidden()) {
                continue;
            }
            if (child.isDirectory()) {
                if (type == TYPE_ALL) {
                    out.add(new FileBean(child));
                }
                // Folders are always descended, even when the type filter leaves them out of the
                // list.
                walk(child, type, out);
            } else if (type == TYPE_ALL || typeOf(child.getName()) == type) {
                out.add(new FileBean(child));
            }
        }
    }

    private static int typeOf(String name) {
        // Uses the same extension rule as FileOpener, lowercased. A name without a dot is matched
        // whole, so it lands in TYPE_OTHER unless the name itself is a listed extension.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return TYPE_IMAGE;
            case "mp4":
            case "3gp":
            case "mkv":
            case "mov":
            case "avi":
            case "webm":
                return TYPE_VIDEO;
            case "mp3":
            case "wav":
            case "aac":
            case "m4a":
            case "ogg":
            case "flac":
            case "amr":
                return TYPE_AUDIO;
            default:
                return TYPE_OTHER;
        }
    }
}
