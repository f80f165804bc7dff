/*
 * Serializable so that a list of these can travel as an Intent extra, which is how
 * PickerMediaContract reads them back.
 */
package com.calrezo.dzxc.tpin.entity;

import java.io.Serializable;

/**
 * A picked picture, video or audio file.
 */
public class MediaModel implements Serializable {
    public String path;

    public MediaModel(String path) {
        this.path = path;
    }
}
