/*
 * Receives a translation result, with an optional error hook that does nothing by default.
 */
package com.calrezo.dzxc.tpin.translate;

public interface TranslateCallback {
    /**
     * 翻译回调
     */
    void onSuccess(String transStr);

    default void onError(String msg) {

    }
}
