/*
 * Restores transition names on a list of views: each named view gets back the key whose mapped
 * value equals its current name.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.Map;

public class TransitionNameRestorer implements Runnable {

    public final ArrayList<View> views;
    public final Map<String, String> nameMap;

    public TransitionNameRestorer(
            FragmentTransitionImpl transition,
            ArrayList<View> views,
            Map<String, String> nameMap) {
        this.views = views;
        this.nameMap = nameMap;
    }

    @Override
    public void run() {
        for (int i = 0, size = views.size(); i < size; i++) {
            final View view = views.get(i);
            String name = ViewCompat.getTransitionName(view);
            // Views without a transition name are left untouched.
            if (name != null) {
                // Find the original name that was mapped to this one
                String key = null;
                // The map is searched by value, so when values repeat, the first entry iterated
                // wins; a name that no entry maps to is replaced by null, which clears it.
                for (Map.Entry<String, String> entryMap : nameMap.entrySet()) {
                    if (name.equals(entryMap.getValue())) {
                        key = entryMap.getKey();
                        break;
                    }
                }
                ViewCompat.setTransitionName(view, key);
            }
        }
    }
}
