/*
 * Lists stored files of one type in a RecyclerView and, depending on file_action, lets the user
 * copy, move, delete, inspect or open them. loadFiles queries FileRepository on a worker thread
 * and hands the result to the adapter on the UI thread. A row-button click stores the row in
 * fm_file and the button in bt_view, then calls requestAction. Whenever onViewCreatedDelayed runs,
 * it reads bt_view and launches the folder picker through copyLauncher or moveLauncher, asks to
 * confirm a delete, or shows DetailsDialog. The picker callbacks read fm_file again when
 * SelectActivity returns, so fm_file must still point to the row that was clicked.
 */
package com.calrezo.dzxc.tpin.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrezo.dzxc.tpin.App
import com.calrezo.dzxc.tpin.R
import com.calrezo.dzxc.tpin.activity.SelectActivity
import com.calrezo.dzxc.tpin.base.BaseFragment
import com.calrezo.dzxc.tpin.adapter.FileAdapter
import com.calrezo.dzxc.tpin.entity.FileBean
import com.calrezo.dzxc.tpin.util.FileOpener
import com.calrezo.dzxc.tpin.util.FileOperations
import com.calrezo.dzxc.tpin.util.FileRepository
import com.calrezo.dzxc.tpin.view.DetailsDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import java.io.File
import kotlin.concurrent.thread

/**
 * file_type FileRepository.TYPE_ALL (0) lists all files, and any other value lists only that type.
 * file_action 1 enables per-row copy, move, delete, details and check buttons, 2 opens a file on
 * row tap, and any other value leaves rows inert.
 */
class TpinFileFragment(private var file_type: Int,private var file_action: Int) : BaseFragment() {

    /**
     * Holds the latest query result from loadFiles. It is written on the worker thread and read on
     * the UI thread when it is passed to the adapter.
     */
    var file_List = ArrayList<FileBean>()
    /**
     * The row targeted by the last button click. It is set in the child-click handler before
     * requestAction and read by the copy, move, delete and details paths, so reading it before any
     * button click throws the lateinit access error.
     */
    lateinit var fm_file :FileBean
    /**
     * Starts empty, and loadFiles swaps in the query result with setNewInstance.
     */
    val adapter =  FileAdapter(ArrayList())
    /**
     * The clicked button view, kept as a one-shot request. onViewCreatedDelayed dispatches on its
     * id and then resets it to null.
     */
    private var bt_view: View? = null
    /** Folder-picker launchers for copy (qtv1) and move (qtv3), registered in initViews. */
    private var copyLauncher: ActivityResultLauncher<Intent>? = null
    private var moveLauncher: ActivityResultLauncher<Intent>? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_wj
    }
    override fun initViews() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(mActivity)
        rv.adapter=adapter

        loadFiles();
        copyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    // Any result other than RESULT_OK, including the user backing out of
                    // SelectActivity, ends in the cancel toast.
                    if (result.resultCode == RESULT_OK) {
                        // An OK result that carries no Intent returns silently, with no toast.
                        if (result.data == null) {
                            return
                        }
                        val data: Intent? = result.data
                        // SelectActivity reports the chosen folder under the movePath extra for
                        // both copy and move. A null or empty value counts as a bad selection.
                        val filePath = data?.getStringExtra("movePath")
                        if (TextUtils.isEmpty(filePath)) {
                            Toast.makeText(activity, "选择目录有误！", Toast.LENGTH_LONG).show()
                            return
                        }
                        // The copy keeps the source name inside the chosen folder. For example,
                        // movePath /sdcard/Docs and name a.txt give /sdcard/Docs/a.txt.
                        val dstFileName = "$filePath/${fm_file.name}"
                        // A regular file goes through copyFile and anything else through
                        // copyDirectory. The list is left as it is, because the source row still
                        // applies.
                        val success = if (File(fm_file.path).isFile) {
                            FileOperations.copyFile(File(fm_file.path).absolutePath, dstFileName)
                        } else {
                            FileOperations.copyDirectory(
                                File(fm_file.path).absolutePath,
                                dstFileName)
                        }
                        if (success) {
                            Toast.makeText(activity, "copy成功！", Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(activity, "copy失败！", Toast.LENGTH_LONG).show()
                        }

                    } else {
                        Toast.makeText(activity, "您取消了操作！", Toast.LENGTH_LONG).show()
                    }
                }
            })
        moveLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    if (result.resultCode == RESULT_OK) {
                        if (result.data == null) {
                            return
                        }
                        val data: Intent? = result.data
                        val filePath = data?.getStringExtra("movePath")
                        if (TextUtils.isEmpty(filePath)) {
                            Toast.makeText(activity, "选择目录有误！", Toast.LENGTH_LONG).show()
                            return
                        }
                        // Built the same way as the copy target, so the item keeps its name inside
                        // the chosen folder.
                        val dstFileName = "$filePath/${fm_file.name}"
                        // One moveFile call handles files and folders alike. On success the row is
                        // taken out of the adapter, and a failure leaves it in place.
                        if (FileOperations.moveFile(
                                File(fm_file.path),
                                dstFileName)
                        ) {
                            adapter.remove(fm_file)
                            Toast.makeText(activity, "移动成功！", Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(activity, "移动失败！", Toast.LENGTH_LONG).show()
                        }

                    } else {
                        Toast.makeText(activity, "您取消了操作！", Toast.LENGTH_LONG).show()
                    }
                }
            })
        when (file_action) {
            1 -> {
                // Only these views report child clicks. The four button ids lead to requestAction,
                // and the check icon toggles selection.
                adapter.addChildClickViewIds(R.id.qtv1, R.id.qtv3, R.id.qtv4, R.id.qtv5
                    , R.id.iv_item_home_file_check)


                adapter.setOnItemChildClickListener(object : OnItemChildClickListener {

                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int) {
                        // A button click records both the row and the button before requestAction,
                        // so onViewCreatedDelayed can see the pair.
                        if (view.id != R.id.iv_item_home_file_check) {
                            fm_file = this@TpinFileFragment.adapter.getItem(position)
                            bt_view = view
                            requestAction()


                        } else {
                            // Only one row is checked at a time. For example, if row 3 is checked,
                            // tapping row 3 gives -1 (none) and tapping row 5 gives 5.
                            if (this@TpinFileFragment.adapter.getCheckedPosition() == position) {
                                this@TpinFileFragment.adapter.setCheckedPosition(-1)
                            } else {
                                this@TpinFileFragment.adapter.setCheckedPosition(position)
                            }
                        }
                    }

                })
            }
            2 ->
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                        // A row tap passes the stored path to FileOpener, and this mode offers no
                        // file operations.
                        FileOpener.openFile(
                            activity,
                            this@TpinFileFragment.adapter.getItem(position).path)
                    }
                })
        }
    }

    private fun loadFiles() {
        showLoading("加载中")
        // The query runs off the main thread, and the adapter is only touched inside
        // runOnUiThread, skipped once the fragment has left its activity.
        thread {
                if (file_type == FileRepository.TYPE_ALL) {
                    // The cast requires the repository to return an ArrayList. TYPE_ALL goes
                    // through queryFiles and any other type through queryFilesByType.
                    file_List = FileRepository.getInstance(App.getContext()).queryFiles(FileRepository.TYPE_ALL) as ArrayList<FileBean>
                } else
                    file_List = FileRepository.getInstance(App.getContext()).queryFilesByType(file_type) as ArrayList<FileBean>
                getActivity()?.runOnUiThread(Runnable {
                    adapter.setNewInstance(file_List)
                    // The empty view is set together with the data, so an empty query shows that
                    // layout instead of a blank list.
                    adapter.setEmptyView(R.layout.enptyview)
                    hideLoading()
                })
            }
    }

    override fun onViewCreatedDelayed() {
        super.onViewCreatedDelayed()
        // Every pass clears the checked row, whether or not a button request is pending.
        adapter.setCheckedPosition(-1)
        val intent = Intent()
        // A null value means no button request is pending, so no action runs.
        if (bt_view != null) {
            when (bt_view!!.id) {
                R.id.qtv1 -> {
                    // Copy and move open the same SelectActivity folder picker. The launcher used
                    // decides which callback handles the returned folder.
                    intent.setClass(activity!!, SelectActivity::class.java)
                    copyLauncher!!.launch(intent)
                }
                R.id.qtv3 -> {
                    intent.setClass(activity!!, SelectActivity::class.java)
                    moveLauncher!!.launch(intent)
                }
                R.id.qtv4 -> {
                    // The delete runs only from the confirm button. The cancel button uses
                    // DismissAction and leaves both the file and the row untouched.
                    showDeleteConfirm(object : QMUIDialogAction.ActionListener {
                        override fun onClick(
                            dialog: QMUIDialog?,
                            index: Int) {
                            dialog!!.dismiss()
                            // A regular file goes through deleteFile and anything else through
                            // deleteDirectory.
                            val success = if (File(fm_file.path).isFile) {
                                FileOperations.deleteFile(File(fm_file.path).absolutePath)
                            } else {
                                FileOperations.deleteDirectory(File(fm_file.path).absolutePath)
                            }
                            if (success) {
                                Toast.makeText(activity, "删除成功！", Toast.LENGTH_LONG).show()
                                // The row is dropped only after a successful delete, so a failed
                                // delete leaves it visible.
                                adapter.remove(fm_file)
                            } else {
                                Toast.makeText(activity, "删除失败！", Toast.LENGTH_LONG).show()
                            }
                        }

                    })

                }
                R.id.qtv5 -> {
                    //详细内容
                    val mfile_dialog = DetailsDialog(activity)
                    // DetailsDialog receives the row's FileBean and is shown without changing the
                    // list.
                    mfile_dialog.setFmodel(fm_file)
                    mfile_dialog.show()
                }
            }
        }
        // Cleared after dispatch, so a later call with no new click cannot repeat the same action.
        bt_view = null

    }

    /**
     * Builds a two-button message dialog and binds the caller's listener to the confirm button
     * only.
     */
    private fun showDeleteConfirm(action: QMUIDialogAction.ActionListener) {
        val deleteConfirmDialog =
            QMUIDialog.MessageDialogBuilder(activity)
        deleteConfirmDialog
            .setMessage("确定删除选中文件或文件夹（包含文件夹里的内容）吗？")
            .addAction("取消", DismissAction)
            .addAction("确定", action)
            .show()
    }

    /**
     * A stateless singleton that every confirm dialog shares for its cancel button.
     */
    private object DismissAction : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }
}
