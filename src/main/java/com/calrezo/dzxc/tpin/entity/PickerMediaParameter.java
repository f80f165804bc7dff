/*
 * Each setter returns this, so a request chains, e.g. new
 * PickerMediaParameter().video().max(9).requestCode(2). The class is Serializable so
 * PickerMediaContract can put it into the picker's Intent. min and max are stored exactly as
 * given.
 */
package com.calrezo.dzxc.tpin.entity;

import com.calrezo.dzxc.tpin.util.FileRepository;

import java.io.Serializable;

/**
 * What the media picker asks for: the kind of file, how many (min to max, one by default) and the
 * request code handed back with the result.
 */
public class PickerMediaParameter implements Serializable {
    /**
     * The defaults ask for exactly one picture; requestCode stays 0 unless it is set.
     */
    private int type = FileRepository.TYPE_IMAGE;
    private int min = 1;
    private int max = 1;
    private int requestCode;

    /**
     * picture(), video() and audio() overwrite the same field, so the last one called wins.
     */
    public PickerMediaParameter picture() {
        type = FileRepository.TYPE_IMAGE;
        return this;
    }

    public PickerMediaParameter video() {
        type = FileRepository.TYPE_VIDEO;
        return this;
    }

    public PickerMediaParameter audio() {
        type = FileRepository.TYPE_AUDIO;
        return this;
    }

    public PickerMediaParameter min(int min) {
        this.min = min;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getType() {
        return type;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
