/*
 * Home-screen widget provider that binds three tap targets on every instance: the logo opens
 * OnBoardActivity, the search text opens the search deep link and the scan icon opens the scan
 * deep link. onEnabled, onUpdate and onAppWidgetOptionsChanged repeat the same binding, and each
 * rebuilds views for all widget ids the manager reports for this provider, not only the ids passed
 * in. The deep-link taps go through a TaskStackBuilder, which places the activities declared as
 * parents of OnBoardActivity beneath the opened screen. The remaining overrides only call the base
 * class.
 */
package com.syrira.apps.widget;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.syrira.apps.R;
import com.syrira.apps.ui.onBoard.OnBoardActivity;

public class SyriraWidget extends AppWidgetProvider {

  /**
   * Resizing one widget refreshes every instance, because the ids are fetched again from the
   * manager.
   */
  @Override public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
      Bundle newOptions) {
    super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    if (context == null) return;
    ComponentName thisWidget = new ComponentName(context, SyriraWidget.class);

    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
    for (int widgetId : appWidgetIds) {
      RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
      Intent intent = new Intent(context, OnBoardActivity.class);
      // A mutability flag is required for PendingIntents when targeting Android 12 and later.
      // FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent, and request code 0 makes
      // all instances share this one.
      PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

      remoteViews.setOnClickPendingIntent(R.id.ivLogo, pendingIntent);
      // Implicit VIEW intent on the app's custom scheme; the system resolves the handling activity
      // when the widget is tapped.
      Intent searchProduct = new Intent(Intent.ACTION_VIEW, Uri.parse("examplestore://search/"));
      TaskStackBuilder tSearch = TaskStackBuilder.create(context);
      tSearch.addParentStack(OnBoardActivity.class);
      tSearch.addNextIntent(searchProduct);
      // Search and scan both use request code 0, but their intents differ in data URI, so they
      // still yield separate PendingIntents.
      pendingIntent = tSearch.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.tvCariProduk, pendingIntent);
      Intent scanBarcode = new Intent(Intent.ACTION_VIEW, Uri.parse("examplestore://scan/"));
      TaskStackBuilder tScan = TaskStackBuilder.create(context);
      tScan.addParentStack(OnBoardActivity.class);
      tScan.addNextIntent(scanBarcode);
      pendingIntent = tScan.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.ivScan, pendingIntent);

      // Pushes the views to the host, replacing the widget's previous views as a whole.
      appWidgetManager.updateAppWidget(widgetId, remoteViews);
    }
  }

  @Override public void onDeleted(Context context, int[] appWidgetIds) {
    super.onDeleted(context, appWidgetIds);
  }

  @Override public void onDisabled(Context context) {
    super.onDisabled(context);
  }

  /**
   * Binds the same tap targets when the first widget of this provider is added.
   */
  @Override public void onEnabled(Context context) {
    super.onEnabled(context);
    if (context == null) return;

    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
    ComponentName thisWidget = new ComponentName(context, SyriraWidget.class);
    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
    for (int widgetId : appWidgetIds) {
      RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
      Intent intent = new Intent(context, OnBoardActivity.class);
      PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.ivLogo, pendingIntent);

      Intent searchProduct = new Intent(Intent.ACTION_VIEW, Uri.parse("examplestore://search/"));
      TaskStackBuilder tSearch = TaskStackBuilder.create(context);
      tSearch.addParentStack(OnBoardActivity.class);
      tSearch.addNextIntent(searchProduct);
      pendingIntent = tSearch.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.tvCariProduk, pendingIntent);

      Intent scanBarcode = new Intent(Intent.ACTION_VIEW, Uri.parse("examplestore://scan/"));
      TaskStackBuilder tScan = TaskStackBuilder.create(context);
      tScan.addParentStack(OnBoardActivity.class);
      tScan.addNextIntent(scanBarcode);
      pendingIntent = tScan.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.ivScan, pendingIntent);

      appWidgetManager.updateAppWidget(widgetId, remoteViews);
    }
  }

  /**
   * Delegating to the base class keeps its dispatch of update, options, enable and delete
   * broadcasts to the callbacks in this class.
   */
  @Override public void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);
  }

  @Override public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
    super.onRestored(context, oldWidgetIds, newWidgetIds);
  }

  /**
   * Ignores the passed appWidgetIds and binds every id the manager reports for this provider.
   */
  @Override public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    super.onUpdate(context, appWidgetManager, appWidgetIds);
    if (context == null) return;

    ComponentName thisWidget = new ComponentName(context, SyriraWidget.class);
    int[] appWidgetId = appWidgetManager.getAppWidgetIds(thisWidget);
    for (int widgetId : appWidgetId) {
      RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
      Intent intent = new Intent(context, OnBoardActivity.class);
      PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.ivLogo, pendingIntent);
      Intent searchProduct = new Intent(Intent.ACTION_VIEW, Uri.parse("examplestore://search/"));
      TaskStackBuilder tSearch = TaskStackBuilder.create(context);
      tSearch.addParentStack(OnBoardActivity.class);
      tSearch.addNextIntent(searchProduct);
      pendingIntent = tSearch.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.tvCariProduk, pendingIntent);
      Intent scanBarcode = new Intent(Intent.ACTION_VIEW, Uri.parse("examplestore://scan/"));
      TaskStackBuilder tScan = TaskStackBuilder.create(context);
      tScan.addParentStack(OnBoardActivity.class);
      tScan.addNextIntent(scanBarcode);
      pendingIntent = tScan.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      remoteViews.setOnClickPendingIntent(R.id.ivScan, pendingIntent);
      appWidgetManager.updateAppWidget(widgetId, remoteViews);
    }
  }
}
