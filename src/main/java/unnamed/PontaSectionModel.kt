package unnamed

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * State of the Ponta points section of the checkout: the whole section's visibility, the notice
 * text (points to be earned), and the link button, which shows only while the customer's Ponta
 * account is not linked (a dismissible notice means a linked account). Tapping the section runs
 * the listener given by the screen.
 */
class PontaSectionModel(context: Context, val onClickListener: View.OnClickListener?) :
    AddressPickerNavigator(context) {
    val pontaSectionVisibility = ObservableInt(View.VISIBLE)
    val noticeVisibility = ObservableInt(View.GONE)
    val noticeText = ObservableField<String>("")
    val linked = ObservableBoolean(false)
    val linkButtonVisibility = ObservableInt(View.VISIBLE)
    var currentNotice: PontaConfig.Notice? = null

    /** Takes the notice to show and applies it. */
    fun setNotice(notice: PontaConfig.Notice?) {
        this.currentNotice = notice
        apply(notice)
    }

    /** Re-applies a notice whose values changed in place (or a new one). */
    fun updateNotice(notice: PontaConfig.Notice?) {
        setNotice(notice)
        noticeText.notifyChange()
    }

    fun onClick(view: View) {
        onClickListener?.onClick(view)
    }

    private fun apply(notice: PontaConfig.Notice?) {
        if (notice == null) {
            noticeVisibility.set(View.GONE)
            noticeText.set("")
            return
        }
        noticeText.set(notice.message ?: "")
        noticeVisibility.set(if (notice.visible) View.VISIBLE else View.GONE)
        linked.set(notice.dismissible)
        linkButtonVisibility.set(if (notice.dismissible) View.GONE else View.VISIBLE)
    }
}
