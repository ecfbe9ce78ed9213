package com.pritanor.android.inbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pritanor.android.R
import com.pritanor.android.inbox.fragment.InboxFragment

/**
 * The screen that hosts the SDK's notification inbox (InboxFragment): the list of messages, read as
 * they show, opened by a tap and deleted by a swipe. An app opens it with
 * `startActivity(Intent(context, SMTInboxActivity::class.java))`; the inbox's back bar closes it.
 */
class SMTInboxActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, InboxFragment()).commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view exists from here on.
        findViewById<View>(R.id.ivBack)?.setOnClickListener { finish() }
    }
}
