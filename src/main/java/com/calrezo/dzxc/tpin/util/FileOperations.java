/*
 * Static helpers built on java.io.File and java.nio Files. One seeds App.imageDir from an asset
 * folder; the others create, copy, move and delete files and folders. Folder copy and folder
 * delete recurse through the file-level helpers and stop at the first child that fails. They
 * return false and leave in place whatever was already done.
 */
package com.calrezo.dzxc.tpin.util;

import android.app.Activity;

import com.calrezo.dzxc.tpin.App;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File work for the album maker and the file manager. Copy and move never overwrite: an existing
 * target, or a missing source, makes them return false.
 */
public class FileOperations {

    /** Copies the files of the asset folder into App.imageDir, leaving those already there. */
    public static void prepareDir(Activity activity, String assetDir) {
        // The result of mkdirs() is ignored. If the folder cannot be made, the first copy below
        // throws an IOException, and the catch outside the loop ends all remaining copies.
        File target = new File(App.getContext().imageDir);
        target.mkdirs();
        try {
            for (String name : activity.getAssets().list(assetDir)) {
                File out = new File(target, name);
                // A file already present is never replaced, so a rerun only adds what is missing.
                if (!out.exists()) {
                    try (InputStream in = activity.getAssets().open(assetDir + "/" + name)) {
                        Files.copy(in, out.toPath());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Makes the file and its folders if they are missing. */
    public static File createFile(String path) {
        File file = new File(path);
        // path needs a folder part, because getParentFile() returns null for a bare file name.
        file.getParentFile().mkdirs();
        try {
            // createNewFile() leaves an existing file untouched, so the same File comes back
            // either way.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static String timeStamp() {
        // Local time to the second, in a fixed US locale so the digits stay ASCII; two calls
        // within the same second return the same text.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static boolean copyFile(String srcPath, String dstPath) {
        File src = new File(srcPath);
        File dst = new File(dstPath);
        // Refusing an existing dst prevents any overwrite and keeps Files.copy from throwing
        // FileAlreadyExistsException.
        if (!src.isFile() || dst.exists()) {
            return false;
        }
        dst.getParentFile().mkdirs();
        try {
            Files.copy(src.toPath(), dst.toPath());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Copies a folder with all it holds; a target inside the source is refused. */
    public static boolean copyDirectory(String srcPath, String dstPath) {
        File src = new File(srcPath);
        File dst = new File(dstPath);
        // The separator suffix makes the check match whole path segments, so /a/b may be copied to
        // /a/bc but not to /a/b/c, which would recurse into its own output. mkdirs() comes last in
        // the condition, so the target is made only after every other check has passed.
        if (!src.isDirectory() || dst.exists()
                || dst.getAbsolutePath().startsWith(src.getAbsolutePath() + File.separator) || !dst.mkdirs()) {
            return false;
        }
        File[] children = src.listFiles();
        if (children == null) {
            return false;
        }
        // A failing child aborts the loop with the target half-copied; nothing made so far is
        // removed.
        for (File child : children) {
            String target = new File(dst, child.getName()).getAbsolutePath();
            boolean copied = child.isDirectory()
                    ? copyDirectory(child.getAbsolutePath(), target)
                    : copyFile(child.getAbsolutePath(), target);
            if (!copied) {
                return false;
            }
        }
        return true;
    }

    public static boolean moveFile(File src, String dstPath) {
        File dst = new File(dstPath);
        if (!src.exists() || dst.exists()) {
            return false;
        }
        dst.getParentFile().mkdirs();
        // The move is a single rename whose result is passed back; parent folders made above stay
        // even if it fails.
        return src.renameTo(dst);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Only regular files are deleted; a folder or a missing path returns false.
        return file.isFile() && file.delete();
    }

    /** Deletes a folder with all it holds. */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return false;
        }
        File[] children = dir.listFiles();
        // A null listing skips straight to deleting the folder itself.
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete() fails on a non-empty folder. The first
                // failure stops the walk and leaves the rest in place.
                boolean deleted = child.isDirectory()
                        ? deleteDirectory(child.getAbsolutePath())
                        : child.delete();
                if (!deleted) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
