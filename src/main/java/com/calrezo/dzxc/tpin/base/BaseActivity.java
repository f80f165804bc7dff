/*
 * Gives every screen the same start: onCreate sets the layout from getLayoutId, binds ButterKnife
 * views and then calls init, so views are ready when init runs. It also owns a single loading tip
 * and routes both the system back key and the top bar's back button through handleBack. Permission
 * results are passed on to PermissionUtils. onDestroy closes the tip and unbinds the views before
 * the platform tears the activity down.
 */
package com.calrezo.dzxc.tpin.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.common.AdManager;
import com.calrezo.dzxc.tpin.util.PermissionUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds views with ButterKnife, then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Both point at this activity and are set before init, for code that needs a Context or an
     * Activity.
     */
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // setContentView must come before ButterKnife.bind, and both must come before init;
        // otherwise bound and found views would be null.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    /** Titles the layout's top bar (R.id.topbar) and gives it a back button that goes through handleBack. */
    protected QMUITopBarLayout initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(title);
        // Goes through handleBack, so an override there also covers the top bar's arrow.
        topBar.addLeftBackImageButton().setOnClickListener(v -> handleBack());
        return topBar;
    }

    public void showMessage(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Shows a blocking loading tip with the given words; hideLoading closes it. */
    public void showLoading(String message) {
        // Closing the old tip first keeps only one tip: a second showLoading replaces the first
        // instead of leaving it open.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create(false);
        loadingDialog.show();
    }

    public void showProgress(String message) {
        showLoading(message);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** Back goes through here so a screen can take it first. */
    protected void handleBack() {
        // Calls the AppCompat handling directly, because calling onBackPressed here would loop
        // back into handleBack.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /** Fills the container with a banner ad when ads are on. */
    protected void initAd(FrameLayout container) {
        AdManager.showBanner(this, container);
    }

    /** Called once storage permission is granted for an export. */
    protected void saveAfterPermission() {
        // By default this only starts the export; a screen can override either step.
        startVideoExport();
    }

    /** Screens that export a video do it here. */
    protected void startVideoExport() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The framework handling runs first, then PermissionUtils gets the request code and the
        // grant results.
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Closes the tip, so a screen that finishes mid-request doesn't leave it showing on a
        // destroyed window.
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
