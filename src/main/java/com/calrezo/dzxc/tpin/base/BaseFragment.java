/*
 * Every tab page gets one shared lifecycle. onAttach stores the host and its context. onCreateView
 * inflates getLayoutId(), and onViewCreated binds the ButterKnife fields before the init hooks, so
 * the hooks may use bound views. requestAction() sends a tap through AdManager's tab-page counter
 * and runs the two action hooks only after that. The loading helpers forward to the host activity,
 * and onDestroyView releases the bindings made for the view.
 */
package com.calrezo.dzxc.tpin.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrezo.dzxc.tpin.common.AdManager;

/**
 * Base of every tab page. Once the view exists it binds it and calls initView(), setupViews() and
 * initViews(). A tap that leads somewhere calls requestAction(): an interstitial ad may show
 * first (see AdManager), then handleAction() and onViewCreatedDelayed() run.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * activity and mActivity always hold the same host, set in onAttach; both are null before the
     * fragment is attached.
     */
    protected FragmentActivity activity;
    protected FragmentActivity mActivity;
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        activity = requireActivity();
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // container only supplies layout parameters.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before the hooks because they may read bound fields. The Unbinder is
        // kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        setupViews();
        initViews();
    }

    /**
     * Called in the order initView, setupViews, initViews each time a view is created; all three
     * are empty by default.
     */
    protected void initView() {
    }

    protected void setupViews() {
    }

    protected void initViews() {
    }

    /** Counts the tap against the ad interval, then runs the pending action. */
    protected void requestAction() {
        // isAdDue(true) is evaluated on every call, so each tap advances the tab-page counter. The
        // lambda runs at once, or after the ad closes or fails to load.
        AdManager.showInterstitial(activity, AdManager.isAdDue(true), () -> {
            handleAction();
            onViewCreatedDelayed();
        });
    }

    /**
     * Does the tap's work; it runs in the same callback as onViewCreatedDelayed and always before
     * it.
     */
    protected void handleAction() {
    }

    protected void onViewCreatedDelayed() {
    }

    /**
     * Casts the host, so a host that is not a BaseActivity throws ClassCastException here and in
     * hideLoading.
     */
    public void showLoading(String message) {
        ((BaseActivity) activity).showLoading(message);
    }

    public void hideLoading() {
        ((BaseActivity) activity).hideLoading();
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null when onViewCreated never ran for this view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
