package unnamed;

import android.animation.Animator;
import android.view.View;
import android.widget.CheckBox;

/**
 * Holds the fading view and the animated checkbox of a search suggestion, with its checked state.
 */
public class SearchSuggestPresenter {
    public View fadeView;
    public CheckBox checkBox;
    public boolean checked;
    public Animator animator;
}
