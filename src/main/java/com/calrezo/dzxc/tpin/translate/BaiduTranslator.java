/*
 * Sends text or an image to Baidu's translation HTTP API and reports the outcome through a
 * TranslateCallback. Both methods check a feature gate first. They then build a signed request
 * whose sign is an Md5Utils hex digest over the app id, the content (the text itself, or the image
 * file's MD5), a salt and a secret, and subscribe a DisposableObserver to the reply. Text replies
 * are parsed as JSON and reduced to one translated string, while image replies reach the callback
 * unparsed.
 */
package com.calrezo.dzxc.tpin.translate;

import androidx.lifecycle.LifecycleOwner;

import com.calrezo.dzxc.tpin.common.AppConfig;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.File;

import l.f.i.r;
import l.f.i.t;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 百度翻译
 */
public class BaiduTranslator {

    /**
     * 翻译文本
     * @param text 文本
     * @param from 翻译前语言
     * @param to 翻译后语言
     */
    public static void translateText(LifecycleOwner lifecycle, String text, String from, String to, TranslateCallback callback) {
        // When both flags are off the method returns at once and never calls the callback, so
        // callers must not wait for onSuccess or onError in that case.
        if (!"1".equals(AppConfig.getFeatureSwitch()) && !AppConfig.featureEnabled) {
            return;
        }
        String httpUrl = "https://fanyi-api.baidu.com/api/trans/vip/translate";

        String appid = "YOUR_APP_ID";
        // The salt is the current epoch time in milliseconds as decimal digits, so each request
        // gets a new sign.
        String salt = String.valueOf(System.currentTimeMillis());
        // The parts are joined with no separators: appid "A", text "hi" and salt "12" hash the
        // string "Ahi12" followed by the secret.
        String sign = Md5Utils.md5OfString(appid + text + salt + "YOUR_SECRET_KEY");

        t request = r.r(httpUrl);
        request.u("q", text);
        request.u("from", from);
        request.u("to", to);
        request.u("appid", appid);
        request.u("salt", salt);
        request.u("sign", sign);
        request.g()
            .to(h_2.c(lifecycle))
            .c(new DisposableObserver<String>() {
                @Override
                public void onNext(String s) {
                    if (callback != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A reply that carries error_code still goes to onSuccess, with an
                            // empty string; onError is reached only when the request itself fails.
                            if (jsonObject.has("error_code")) {
                                String err_info = jsonObject.getString("error_msg");
                                System.out.println(err_info);
                                callback.onSuccess("");
                            }
                            // Checked separately from error_code; a reply with neither key leaves
                            // the callback uncalled.
                            if (jsonObject.has("trans_result")) {
                                JSONArray jsonArray = jsonObject.getJSONArray(
                                    "trans_result");
                                JSONObject jsonObj = jsonArray.getJSONObject(0);//只获取第一个翻译的值，如果想获取全部循环jsonArray即可
                                String dst = jsonObj.getString("dst");
                                callback.onSuccess(dst);
                            }
                        } catch (Exception e) {
                            // A JSON parse failure, or an empty trans_result array, also ends as
                            // onSuccess with an empty string.
                            e.printStackTrace();
                            callback.onSuccess("");
                        }
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        // The Throwable is dropped; callers only see the fixed text "request
                        // error".
                        callback.onError("request error");
                    }
                }
            });
    }

    /**
     * 翻译图片
     * @param imagePath 图片路径
     * @param from 翻译前语言
     * @param to 翻译后语言
     */
    public static void translateImage(LifecycleOwner lifecycle,String imagePath, String from, String to, TranslateCallback callback) {
        if (!"1".equals(AppConfig.getFeatureSwitch()) && !AppConfig.featureEnabled) {
            return;
        }
        String httpUrl = "https://fanyi-api.baidu.com/api/trans/sdk/picture";

        String appid = "YOUR_APP_ID";
        String salt = String.valueOf(System.currentTimeMillis());

        File file = new File(imagePath);
        String md5 = Md5Utils.md5OfFile(file);
        // "APICUIDmac" is the cuid value "APICUID" followed by the mac value "mac" sent below, so
        // changing either parameter means changing this literal as well.
        String sign = Md5Utils.md5OfString( appid + md5 + salt + "APICUIDmac" + "YOUR_SECRET_KEY").toLowerCase();

        t request = r.r(httpUrl);
        request.v("image", file);
        request.u("from", from);
        request.u("to", to);
        request.u("appid", appid);
        request.u("salt", salt);
        request.u("sign", sign);
        request.u("cuid", "APICUID");
        request.u("mac", "mac");
        request.u("version", "3");
        request.u("paste", "1");

        request.g()
            .to(h_2.c(lifecycle))
            .c(new DisposableObserver<String>() {

                @Override
                public void onNext(String s) {
                    if (callback != null) {
                        // The raw reply string is passed on without checking for error_code,
                        // unlike translateText.
                        callback.onSuccess(s);
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.onError("request error");
                    }
                }
            });
    }


}
