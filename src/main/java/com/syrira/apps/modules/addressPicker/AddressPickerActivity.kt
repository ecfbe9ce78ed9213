/*
 * Lists addresses through AddressPickerViewModel and hands one back when the user presses back.
 * onCreate reads the "uniqueId" and "selectedId" extras, and the view model reloads the addresses
 * with selectedId then and again on every resume. On back, an empty list ends the activity with
 * RESULT_CANCELED. Otherwise one item goes to viewModel.select: the last selected item, or the
 * first item when none is marked.
 */
package com.syrira.apps.modules.addressPicker

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.syrira.apps.R
import com.syrira.apps.data.local.AddressPickerItem
import unnamed.AddressPickerViewModel
import unnamed.BaseActivity
import unnamed.BaseViewBinding

class AddressPickerActivity : BaseActivity() {
    lateinit var binding: BaseViewBinding
    lateinit var viewModel: AddressPickerViewModel

    var uniqueId: String = ""
    /**
     * Stays -1 when the launching intent has no "selectedId" extra, and that value is passed to
     * reloadAddresses.
     */
    var selectedId: Long = -1

    override val isBackEnabled: Boolean
        get() = true

    override fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_picker)
        viewModel = AddressPickerViewModel(this, binding)
        binding.setViewModel(viewModel)
    }

    override fun onBackPressed() {
        if (viewModel.adapter.items.isEmpty()) {
            // The cast holds because setupBinding builds the view model with this activity as its
            // context.
            val activity = viewModel.context as AddressPickerActivity
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        } else {
            // Pick the last selected address, or the first one when none is selected
            var selectedItem: AddressPickerItem? = null
            var selectedIndex = -1
            // The loop does not stop at the first match, so the last selected item wins. For items
            // [A, B selected, C selected] it ends with index 2 and item C.
            viewModel.adapter.items.forEachIndexed { index, item ->
                if (item.selected) {
                    selectedIndex = index
                    selectedItem = item
                }
            }
            var index = 0
            if (selectedIndex != -1 && selectedItem != null) {
                index = selectedIndex
            } else {
                selectedItem = viewModel.adapter.items[0]
            }
            if (index > -1 && selectedItem != null) {
                viewModel.select(selectedItem!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.hasExtra("uniqueId")) {
            uniqueId = intent.getStringExtra("uniqueId") ?: ""
        }

        if (intent.hasExtra("selectedId")) {
            selectedId = intent.getLongExtra("selectedId", -1)
        }

        // On a fresh start this runs and then onResume runs, so the addresses load twice with the
        // same selectedId.
        viewModel.reloadAddresses(selectedId)
    }

    override fun onResume() {
        super.onResume()

        viewModel.reloadAddresses(selectedId)
    }
}
