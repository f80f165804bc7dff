/*
 * Lets the caller pick media files and returns them as MediaModels. The caller passes a
 * PickerMediaParameter: its type selects both the title and the FileRepository query, min and max
 * bound the count, and the request code is echoed back in the result. The rows are a
 * multiple-choice ListView over names built in the same order as files, so a checked position
 * indexes files directly. confirm refuses a count outside the bounds and leaves the screen open; a
 * valid pick is returned with RESULT_OK.
 */
package com.calrezo.dzxc.tpin.activity;

import android.content.Intent;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.base.BaseActivity;
import com.calrezo.dzxc.tpin.entity.FileBean;
import com.calrezo.dzxc.tpin.entity.MediaModel;
import com.calrezo.dzxc.tpin.entity.PickerMediaParameter;
import com.calrezo.dzxc.tpin.util.FileRepository;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The media picker: lists the device's files of the asked kind; 确定 returns between min and max
 * of them, Back returns nothing.
 */
public class PickerActivity extends BaseActivity {
    /**
     * Keys shared with callers: EXTRA_PARAMETER comes in, EXTRA_REQUEST_CODE and EXTRA_RESULT go
     * out.
     */
    public static final String EXTRA_PARAMETER = "parameter";
    public static final String EXTRA_REQUEST_CODE = "requestCode";
    public static final String EXTRA_RESULT = "resultData";
    /**
     * Indexed by parameter.getType(), the same value given to queryFilesByType, so the type has to
     * be 0 to 3.
     */
    private static final String[] TITLES = {"选择文件", "选择图片", "选择视频", "选择音频"};

    private PickerMediaParameter parameter;
    private List<FileBean> files;
    private ListView list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picker;
    }

    @Override
    protected void init() {
        parameter = (PickerMediaParameter) getIntent().getSerializableExtra(EXTRA_PARAMETER);
        QMUITopBarLayout topBar = initTopBar(TITLES[parameter.getType()]);
        topBar.addRightTextButton("确定", R.id.picker_confirm).setOnClickListener(v -> confirm());
        files = FileRepository.getInstance(this).queryFilesByType(parameter.getType());
        List<String> names = new ArrayList<>();
        for (FileBean file : files) {
            names.add(file.name);
        }
        list = findViewById(R.id.list_media);
        list.setEmptyView(findViewById(R.id.tv_empty));
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    /** Whether a pick of this many files is allowed. */
    private static boolean isCountAllowed(PickerMediaParameter parameter, int count) {
        // Both bounds are inclusive. With min 1 and max 9, counts 0 and 10 fail while 1 and 9
        // pass.
        return count >= parameter.getMin() && count <= parameter.getMax();
    }

    private void confirm() {
        ArrayList<MediaModel> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            // get returns false for positions never touched, so unchecked rows are skipped.
            if (checked.get(i)) {
                picked.add(new MediaModel(files.get(i).path));
            }
        }
        if (!isCountAllowed(parameter, picked.size())) {
            // Equal bounds give a single number, such as 请选择1个文件; otherwise the message gives a
            // range, such as 请选择1到9个文件.
            ToastUtils.showShort(parameter.getMin() == parameter.getMax()
                    ? "请选择" + parameter.getMin() + "个文件"
                    : "请选择" + parameter.getMin() + "到" + parameter.getMax() + "个文件");
            return;
        }
        // The request code travels back with the result, so the caller can tell which pick it
        // answers.
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_REQUEST_CODE, parameter.getRequestCode())
                .putExtra(EXTRA_RESULT, picked));
        finish();
    }
}
