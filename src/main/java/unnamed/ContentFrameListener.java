/*
 * Implements ContentFrameLayout.a and keeps the AppCompatDelegateImpl it was created with in a
 * final field.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.widget.ContentFrameLayout;

public class ContentFrameListener implements ContentFrameLayout.a {
    public final AppCompatDelegateImpl delegate;

    public ContentFrameListener(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.delegate = appCompatDelegateImpl;
    }

}
