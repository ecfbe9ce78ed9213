/*
 * Shows a list of notifications in a RecyclerView and keeps each row's status in step with
 * scrolling, swipes and local broadcasts, while an InboxPresenter supplies the data through the
 * InboxView callbacks. onAttach must run first to set mContext, and onCreate reads disableBack;
 * onCreateView then binds the views, builds the adapter and swipe helper, and only then creates
 * the presenter and asks it to load. Rows that are on screen when scrolling stops, or after the
 * first layout, are marked read if their status is still unread or unknown. Broadcasts can reload
 * the list, mark a row clicked or remove a dismissed row, matched by mTrid. Every handler reaches
 * the rows through the RecyclerView's adapter.
 */
package com.pritanor.android.inbox.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pritanor.android.R
import com.pritanor.android.db.NotificationRepository
import com.pritanor.android.db.SMTStatusHolder
import com.pritanor.android.event.EventTracker
import com.pritanor.android.inbox.utility.SpacingItemDecoration
import com.pritanor.android.inbox.utility.SwipeActions
import com.pritanor.android.inbox.utility.SwipeDeleteCallback
import com.pritanor.android.inbox.view.InboxLoadingHelper
import com.pritanor.android.inbox.views.adapter.SMTInboxNotificationAdapter
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.carousel.CarouselSetUp
import com.pritanor.android.notification.models.SMTNotificationData

import java.lang.ref.WeakReference


internal class InboxFragment : Fragment(), InboxView {

    private lateinit var mMessageRecyclerView: RecyclerView
    private lateinit var mInboxMessageLayout: LinearLayout
    private lateinit var mNoMessageTextView: TextView
    /**
     * Root view from onCreateView, kept so later calls can find the back button and the header
     * text.
     */
    private lateinit var mView: View
    /**
     * Set in onAttach; every view, tracker, repository and broadcast call below uses it.
     */
    private lateinit var mContext: Context
    /**
     * Holds at most one dialog; showLoading hides the previous one before creating another.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Replaced by a new presenter each time onCreateView runs.
     */
    var listener : InboxListener? = null
    private var isScrolling = false
    private var disableBack = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is read only when present, so a missing argument leaves disableBack false and
        // the back button visible.
        arguments?.let { arg ->
            if(arg.containsKey("disableBack"))
                disableBack = arg.getBoolean("disableBack")
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the layout_ attributes on the layout's root are ignored;
        // the lint warning is suppressed for that.
        mView = inflater.inflate(R.layout.inbox_fragment_layout, null)
        // The !! makes a missing id fail here, at view creation, not later.
        mNoMessageTextView = mView.findViewById<TextView>(R.id.no_notification_text)!!
        mMessageRecyclerView = mView.findViewById<RecyclerView>(R.id.notifications_list)!!
        mInboxMessageLayout = mView.findViewById<LinearLayout>(R.id.inbox_notifcation_layout)!!
        // The adapter must exist before onLoad, because showMessages casts the adapter without a
        // safe cast.
        setupRecyclerView()
        // Create the presenter for this view
        listener = InboxPresenter(this, mContext)

        // Ask the presenter to load the inbox
        listener?.onLoad()
        registerReceiver()
        updateBackButtonVisibility()
        return mView
    }
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver)
        mMessageRecyclerView.clearOnScrollListeners()
        InboxLoadingHelper.hide(loadingDialog)
        loadingDialog = null
        super.onDestroy()
    }

    private fun setupRecyclerView()
    {
        mMessageRecyclerView.layoutManager = LinearLayoutManager(mContext)

//        for item separation
        mMessageRecyclerView.addItemDecoration(SpacingItemDecoration(20))

        val smtInboxNotificationAdapter = SMTInboxNotificationAdapter(mContext)
        mMessageRecyclerView.adapter = smtInboxNotificationAdapter

        /*
        * Mark visible messages as read when the RecyclerView is idle
        * */
        mMessageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only idle and dragging are handled; while settling after a fling the flag keeps its
            // last value.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isScrolling = false
                        markVisibleMessagesAsRead()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isScrolling = true
                    }
                }
            }
        })

        // Runs once, on the first layout, so rows shown before any scroll are marked read; it
        // removes itself so later layouts do not repeat the scan.
        mMessageRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                markVisibleMessagesAsRead()
                mMessageRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        //        for swipe to delete functionality
        val deleteIcon = ContextCompat.getDrawable(
                mContext,
                android.R.drawable.ic_menu_delete
        )!!

        val swipeListener = object : SwipeActions() {
            // Passing true makes removeMessage track an event for the row before removing it.
            override fun handleSwipe(position: Int) {
                removeMessage(position, true)
            }

        }

        val swipeCallback = SwipeDeleteCallback(
                swipeListener,
                deleteIcon,
        )
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(mMessageRecyclerView)

        mMessageRecyclerView.setHasFixedSize(true)
        mMessageRecyclerView.setItemViewCacheSize(25)
    }

    private fun updateBackButtonVisibility()
    {
        if (disableBack) {
            mView.findViewById<RelativeLayout>(R.id.ivBack)!!.visibility = View.GONE
        } else {
            mView.findViewById<RelativeLayout>(R.id.ivBack)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Ranks a status string; markMessageAsRead proceeds only at rank 1. For example, clicked gives
     * 3 and blocks the change, while an unknown string such as "" falls to else and gives 1.
     */
    private fun getStatusPriority(status: String): Int {
        return when (status) {
            SMTStatusHolder.unread() -> 1
            SMTStatusHolder.clicked() -> 3
            SMTStatusHolder.read() -> 2
            SMTStatusHolder.dismissed() -> 4
            else -> 1 // fallback: unknown → treat as low priority
        }
    }

    /**
     * Registered for local broadcasts only, by registerReceiver, and unregistered in onDestroy.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            SMTLogger.d("receiver", "Got message and action is ${intent.action}: ")
            handleBroadcast(context, intent)
        }

    }

    private fun registerReceiver() {
        val filters = IntentFilter()
        filters.addAction("com.smartech.EVENT_PN_CLICKED")
        filters.addAction("com.smartech.EVENT_PN_DISMISSED")
        filters.addAction("com.smartech.EVENT_INBOX_REFRESH")
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, filters)
    }

    /**
     * The item is fetched before removeItem because afterwards the same position refers to the
     * next row. The header is then set from the adapter's new count, so a list of 5 shows 4.
     */
    private fun removeMessage(position: Int, isSwipeToDelete: Boolean) {
        if(isSwipeToDelete) {
            (mMessageRecyclerView.adapter as? SMTInboxNotificationAdapter)?.getItem(position)?.let {
                EventTracker.forContext(mContext).trackEvent(it.mTrid, null, 4)
            }
        }
        (mMessageRecyclerView.adapter as? SMTInboxNotificationAdapter)?.removeItem(position, isSwipeToDelete)
         (mMessageRecyclerView.adapter as? SMTInboxNotificationAdapter)?.let { updateHeaderCount(it.itemCount) }
    }

    /**
     * A null status becomes "", which ranks 1, so rows with no status are also marked read. The
     * adapter row and the item object both get the read status, so a second scan of the same row
     * stops at the rank check.
     */
    private fun markMessageAsRead(item: SMTNotificationData, position: Int) {
        val currentStatus = item.mStatus ?: ""
        val comparison = getStatusPriority(currentStatus)
        val allowed = comparison <= 1   // only if current priority is 1 (unread or unknown).

        if (!allowed) return
        (mMessageRecyclerView.adapter as? SMTInboxNotificationAdapter)?.updateStatus(position, SMTStatusHolder.read())
        item.mStatus = SMTStatusHolder.read()
        EventTracker.forContext(mContext).trackEvent(item.mTrid, null, 2)
    }

    /**
     * Scans the rows currently on screen. With no LinearLayoutManager both ends fall back to 0, so
     * only position 0 is checked.
     */
    private fun markVisibleMessagesAsRead() {
        val layoutManager = mMessageRecyclerView.layoutManager as? LinearLayoutManager

        val firstVisible = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
        val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0

        // The check skips the loop when the first position exceeds the last; positions 2 to 5
        // check four rows.
        if (firstVisible <= lastVisible) {
            for (pos in firstVisible..lastVisible) {
                (mMessageRecyclerView.adapter as? SMTInboxNotificationAdapter)?.getItem(pos)?.let { item ->
                    markMessageAsRead(item, pos)
                }
            }
        }
    }

    override fun showLoading(isLoading: Boolean) {
        // Any open dialog is hidden first, so repeated calls with true leave only one dialog on
        // screen.
        if(isLoading) {
            InboxLoadingHelper.hide(loadingDialog)
            val loadingMessage = getString(R.string.loading)
            loadingDialog = InboxLoadingHelper.show(mContext, loadingMessage)
        } else {
            loadingDialog?.let { InboxLoadingHelper.hide(it) }
        }
    }

    /**
     * May be called from a background thread, so the update is posted through the activity; when
     * the fragment has no activity, the update is dropped.
     */
    override fun showMessages(messages: List<SMTNotificationData?>?) {
        val mainHandler = activity

        mainHandler?.runOnUiThread(object : Runnable {
            override fun run() {
                showLoading(false)
                if (messages != null && messages.isNotEmpty()) {
                    hideView(mNoMessageTextView)
                    showView(mInboxMessageLayout)
                    // The count includes null entries in the list.
                    updateHeaderCount(messages.size)
                    (mMessageRecyclerView.adapter as SMTInboxNotificationAdapter).setItems(messages)
                    (mMessageRecyclerView.adapter as SMTInboxNotificationAdapter).notifyDataSetChanged()
                } else {
                    showView(mNoMessageTextView)
                    hideView(mInboxMessageLayout)
                }
            }
        })
    }

    private fun updateHeaderCount(size: Int) {
        val headerTextView = mView.findViewById<TextView>(R.id.all_notiications)
        // The count is passed as a string into the format from R.string.all_notifications.
        headerTextView!!.text = String.format(getString(R.string.all_notifications), size.toString())

    }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    private fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Refresh reloads from the repository directly; the other two actions locate the row by the
     * mTrid in the "notificationParcel" extra.
     */
    private fun handleBroadcast(context: Context, intent: Intent) {
        val action = intent.action
        val refreshInbox = action == "com.smartech.EVENT_INBOX_REFRESH"
        if (refreshInbox) {
            // An empty or null result leaves the current list as it is, so a refresh never
            // switches to the empty-state text.
            val messages = NotificationRepository.forContext(WeakReference<Context>(context)).getNotifications(2)
            if (messages != null && messages.isNotEmpty()) {
                showMessages(messages)
            }
        } else {

            // Both notification types give a trid; any other parcel or no extra gives "", which
            // findPositionByTrid turns into -1.
            val clickedNotificationPosition = findPositionByTrid(
                    when (val notification = intent.extras?.getParcelable<Parcelable>("notificationParcel")) {
                        is SMTNotificationData -> notification.mTrid
                        is CarouselSetUp -> notification.getTrid()
                        else -> ""
                    }
            )

            if (action == "com.smartech.EVENT_PN_CLICKED") {
                (mMessageRecyclerView.adapter as? SMTInboxNotificationAdapter)?.updateStatus(clickedNotificationPosition, SMTStatusHolder.clicked())
            } else if (action == "com.smartech.EVENT_PN_DISMISSED") {
                // Passes false, so no event is tracked for a dismissal and only the row and header
                // change.
                if (clickedNotificationPosition > -1)
                    removeMessage(clickedNotificationPosition, false)
            }

        }
    }

    /**
     * Returns the index of the first row whose mTrid equals trid, or -1 when trid is null or
     * empty, no adapter list is available, or no row matches.
     */
    private fun findPositionByTrid(trid: String?): Int {
        if (trid.isNullOrEmpty()) return -1
        return (mMessageRecyclerView.adapter as? SMTInboxNotificationAdapter)?.getItems()?.let { list ->
            list.indexOfFirst { it.mTrid == trid }
        } ?: -1
    }

}
