/*
 * The constructor takes a snapshot of a File's name, absolute path, folder flag and modification
 * time; only size() goes back to disk.
 */
package com.calrezo.dzxc.tpin.entity;

import java.io.File;

/**
 * One row of the file manager: a file or a folder.
 */
public class FileBean {
    public String name;
    public String path;
    public boolean isDirectory;
    public long lastModified;

    public FileBean(File file) {
        name = file.getName();
        path = file.getAbsolutePath();
        isDirectory = file.isDirectory();
        lastModified = file.lastModified();
    }

    /** Bytes of the file, or of all a folder holds. */
    public long size() {
        return sizeOf(new File(path));
    }

    /**
     * listFiles() returns null for a plain file, which ends the recursion with that file's length.
     * A folder sums its children depth-first, and an empty folder gives 0.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }
}
