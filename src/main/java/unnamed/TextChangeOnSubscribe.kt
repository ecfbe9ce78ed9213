package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import rx.Observable
import rx.Subscriber
import rx.android.MainThreadSubscription

/** Emits an EditText's text every time it changes, until the subscriber unsubscribes. */
class TextChangeOnSubscribe(private val view: EditText) : Observable.OnSubscribe<CharSequence> {
    override fun call(subscriber: Subscriber<in CharSequence>) {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!subscriber.isUnsubscribed) subscriber.onNext(s ?: "")
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        view.addTextChangedListener(watcher)
        subscriber.add(object : MainThreadSubscription() {
            override fun onUnsubscribe() {
                view.removeTextChangedListener(watcher)
            }
        })
    }
}
