/*
 * Drives a settings screen with four text inputs (mapi, goMapi, solr, baseUrl). Each input has its
 * own bindable text field, a visibility flag and a horizontal suggestion list. The init block
 * gives every input a debounced watcher that shows or hides that input's list based on the current
 * text. It also attaches a section-specific click listener, adapter and layout manager to each
 * RecyclerView. finishAfterDelay closes the hosting activity one second later.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.EditText
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrira.apps.modules.configPage.ConfigActivity
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ConfigPageViewModel(context: Context,
                          val binding: ConfigBinding) : ContextHolder(context) {
    val configRepository = SellerSelectionState(context)

    /**
     * Text that the mapi input's debounced watcher reads; the other three Text fields play the
     * same role for their own inputs.
     */
    val mapiText = ObservableField("")
    /**
     * Starts as GONE, so no suggestion list shows until the first debounced change to its input
     * sets it.
     */
    val mapiVisible = ObservableInt(View.GONE)
    val goMapiText = ObservableField("")
    val goMapiVisible = ObservableInt(View.GONE)
    val solrText = ObservableField("")
    val solrVisible = ObservableInt(View.GONE)
    val baseUrlText = ObservableField("")
    val baseUrlVisible = ObservableInt(View.GONE)

    /**
     * Suggestion entries as string pairs, one list per section, matching the four adapters below.
     */
    val mapiItems: MutableList<Pair<String, String>> = arrayListOf()
    val goMapiItems: MutableList<Pair<String, String>> = arrayListOf()
    val solrItems: MutableList<Pair<String, String>> = arrayListOf()
    val baseUrlItems: MutableList<Pair<String, String>> = arrayListOf()

    val mapiAdapter = ConfigItemAdapter()
    /**
     * Each section gets its own layout manager because a RecyclerView's LayoutManager cannot be
     * attached to a second RecyclerView.
     */
    val mapiLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val goMapiAdapter = ConfigItemAdapter()
    val goMapiLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val solrAdapter = ConfigItemAdapter()
    val solrLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val baseUrlAdapter = ConfigItemAdapter()
    val baseUrlLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Built without a looper argument, so it posts to the looper of the thread that creates this
     * view model.
     */
    val handler = Handler()

    init {
        binding.mapiInput.observeTextDebounced {
            // The list is VISIBLE exactly when hideSuggestions returns false for the current text
            // and GONE otherwise; the check reruns after every 400 ms pause in typing.
            mapiVisible.set(if (!ConfigInputRules.hideSuggestions.evaluate(mapiText.get())) View.VISIBLE else View.GONE)
        }

        binding.goMapiInput.observeTextDebounced {
            goMapiVisible.set(if (!ConfigInputRules.hideSuggestions.evaluate(goMapiText.get())) View.VISIBLE else View.GONE)
        }

        binding.solrInput.observeTextDebounced {
            solrVisible.set(if (!ConfigInputRules.hideSuggestions.evaluate(solrText.get())) View.VISIBLE else View.GONE)
        }

        binding.baseUrlInput.observeTextDebounced {
            baseUrlVisible.set(if (!ConfigInputRules.hideSuggestions.evaluate(baseUrlText.get())) View.VISIBLE else View.GONE)
        }

        // Each adapter gets its own listener type, built with this view model, so taps on
        // suggestions are handled per section.
        mapiAdapter.clickListener = MapiClickListener(this)
        binding.mapiRv.layoutManager = mapiLayoutManager
        binding.mapiRv.adapter = mapiAdapter

        goMapiAdapter.clickListener = AdapterClickListener(this)
        binding.goMapiRv.layoutManager = goMapiLayoutManager
        binding.goMapiRv.adapter = goMapiAdapter

        solrAdapter.clickListener = SolrClickListener(this)
        binding.solrRv.layoutManager = solrLayoutManager
        binding.solrRv.adapter = solrAdapter

        baseUrlAdapter.clickListener = BaseUrlClickListener(this)
        binding.baseUrlRv.layoutManager = baseUrlLayoutManager
        binding.baseUrlRv.adapter = baseUrlAdapter
    }

    /**
     * Posts finish() to run 1,000 ms later on the handler's thread; the cast requires the held
     * context to be a ConfigActivity.
     */
    fun finishAfterDelay() {
        handler.postDelayed({
            (context as ConfigActivity).finish()
        }, 1_000)
    }

    /**
     * Drops any text change that another change follows within 400 ms, then runs onChange on the
     * main thread because it updates bindable UI state. For keystrokes at 0, 100 and 300 ms,
     * onChange runs once, at about 700 ms. The returned subscription is not stored.
     */
    fun EditText.observeTextDebounced(onChange: () -> Unit) {

        Observable.create(TextChangeOnSubscribe(this))
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onChange.invoke() }

    }
}
