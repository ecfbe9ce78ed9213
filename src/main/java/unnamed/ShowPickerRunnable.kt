package unnamed

/** Shows the dialog a SinglePicker has built (posted with a short delay by showPicker). */
class ShowPickerRunnable(private val picker: SinglePicker<*>) : Runnable {
    override fun run() {
        val activity = picker.context as? android.app.Activity
        if (activity == null || activity.isFinishing) return
        try {
            picker.dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
