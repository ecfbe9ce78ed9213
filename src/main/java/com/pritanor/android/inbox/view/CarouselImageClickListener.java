/*
 * On click, it passes the item's image deeplink to InboxCarouselView.onNotificationClicked. That
 * marks the notification clicked, redraws its background, sends the deeplink payload and logs the
 * event.
 */
package com.pritanor.android.inbox.view;

import android.view.View;

import com.pritanor.android.notification.models.SMTCarouselItemData;

/**
 * Opens the carousel item's image deeplink on click
 */
public final class CarouselImageClickListener implements View.OnClickListener {
    public final SMTCarouselItemData itemData;
    public final InboxCarouselView carouselView;

    @Override
    public final void onClick(View view) {
        carouselView.onNotificationClicked(itemData.getImgDeeplink());
    }

    public CarouselImageClickListener(SMTCarouselItemData itemData, InboxCarouselView carouselView) {
        this.itemData = itemData;
        this.carouselView = carouselView;
    }
}
