/*
 * Shows a single-choice list in a dialog. The binding, adapter and layout manager are created once
 * and wired together in init, so each showPicker call only replaces the title, items and listener.
 * showPicker builds a fresh dialog around the binding's root view and shows it through a runnable
 * posted 100 ms later. A tap forwards the index and item to the current listener and then
 * dismisses the dialog.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrira.apps.R
import com.syrira.apps.data.listeners.ActionListener

class SinglePicker<T>(context: Context) : AddressPickerNavigator(context), ActionListener.AdapterItemListener<PickerItem<T>> {
    var dialog: AlertDialog? = null
    val binding = DataBindingUtil.inflate<SubSinglePickerBinding>(LayoutInflater.from(context), R.layout.sub_single_picker, null, false)
    var adapter = PickerAdapter<T>()
    val title = ObservableField<String>("")
    val layoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    val handler = Handler()
    /**
     * The in projection lets a listener written for a supertype of PickerItem<T> receive taps.
     */
    var listener: ActionListener.AdapterItemListener<in PickerItem<T>>? = null
    var anchorView: View? = null

    init {
        adapter.listener = this
        binding.setListener(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        anchorView = binding.root
    }

    fun showPicker(title: String, models: ArrayList<PickerItem<T>>, listener: ActionListener.AdapterItemListener<in PickerItem<T>>) {
        this.title.set(title)
        adapter.items.clear()
        adapter.items.addAll(models)
        this.listener = listener
        // With an empty list no dialog is built, though title, items and listener have already
        // been updated.
        if ((anchorView != null) && (adapter.itemCount >= 1) && (this.listener != null)) {
            try {
                // A context that is not an Activity throws here; the catch below prints the stack
                // trace and no dialog appears.
                val builder = ConfirmDialogBuilder(context as Activity)
                builder.isShadowEnabled = true
                builder.withCustomContentView(anchorView!!)
                builder.spacingMargin = 0L
                dialog = builder.build()
                // The no-argument Handler runs the posted runnable on the looper of the thread
                // that constructed this picker.
                handler.postDelayed(ShowPickerRunnable(this), 100L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The caller's listener runs before the dismiss; a null listener or dialog is skipped.
     */
    override fun onClick(index: Int, item: PickerItem<T>) {
        if (listener != null) listener!!.onClick(index, item)
        if (dialog != null) dialog!!.dismiss()
    }
}
