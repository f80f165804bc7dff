/*
 * Collects feedback text and an optional contact, then posts them together with the app's package
 * name. submit refuses blank text, shows a blocking loading tip and sends the request. The
 * observer is bound to this activity's lifecycle and closes the tip on either outcome. Success
 * thanks the user and closes the screen; failure keeps it open with the typed text, so it can be
 * sent again.
 */
package com.calrezo.dzxc.tpin.activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.base.BaseActivity;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DisposableObserver;

import l.f.i.r;
import l.f.i.t;

/**
 * Sends the user's feedback (and an optional contact) to the app server.
 */
public class FeedbackActivity extends BaseActivity {
    private EditText content;
    private EditText contact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        initTopBar("意见反馈");
        content = findViewById(R.id.et_content);
        contact = findViewById(R.id.et_contact);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimmed, so input made only of spaces counts as empty.
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        showLoading("提交中");
        t request = r.r("api/feedback");
        request.u("content", text);
        request.u("contact", contact.getText().toString().trim());
        request.u("appId", getPackageName());
        request.g().to(h_2.c(this)).c(new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                hideLoading();
                ToastUtils.showShort("提交成功，感谢您的反馈");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                ToastUtils.showShort("提交失败，请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
