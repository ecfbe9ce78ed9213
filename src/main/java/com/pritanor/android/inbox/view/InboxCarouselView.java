/*
 * Renders a carousel inbox notification in one of two layouts. The portrait layout shows two items
 * side by side and pages through them in pairs, and the landscape layout shows one item and pages
 * one at a time. setNotificationData resets the view's state, picks the layout from the
 * notification type and inflates it, then refreshCarousel draws placeholder images. It then either
 * draws the already downloaded images or starts a media download whose callback redraws the
 * carousel when it finishes. currentIndex and isPortrait are shared by every drawing and
 * navigation method, and a layout must be inflated before any of them run, because they look up
 * views through portraitView or landscapeView. The in-progress download flag lives on the
 * notification data object, and the callbacks compare trid values so that a view since bound to
 * another notification is not redrawn.
 */
package com.pritanor.android.inbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritanor.android.R;
import com.pritanor.android.logger.SMTLogger;
import com.pritanor.android.media.MediaDownloader;
import com.pritanor.android.notification.NotificationType;
import com.pritanor.android.notification.SMTNotificationOptions;
import com.pritanor.android.notification.models.SMTCarouselItemData;
import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.utility.NotificationUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Relies on BaseInboxView for the bound-data accessors, setData, bindDefaults and handleDeepLink,
 * which every method below uses.
 */
public final class InboxCarouselView extends BaseInboxView {

    /**
     * In portrait this is the index of the left slot, and the right slot shows the next item. In
     * landscape it is the single item shown. Both navigation and buildCarouselPair read it, so
     * each step must update it before drawing.
     */
    public int currentIndex;
    /**
     * Decides which layout's views showLoading, hideLoading, buildCarouselPair and
     * setCarouselImages touch, so it must match the layout that was inflated.
     */
    public boolean isPortrait;
    /**
     * Assigned from inflate called with this view as root, which in Android attaches the layout
     * and returns the root itself. So this field refers to this view, and lookups through it
     * search the inflated children.
     */
    public View portraitView;
    /**
     * Assigned the same way as portraitView, and only when the landscape layout is chosen.
     */
    public View landscapeView;

    public InboxCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view spans the parent's width and grows only as tall as the inflated layout, which
        // is stacked vertically.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void setNotificationData(SMTNotificationData notification) {
        // Reset the index, the layout flag and the inflated layout on every bind. A reused view must
        // not keep the position, orientation or layout of a previously bound notification.
        removeAllViews();
        currentIndex = 0;
        isPortrait = false;

        // Stores the notification before the carousel list is read below through
        // getMNotificationData$smartech_release.
        setData(notification);

        // With a null or empty carousel list, neither layout is inflated, so refreshCarousel is
        // skipped afterwards.
        if (getMNotificationData$smartech_release().getMCarouselList() != null) {
            ArrayList<SMTCarouselItemData> mCarouselList = getMNotificationData$smartech_release().getMCarouselList();
            if (mCarouselList == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (mCarouselList.size() > 0) {
                // Areequal also accepts null, so a missing type simply fails the match and selects
                // landscape, like any value other than the portrait type.
                if (Intrinsics.areEqual(notification.getMNotificationType(), NotificationType.CAROUSEL_PORTRAIT.getType())) {
                    isPortrait = true;
                    inflatePortraitView();
                } else {
                    isPortrait = false;
                    inflateLandscapeView();
                }
            } else {
                SMTLogger.INSTANCE.e("SMTInboxCarouselView", "No carousel item to display");
            }
        } else {
            SMTLogger.INSTANCE.e("SMTInboxCarouselView", "No carousel item to display");
        }

        ArrayList<SMTCarouselItemData> carouselItems = getMNotificationData$smartech_release().getMCarouselList();
        if (carouselItems != null && !carouselItems.isEmpty()) {
            // Runs after inflation because refreshCarousel finds its image views and progress bars
            // inside the layout that was just inflated.
            refreshCarousel();
        }
    }

    private final void inflatePortraitView() {
        // Attaches the portrait layout as children of this view; the removeAllViews at the start
        // of the bind keeps a second inflation from stacking under the first.
        portraitView = LayoutInflater.from(getContext()).inflate(R.layout.inbox_carousel_portrait_layout, this);

        bindDefaults();
        View findViewById = portraitView.findViewById(R.id.tv_portrait_carousel_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "portraitView.findViewByI…_portrait_carousel_title)");
        ((TextView) findViewById).setText(getMNotificationData$smartech_release().getMTitle());

        View findViewById2 = portraitView.findViewById(R.id.tv_portrait_carousel_content);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "portraitView.findViewByI…ortrait_carousel_content)");
        ((TextView) findViewById2).setText(getMNotificationData$smartech_release().getMMessage());

        View findViewById3 = portraitView.findViewById(R.id.tv_portrait_carousel_time);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "portraitView.findViewByI…v_portrait_carousel_time)");
        ((TextView) findViewById3).setText(NotificationUtils.INSTANCE.getFormattedTime(getMNotificationData$smartech_release().getMPublishedTimeStamp()));

        SMTCarouselItemData leftItem;
        // The left slot is filled while currentIndex is below the size: with 1 item, item 0.
        if (currentIndex < (getMNotificationData$smartech_release().getMCarouselList() != null ? getMNotificationData$smartech_release().getMCarouselList().size() : null)) {
            ArrayList<SMTCarouselItemData> mCarouselList = getMNotificationData$smartech_release().getMCarouselList();
            if (mCarouselList == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            leftItem = mCarouselList.get(currentIndex);
        } else {
            leftItem = null;
        }

        SMTCarouselItemData rightItem;
        // The right slot needs currentIndex + 1 below the size: with 2 items, item 1. With 1 item
        // the right slot is hidden by bindPortraitItems.
        if (currentIndex + 1 < (getMNotificationData$smartech_release().getMCarouselList() != null ? getMNotificationData$smartech_release().getMCarouselList().size() : null)) {
            ArrayList<SMTCarouselItemData> mCarouselList2 = getMNotificationData$smartech_release().getMCarouselList();
            if (mCarouselList2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            rightItem = mCarouselList2.get(currentIndex + 1);
        } else {
            rightItem = null;
        }

        // Wires the click listeners, images and texts for both slots. The same call is reused on
        // every pair step.
        bindPortraitItems(leftItem, rightItem);

        ArrayList<SMTCarouselItemData> mCarouselList3 = getMNotificationData$smartech_release().getMCarouselList();
        if (mCarouselList3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Pair paging is wired only when there are more than two items, so showPreviousPair and
        // showNextPair always divide by a size of at least 3. With 1 or 2 items every item is
        // already on screen, so both arrows are disabled instead.
        if (mCarouselList3.size() > 2) {
            View findViewById4 = portraitView.findViewById(R.id.iv_portrait_left_carousel_arrow);
            ((ImageView) findViewById4).setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    InboxCarouselView.this.showPreviousPair();
                }
            });
            View findViewById5 = portraitView.findViewById(R.id.iv_portrait_right_carousel_arrow);
            ((ImageView) findViewById5).setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    InboxCarouselView.this.showNextPair();
                }
            });

        } else {
            View findViewById6 = portraitView.findViewById(R.id.iv_portrait_left_carousel_arrow);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "portraitView.findViewByI…rait_left_carousel_arrow)");
            ((ImageView) findViewById6).setEnabled(false);
            View findViewById7 = portraitView.findViewById(R.id.iv_portrait_right_carousel_arrow);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "portraitView.findViewByI…ait_right_carousel_arrow)");
            ((ImageView) findViewById7).setEnabled(false);
        }

    }

    private final void setPortraitClickListeners(SMTCarouselItemData leftCarouselItem, SMTCarouselItemData rightCarouselItem) {
        // portraitView is this view, so a tap not consumed by a clickable child opens the
        // notification's own deep link.
        portraitView.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                InboxCarouselView.this.handleDeepLink(InboxCarouselView.this.getMNotificationData$smartech_release().getMDeepLinkPath());
            }
        });

        // The left item layout gets a new CarouselImageClickListener built from the item and this
        // view. The listener is replaced on every pair step, because bindPortraitItems calls this
        // method each time.
        if (leftCarouselItem != null) {
            View findViewById = portraitView.findViewById(R.id.ll_portrait_left_item_layout);
            ((LinearLayout) findViewById).setOnClickListener(new CarouselImageClickListener(leftCarouselItem, this));
        }

        // When the right item is null, the previous listener stays in place, but bindPortraitItems
        // then makes the layout INVISIBLE, and an invisible view receives no touches.
        if (rightCarouselItem != null) {
            View findViewById2 = portraitView.findViewById(R.id.ll_portrait_right_carousel_layout);
            ((LinearLayout) findViewById2).setOnClickListener(new CarouselButtonClickListener(rightCarouselItem, this));
        }
    }

    private final void inflateLandscapeView() {
        // Attaches the landscape layout as children of this view. The returned value is this view,
        // as in inflatePortraitView.
        landscapeView = LayoutInflater.from(getContext()).inflate(R.layout.inbox_carousel_landscape_layout, this);

        bindDefaults();
        // The whole view opens the notification's deep link; item changes later do not touch this
        // listener.
        setLandscapeClickListener();

        View findViewById = landscapeView.findViewById(R.id.tv_landscape_carousel_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "landscapeView.findViewBy…landscape_carousel_title)");
        ((TextView) findViewById).setText(getMNotificationData$smartech_release().getMTitle());
        View findViewById2 = landscapeView.findViewById(R.id.tv_landscape_carousel_content);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "landscapeView.findViewBy…ndscape_carousel_content)");
        ((TextView) findViewById2).setText(getMNotificationData$smartech_release().getMMessage());
        View findViewById3 = landscapeView.findViewById(R.id.tv_landscape_carousel_time);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "landscapeView.findViewBy…_landscape_carousel_time)");
        ((TextView) findViewById3).setText(NotificationUtils.INSTANCE.getFormattedTime(getMNotificationData$smartech_release().getMPublishedTimeStamp()));

        ArrayList<SMTCarouselItemData> mCarouselList3 = getMNotificationData$smartech_release().getMCarouselList();
        if (mCarouselList3 == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // currentIndex was reset to 0 in setNotificationData, so the first item is shown when the
        // view is bound.
        setLandscapeViewDetails(mCarouselList3.get(currentIndex));

        ArrayList<SMTCarouselItemData> mCarouselList = getMNotificationData$smartech_release().getMCarouselList();
        if (mCarouselList == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (mCarouselList.size() > 1) {
            View findViewById4 = landscapeView.findViewById(R.id.iv_landscape_carousel_left_arrow);
            ((ImageView) findViewById4).setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    InboxCarouselView.this.showPreviousItem();
                }
            });
            View findViewById5 = landscapeView.findViewById(R.id.iv_landscape_carousel_right_arrow);
            ((ImageView) findViewById5).setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    InboxCarouselView.this.showNextItem();
                }
            });
        } else {
            View findViewById6 = landscapeView.findViewById(R.id.iv_landscape_carousel_left_arrow);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "landscapeView.findViewBy…cape_carousel_left_arrow)");
            ((ImageView) findViewById6).setEnabled(false);
            View findViewById7 = landscapeView.findViewById(R.id.iv_landscape_carousel_right_arrow);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "landscapeView.findViewBy…ape_carousel_right_arrow)");
            ((ImageView) findViewById7).setEnabled(false);
        }
    }

    private final void setLandscapeClickListener() {
        landscapeView.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                InboxCarouselView.this.handleDeepLink(InboxCarouselView.this.getMNotificationData$smartech_release().getMDeepLinkPath());
            }
        });
    }

    /**
     * Passes null to handleDeepLink. Every navigation method calls this before it moves the index.
     */
    private final void clearDeepLink() {
        handleDeepLink(null);
    }

    private final void bindPortraitItems(SMTCarouselItemData leftCarouselItem, SMTCarouselItemData rightCarouselItem) {
        setPortraitClickListeners(leftCarouselItem, rightCarouselItem);
        // Draws each non-null item's image from its local path. On the first bind, refreshCarousel
        // then replaces these images with placeholders until the media is known to be present.
        setCarouselImages(true, leftCarouselItem, rightCarouselItem);

        if (leftCarouselItem != null) {
            View findViewById = portraitView.findViewById(R.id.tv_portrait_left_carousel_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "portraitView.findViewByI…rait_left_carousel_title)");
            ((TextView) findViewById).setText(leftCarouselItem.getImgTitle());
            View findViewById2 = portraitView.findViewById(R.id.tv_portrait_left_carousel_content);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "portraitView.findViewByI…it_left_carousel_content)");
            ((TextView) findViewById2).setText(leftCarouselItem.getImgMsg());
        }

        if (rightCarouselItem != null) {
            View findViewById3 = portraitView.findViewById(R.id.tv_portrait_right_carousel_title);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "portraitView.findViewByI…ait_right_carousel_title)");
            ((TextView) findViewById3).setText(rightCarouselItem.getImgTitle());
            View findViewById4 = portraitView.findViewById(R.id.tv_portrait_right_carousel_content);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "portraitView.findViewByI…t_right_carousel_content)");
            ((TextView) findViewById4).setText(rightCarouselItem.getImgMsg());
        }

        // The right item is null only on the first bind of a one-item list, because both pair-step
        // methods always wrap the second index. INVISIBLE keeps the slot's space, so the left item
        // keeps the same size and position.
        if (rightCarouselItem == null) {
            View findViewById5 = portraitView.findViewById(R.id.ll_portrait_right_carousel_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "portraitView.findViewByI…it_right_carousel_layout)");
            ((LinearLayout) findViewById5).setVisibility(View.INVISIBLE);
        } else {
            View findViewById6 = portraitView.findViewById(R.id.ll_portrait_right_carousel_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "portraitView.findViewByI…it_right_carousel_layout)");
            ((LinearLayout) findViewById6).setVisibility(View.VISIBLE);
        }

    }

    private final void setLandscapeViewDetails(SMTCarouselItemData data) {
        // In landscape only the left argument is drawn, so the null right item is never looked at.
        setCarouselImages(true, data, null);
        View findViewById = landscapeView.findViewById(R.id.tv_landscape_carousel_image_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "landscapeView.findViewBy…ape_carousel_image_title)");
        ((TextView) findViewById).setText(data.getImgTitle());
        View findViewById2 = landscapeView.findViewById(R.id.tv_landscape_carousel_image_description);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "landscapeView.findViewBy…rousel_image_description)");
        ((TextView) findViewById2).setText(data.getImgMsg());
    }

    private final void refreshCarousel() {
        // The bound notification is compared with itself here, so the trid check always passes and
        // the pair is non-null.
        Pair<SMTCarouselItemData, SMTCarouselItemData> data = buildCarouselPair(getMNotificationData$smartech_release());
        if (data != null) {
            // Placeholders go in first, so each slot shows an icon while a download runs. This
            // also overwrites the local images drawn during inflation.
            setCarouselImages(false, data.first, data.second);
        }

        // If even one item lacks a local file, the spinner is shown and a download starts.
        // Otherwise the real images are drawn straight away and the spinner is hidden.
        if (!isMediaDownloaded()) {
            showLoading();
            downloadMedia();
        } else {
            if (data != null) {
                setCarouselImages(true, data.first, data.second);
            }
            hideLoading();
        }
    }

    private final void showLoading() {
        // The portrait layout has one spinner per slot and the landscape layout has one in total.
        // Both spinners are shown even when the right slot is empty.
        if (isPortrait) {
            View findViewById = portraitView.findViewById(R.id.left_loading_progressBar);
            Intrinsics.checkNotNullExpressionValue(findViewById, "portraitView.findViewByI…left_loading_progressBar)");
            ((ProgressBar) findViewById).setVisibility(View.VISIBLE);
            View findViewById2 = portraitView.findViewById(R.id.right_loading_progressBar);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "portraitView.findViewByI…ight_loading_progressBar)");
            ((ProgressBar) findViewById2).setVisibility(View.VISIBLE);
        } else {
            View findViewById3 = landscapeView.findViewById(R.id.landscape_carouel_loading_progressBar);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "landscapeView.findViewBy…ouel_loading_progressBar)");
            ((ProgressBar) findViewById3).setVisibility(View.VISIBLE);
        }
    }

    private final void hideLoading() {
        // Called when the media is already present, and from both download callbacks once the trid
        // matches. It hides every spinner of the current layout.
        if (isPortrait) {
            View findViewById = portraitView.findViewById(R.id.left_loading_progressBar);
            Intrinsics.checkNotNullExpressionValue(findViewById, "portraitView.findViewByI…left_loading_progressBar)");
            ((ProgressBar) findViewById).setVisibility(View.GONE);
            View findViewById2 = portraitView.findViewById(R.id.right_loading_progressBar);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "portraitView.findViewByI…ight_loading_progressBar)");
            ((ProgressBar) findViewById2).setVisibility(View.GONE);
        } else {
            View findViewById3 = landscapeView.findViewById(R.id.landscape_carouel_loading_progressBar);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "landscapeView.findViewBy…ouel_loading_progressBar)");
            ((ProgressBar) findViewById3).setVisibility(View.GONE);
        }
    }

    // True when every carousel item already has a local media file
    private final boolean isMediaDownloaded() {
        // A null list counts as downloaded, so refreshCarousel starts no download for it.
        if (getMNotificationData$smartech_release().getMCarouselList() != null) {
            ArrayList<SMTCarouselItemData> mCarouselList = getMNotificationData$smartech_release().getMCarouselList();
            if (mCarouselList == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Iterator<SMTCarouselItemData> iterator = mCarouselList.iterator();
            while (iterator.hasNext()) {
                String mediaLocalPath = iterator.next().getMMediaLocalPath();
                // A null or empty path ends the scan. With three items whose second path is "",
                // the method returns false without checking the third.
                if (mediaLocalPath == null || mediaLocalPath.length() == 0) {
                    return false;
                }
            }

            return true;
        }
        return true;
    }

    private final void downloadMedia() {
        // Set on every call, even when a download is already running, because it comes before the
        // in-progress guard.
        getMNotificationData$smartech_release().setMIsForInbox(true);
        // The guard flag lives on the data object, not on the view, so binding the same object
        // again while its download runs does not start a second download.
        if (!getMNotificationData$smartech_release().getMIsDownloadInProgress()) {
            getMNotificationData$smartech_release().setMIsDownloadInProgress(true);
            // Captured so that each callback clears the flag on the object that started the
            // download, even if this view has since been bound to a different notification.
            final SMTNotificationData requestedData = getMNotificationData$smartech_release();
            MediaDownloader downloader = new MediaDownloader();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            downloader.download(context, getMNotificationData$smartech_release(), (MediaDownloader.DownloadListener) (new MediaDownloader.DownloadListener() {
                @Override
                public void onDownloadFailed(SMTNotificationData notification) {
                    Intrinsics.checkNotNullParameter(notification, "notification");
                    requestedData.setMIsDownloadInProgress(false);
                    // The spinner is hidden only if the view still shows the notification that
                    // failed. The placeholder images stay, and the cleared flag lets a later bind
                    // try again.
                    if (Intrinsics.areEqual(notification.getMTrid(), getMNotificationData$smartech_release().getMTrid())) {
                        hideLoading();
                        getMNotificationData$smartech_release().setMIsDownloadInProgress(false);
                    }
                }

                @Override
                public void onDownloadSuccess(SMTNotificationData notification) {
                    Intrinsics.checkNotNullParameter(notification, "notification");
                    requestedData.setMIsDownloadInProgress(false);
                    // A callback for a notification the view no longer shows changes nothing on
                    // screen; only requestedData's flag is cleared.
                    if (Intrinsics.areEqual(notification.getMTrid(), getMNotificationData$smartech_release().getMTrid())) {
                        getMNotificationData$smartech_release().setMIsDownloadInProgress(false);
                        // Swaps in the callback's notification, which is where the local paths are
                        // read from. buildCarouselPair then picks items at the current index, so
                        // navigation done while the download ran is kept.
                        setMNotificationData$smartech_release(notification);
                        Pair<SMTCarouselItemData, SMTCarouselItemData> pair = buildCarouselPair(notification);
                        if (pair != null) {
                            setCarouselImages(true, pair.first, pair.second);
                        }

                        // Goes through the static forwarder to reach the private hideLoading.
                        InboxCarouselView.onLoadComplete(InboxCarouselView.this);
                    }
                }
            }));
        }
    }

    /**
     * Static forwarders that take the view as an explicit argument and call the matching private
     * method on it.
     */
    public static final void onLoadComplete(InboxCarouselView view) {
        view.hideLoading();
    }

    public static final Pair getCarouselPair(InboxCarouselView view, SMTNotificationData notification) {
        return view.buildCarouselPair(notification);
    }

    public static final void applyCarouselImages(InboxCarouselView view, boolean localImages, SMTCarouselItemData leftCarouselItem, SMTCarouselItemData rightCarouselItem) {
        view.setCarouselImages(localImages, leftCarouselItem, rightCarouselItem);
    }

    public static final void onPreviousClicked(InboxCarouselView view) {
        view.showPreviousItem();
    }

    public static final void onNextClicked(InboxCarouselView view) {
        view.showNextItem();
    }

    public static final void onPreviousPairClicked(InboxCarouselView view) {
        view.showPreviousPair();
    }

    public static final void onNextPairClicked(InboxCarouselView view) {
        view.showNextPair();
    }

    /**
     * Steps back one item in landscape and wraps from the first item to the last. With 3 items,
     * index 0 becomes 2, and index 2 becomes 1.
     */
    private final void showPreviousItem() {
        this.clearDeepLink();
        // The labelled do-while(false) is a block with an early exit: the break skips the
        // wrap-around assignment when a plain decrement is enough.
        detailedProcessingMethod: do {
            if (currentIndex != 0) {
                --currentIndex;
                break detailedProcessingMethod;
            }

            ArrayList<SMTCarouselItemData> mCarouselList = getMNotificationData$smartech_release().getMCarouselList();
            if (mCarouselList == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            currentIndex = mCarouselList.size() - 1;
        } while (false);

        ArrayList<SMTCarouselItemData> mCarouselList = getMNotificationData$smartech_release().getMCarouselList();
        if (mCarouselList == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // Only the landscape image and texts change. The image is decoded from the item's
            // local path whether or not its download has finished.
            setLandscapeViewDetails(mCarouselList.get(currentIndex));
        }
    }

    /**
     * Steps forward one item in landscape and wraps from the last item to the first. With 3 items,
     * index 2 becomes 0, and index 0 becomes 1.
     */
    private final void showNextItem() {
        this.clearDeepLink();
        detailedProcessingMethod: do {
            int index = currentIndex;
            ArrayList<SMTCarouselItemData> mCarouselList = getMNotificationData$smartech_release().getMCarouselList();

            if (mCarouselList == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            // The last index is size - 1. Reaching it sends the index back to 0; any other index
            // is incremented after the block.
            if (index == mCarouselList.size() - 1) {
                currentIndex = 0;
                break detailedProcessingMethod;
            }

            ++currentIndex;
        } while (false);

        ArrayList<SMTCarouselItemData> carouselList = getMNotificationData$smartech_release().getMCarouselList();
        if (carouselList == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            this.setLandscapeViewDetails(carouselList.get(currentIndex));
        }
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is moved into range by
     * adding the size. With 5 items and index 0: -2 % 5 is -2, plus 5 gives 3, so the pair shows
     * items 3 and 4. With index 1: -1 plus 5 gives 4, and the second index of 5 wraps to 0, so the
     * pair shows items 4 and 0.
     */
    private final void showPreviousPair() {
        // Step back two items, wrapping around to the end of the list
        int firstIndex = (currentIndex - 2) % getMNotificationData$smartech_release().getMCarouselList().size();
        if (firstIndex < 0) {
            firstIndex += getMNotificationData$smartech_release().getMCarouselList().size();
        }

        this.clearDeepLink();
        int secondIndex = firstIndex + 1;
        // The second index wraps to 0 when the first index is the last item.
        if (secondIndex == getMNotificationData$smartech_release().getMCarouselList().size()) {
            secondIndex = 0;
        }

        // Only the left slot's index is stored. The next step and any pending download callback
        // both start from it.
        this.currentIndex = firstIndex;

        ArrayList<SMTCarouselItemData> value = getMNotificationData$smartech_release().getMCarouselList();
        if (value == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            SMTCarouselItemData firstItem = (SMTCarouselItemData) value.get(firstIndex);
            value = getMNotificationData$smartech_release().getMCarouselList();
            if (value == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                this.bindPortraitItems(firstItem, (SMTCarouselItemData) value.get(secondIndex));
            }
        }
    }

    /**
     * Moves forward two positions modulo the size. With 5 items, index 0 goes to 2 (items 2 and
     * 3), then to 4 (items 4 and 0), then 6 % 5 gives 1 (items 1 and 2). With an odd size the
     * pairs shift on each lap; with 4 items they alternate between 0 and 2.
     */
    private final void showNextPair() {
        this.clearDeepLink();
        // Step forward two items, wrapping around to the start of the list
        int firstIndex = (currentIndex + 2) % getMNotificationData$smartech_release().getMCarouselList().size();
        int secondIndex = firstIndex + 1;
        // Same wrap as in showPreviousPair: when the first index is the last item, the right slot
        // shows item 0.
        if (secondIndex > getMNotificationData$smartech_release().getMCarouselList().size() - 1) {
            secondIndex = 0;
        }

        currentIndex = firstIndex;

        ArrayList<SMTCarouselItemData> value = getMNotificationData$smartech_release().getMCarouselList();
        if (value == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        SMTCarouselItemData firstItem = (SMTCarouselItemData) value.get(firstIndex);
        value = getMNotificationData$smartech_release().getMCarouselList();
        if (value == null) {
                Intrinsics.throwNpe();
                throw null;
        } else {
                bindPortraitItems(firstItem, (SMTCarouselItemData) value.get(secondIndex));
        }
    }

    /**
     * Returns null when the given notification's trid differs from the bound one, so callers skip
     * drawing. The right item is filled only in portrait, using the same size bound as
     * inflatePortraitView.
     */
    private final Pair<SMTCarouselItemData, SMTCarouselItemData> buildCarouselPair(SMTNotificationData notification) {
        // Trid values are compared with areEqual, so two null trids count as a match.
        if (!Intrinsics.areEqual(notification.getMTrid(), getMNotificationData$smartech_release().getMTrid())) {
            return null;
        } else {
            ArrayList<SMTCarouselItemData> carouselListData = getMNotificationData$smartech_release().getMCarouselList();
            // The left item, or the landscape item, is always the one at currentIndex.
            SMTCarouselItemData firstItem = carouselListData != null ? (SMTCarouselItemData) carouselListData.get(currentIndex) : null;
            SMTCarouselItemData secondItem = null;

            // Unlike the pair-step methods, index + 1 does not wrap here. With 5 items and
            // currentIndex 4 the right item is null, so a redraw from this pair updates only the
            // left image and leaves the right one as it was.
            if (isPortrait && currentIndex + 1 < (getMNotificationData$smartech_release().getMCarouselList() != null ? getMNotificationData$smartech_release().getMCarouselList().size() : null)) {
                carouselListData = getMNotificationData$smartech_release().getMCarouselList();
                if (carouselListData != null) {
                    secondItem = (SMTCarouselItemData) carouselListData.get(currentIndex + 1);
                }
            }

            return new Pair<>(firstItem, secondItem);
        }
    }

    /**
     * With localImages true, each non-null item's bitmap is decoded from its local path; landscape
     * uses only the left item. With false, the placeholder icon from the notification options
     * fills every image slot of the current layout, whatever the items are.
     */
    private final void setCarouselImages(boolean localImages, SMTCarouselItemData leftCarouselItem, SMTCarouselItemData rightCarouselItem) {
        if (localImages) {
            if (isPortrait) {
                if (leftCarouselItem != null) {
                    View findViewById3 = portraitView.findViewById(R.id.iv_portrait_left_carousel_image);
                    ((ImageView) findViewById3).setImageBitmap(NotificationUtils.INSTANCE.getBitmapFromPath(leftCarouselItem.getMMediaLocalPath()));
                }

                if (rightCarouselItem != null) {
                    View findViewById4 = portraitView.findViewById(R.id.iv_portrait_right_carousel_image);
                    ((ImageView) findViewById4).setImageBitmap(NotificationUtils.INSTANCE.getBitmapFromPath(rightCarouselItem.getMMediaLocalPath()));
                }
            } else if (leftCarouselItem != null) {
                View findViewById5 = landscapeView.findViewById(R.id.iv_landscape_carousel_image);
                ((ImageView) findViewById5).setImageBitmap(NotificationUtils.INSTANCE.getBitmapFromPath(leftCarouselItem.getMMediaLocalPath()));
            }

        } else {
            NotificationUtils utils = NotificationUtils.INSTANCE;
            Context smtNotificationOptionsData = this.getContext();
            Intrinsics.checkNotNullExpressionValue(smtNotificationOptionsData, "context");
            // The placeholder icon comes from the notification options read through the context,
            // and the same options object serves every slot below.
            SMTNotificationOptions smtNotificationOptions = utils.getNotificationOptions(smtNotificationOptionsData);
            if (isPortrait) {
                View findViewById = portraitView.findViewById(R.id.iv_portrait_left_carousel_image);
                utils = NotificationUtils.INSTANCE;
                Context context = this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ((ImageView) findViewById).setImageBitmap(utils.getIconBitmap(context, smtNotificationOptions.getPlaceHolderIcon()));
                View findViewById2 = portraitView.findViewById(R.id.iv_portrait_right_carousel_image);
                utils = NotificationUtils.INSTANCE;
                Context rightContext = this.getContext();
                Intrinsics.checkNotNullExpressionValue(rightContext, "context");
                ((ImageView) findViewById2).setImageBitmap(utils.getIconBitmap(rightContext, smtNotificationOptions.getPlaceHolderIcon()));
            } else {
                View findViewById = landscapeView.findViewById(R.id.iv_landscape_carousel_image);
                utils = NotificationUtils.INSTANCE;
                Context context = this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                ((ImageView) findViewById).setImageBitmap(utils.getIconBitmap(context, smtNotificationOptions.getPlaceHolderIcon()));
            }

        }
    }
}
