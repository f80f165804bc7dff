/*
 * Built by PickerMediaContract.parseResult. When isPicker is false, requestCode stays 0 and
 * resultData stays the empty list.
 */
package com.calrezo.dzxc.tpin.entity;

import java.util.ArrayList;

/**
 * The media picker's answer: isPicker is false when the user went back without picking.
 */
public class PickerMediaResult {
    public boolean isPicker;
    public int requestCode;
    public ArrayList<MediaModel> resultData = new ArrayList<>();
}
