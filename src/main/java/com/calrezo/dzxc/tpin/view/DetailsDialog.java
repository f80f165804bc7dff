/*
 * Shows one FileBean's name, path, size and date. setFmodel must be called before the first
 * show(), because onCreate reads fmodel then and fills the text fields only once.
 */
package com.calrezo.dzxc.tpin.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.entity.FileBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A file's or folder's name, path, size and date.
 */
public class DetailsDialog extends Dialog {
    private FileBean fmodel;

    public DetailsDialog(Context context) {
        super(context);
    }

    public void setFmodel(FileBean fmodel) {
        this.fmodel = fmodel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Size comes from fmodel.size(), which walks a folder's whole tree on the main thread;
        // Formatter turns the byte count into units such as "1.5 MB". The date formats
        // lastModified in the device's time zone.
        setContentView(R.layout.dialog_details);
        ((TextView) findViewById(R.id.tv_name)).setText("名称：" + fmodel.name);
        ((TextView) findViewById(R.id.tv_path)).setText("路径：" + fmodel.path);
        ((TextView) findViewById(R.id.tv_size)).setText("大小：" + Formatter.formatFileSize(getContext(), fmodel.size()));
        ((TextView) findViewById(R.id.tv_time)).setText("修改时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(fmodel.lastModified)));
        // Closing only dismisses the dialog; the FileBean is left unchanged.
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }
}
