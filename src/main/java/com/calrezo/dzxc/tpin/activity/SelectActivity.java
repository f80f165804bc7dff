/*
 * Browses folders under the external storage root and returns the chosen one. On each step open
 * rebuilds two parallel lists, folders for navigation and the adapter's labels for display, so a
 * row position names the same folder in both. The root can't be left, because it gets no parent
 * row. 选择 returns whichever folder is open, the root included.
 */
package com.calrezo.dzxc.tpin.activity;

import android.content.Intent;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a folder for copy and move: walks folders from the storage root; 选择 returns the open
 * folder as movePath, Back cancels.
 */
public class SelectActivity extends BaseActivity {
    /**
     * Parallel to the adapter's labels: position n is the same folder in both, including the
     * parent row at 0 when it is shown.
     */
    private final List<File> folders = new ArrayList<>();
    private File root;
    private File current;
    private TextView pathView;
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = initTopBar("选择目录");
        topBar.addRightTextButton("选择", R.id.select_confirm).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("movePath", current.getAbsolutePath()));
            finish();
        });
        pathView = findViewById(R.id.tv_path);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = findViewById(R.id.list_dirs);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(folders.get(position)));
        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    private void open(File folder) {
        current = folder;
        pathView.setText(folder.getAbsolutePath());
        folders.clear();
        adapter.clear();
        // The parent row comes first, so below the root, tapping position 0 goes up one level.
        if (!folder.equals(root)) {
            folders.add(folder.getParentFile());
            adapter.add(".. 上一级");
        }
        // Only visible folders are listed; files and hidden folders are filtered out.
        File[] children = folder.listFiles(file -> file.isDirectory() && !file.isHidden());
        // listFiles gives null for a folder it can't read; that folder then shows only the parent
        // row.
        if (children != null) {
            // File sorts by its path, which within one folder means by name.
            Arrays.sort(children);
            for (File child : children) {
                folders.add(child);
                adapter.add(child.getName());
            }
        }
    }
}
