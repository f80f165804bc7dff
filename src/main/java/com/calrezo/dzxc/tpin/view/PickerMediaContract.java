/*
 * Connects the Activity Result API to PickerActivity. createIntent puts the Serializable parameter
 * under EXTRA_PARAMETER. parseResult reads back the request code and the picked list that
 * PickerActivity returns under its own extra keys.
 */
package com.calrezo.dzxc.tpin.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrezo.dzxc.tpin.activity.PickerActivity;
import com.calrezo.dzxc.tpin.entity.MediaModel;
import com.calrezo.dzxc.tpin.entity.PickerMediaParameter;
import com.calrezo.dzxc.tpin.entity.PickerMediaResult;

import java.util.ArrayList;

/**
 * Opens the media picker with the parameter and reads back what was picked.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        return new Intent(context, PickerActivity.class).putExtra(PickerActivity.EXTRA_PARAMETER, input);
    }

    @Override
    @SuppressWarnings("unchecked")
    public PickerMediaResult parseResult(int resultCode, @Nullable Intent intent) {
        PickerMediaResult result = new PickerMediaResult();
        // Only RESULT_OK with a non-null Intent counts as a pick; a cancel or a missing Intent
        // leaves the other fields at their defaults.
        result.isPicker = resultCode == Activity.RESULT_OK && intent != null;
        if (result.isPicker) {
            // Defaults to 0 when the extra is absent; it lets one launcher tell apart requests
            // made with different codes.
            result.requestCode = intent.getIntExtra(PickerActivity.EXTRA_REQUEST_CODE, 0);
            // Unchecked cast: the extra must be an ArrayList of MediaModel. A missing extra gives
            // null, which replaces the empty default list.
            result.resultData = (ArrayList<MediaModel>) intent.getSerializableExtra(PickerActivity.EXTRA_RESULT);
        }
        return result;
    }
}
