package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter whose rows are data-binding layouts: each row's layout comes from
 * getItemLayout, and binding a row hands the row's item (variable 6) and the adapter's listener
 * (variable 2) to its binding.
 */
abstract class BaseBindingAdapter : RecyclerView.Adapter<BaseBindingAdapter.BindingHolder>() {

    abstract fun getItem(position: Int): Any

    abstract fun getItemListener(): Any

    abstract fun getItemLayout(position: Int): Int

    override fun getItemViewType(position: Int): Int = getItemLayout(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        holder.binding.setVariable(VARIABLE_ITEM, getItem(position))
        holder.binding.setVariable(VARIABLE_LISTENER, getItemListener())
        holder.binding.executePendingBindings()
    }

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val VARIABLE_ITEM = 6
        const val VARIABLE_LISTENER = 2
    }
}
