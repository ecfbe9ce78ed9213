/*
 * A WebView that sizes itself to the full height of its content and asks its ancestors not to take
 * over its touch gestures.
 */
package com.syrira.apps.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public class ScrollableWebView extends WebView {

  public ScrollableWebView(Context context) {
    super(context);
  }

  public ScrollableWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Height is measured AT_MOST a very large bound instead of the parent's constraint, then
    // written back into the layout params, so the view grows to its content height.
    heightMeasureSpec =
        MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(0xffffff),
            MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    ViewGroup.LayoutParams params = getLayoutParams();
    params.height = getMeasuredHeight();
    setLayoutParams(params);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    // Asks ancestors not to intercept, so the WebView receives the rest of the gesture.
    requestDisallowInterceptTouchEvent(true);
    return super.onTouchEvent(ev);
  }
}
