/*
 * Stand-in for org.sufficientlysecure.htmltextview.HtmlTextView (the html-textview library, not
 * on Maven Central): a TextView that renders a string of simple HTML. Only the members the app
 * calls are here.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the HTML, with links clickable. */
    public void setHtml(String html) {
        if (html == null) html = "";
        if (Build.VERSION.SDK_INT >= 24) {
            setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            setText(Html.fromHtml(html));
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
