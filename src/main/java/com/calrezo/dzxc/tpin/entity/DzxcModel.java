/*
 * Holds two public string fields, path and imgpaths, persisted through LitePal.
 */
package com.calrezo.dzxc.tpin.entity;

import org.litepal.crud.LitePalSupport;

public class DzxcModel extends LitePalSupport {
    public String path;
    public String imgpaths;
}
