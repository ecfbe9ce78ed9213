/*
 * A click marks the carousel's notification clicked and passes the item's image deeplink to
 * InboxCarouselView.onNotificationClicked. That method also updates the background, sends the
 * payload and logs the event.
 */
package com.pritanor.android.inbox.view;

import android.view.View;

import com.pritanor.android.notification.models.SMTCarouselItemData;

/**
 * Opens the carousel item's image deeplink on click
 */
public final class CarouselButtonClickListener implements View.OnClickListener {
    public final SMTCarouselItemData itemData;
    public final InboxCarouselView carouselView;

    @Override
    public final void onClick(View view) {
        carouselView.onNotificationClicked(itemData.getImgDeeplink());
    }

    public CarouselButtonClickListener(SMTCarouselItemData itemData, InboxCarouselView carouselView) {
        this.itemData = itemData;
        this.carouselView = carouselView;
    }
}
