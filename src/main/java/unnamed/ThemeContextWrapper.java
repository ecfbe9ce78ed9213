/*
 * Wraps a Context so its resources come from a ThemedResources built on the base context's
 * resources, and caches wrappers per base context through weak references. On API level 21 and
 * above wrap returns the context unchanged. It also does so when the context is already a wrapper
 * or already uses ThemedResources or VectorResources. Below 21 it reuses a live wrapper for the
 * same base context or creates one. theme stays null, so theme calls fall through to
 * ContextWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ThemeContextWrapper extends ContextWrapper {
   /**
    * Guards the shared wrappers list; every read and change of it in wrap happens while holding
    * this lock.
    */
   public static final Object lock = new Object();
   /**
    * Weak references let wrappers be collected once nothing else holds them; cleared entries are
    * pruned on the next wrap call.
    */
   public static ArrayList<WeakReference<ThemeContextWrapper>> wrappers;
   public final Resources wrappedResources;
   public final Resources.Theme theme;

   public ThemeContextWrapper(Context context) {
      super(context);
      VectorResources.isEnabled();
      this.wrappedResources = new ThemedResources(this, context.getResources());
      this.theme = null;
   }

   public static Context wrap(Context context) {
      boolean shouldWrap = false;
      // Example: on API level 21 or above shouldWrap stays false, so the original context is
      // returned.
      if (!(context instanceof ThemeContextWrapper) && !(context.getResources() instanceof ThemedResources) && !(context.getResources() instanceof VectorResources)) {
         if (Build.VERSION.SDK_INT >= 21) {
            VectorResources.isEnabled();
         } else {
            shouldWrap = true;
         }
      }

      if (!shouldWrap) {
         return context;
      }

      synchronized (lock) {
         if (wrappers == null) {
            wrappers = new ArrayList<>();
         } else {
            // Drop references whose wrappers were already collected
            for (int i = wrappers.size() - 1; i >= 0; --i) {
               WeakReference<ThemeContextWrapper> reference = wrappers.get(i);
               if (reference == null || reference.get() == null) {
                  wrappers.remove(i);
               }
            }

            // Reuse an existing wrapper of the same base context
            for (int i = wrappers.size() - 1; i >= 0; --i) {
               WeakReference<ThemeContextWrapper> reference = wrappers.get(i);
               ThemeContextWrapper existing;
               if (reference != null) {
                  existing = reference.get();
               } else {
                  existing = null;
               }

               // The match is by identity against getBaseContext, so only a wrapper of this exact
               // Context object is reused.
               if (existing != null && existing.getBaseContext() == context) {
                  return existing;
               }
            }
         }

         // Creation happens under the lock, so two threads wrapping the same context end up with
         // the same wrapper.
         ThemeContextWrapper wrapper = new ThemeContextWrapper(context);
         wrappers.add(new WeakReference<>(wrapper));
         return wrapper;
      }
   }

   @Override
   public AssetManager getAssets() {
      return this.wrappedResources.getAssets();
   }

   @Override
   public Resources getResources() {
      return this.wrappedResources;
   }

   @Override
   public Resources.Theme getTheme() {
      // theme is final and set to null, so getTheme and setTheme always use ContextWrapper's own
      // theme.
      Resources.Theme currentTheme = this.theme;
      if (currentTheme == null) {
         currentTheme = super.getTheme();
      }

      return currentTheme;
   }

   @Override
   public void setTheme(int resId) {
      Resources.Theme currentTheme = this.theme;
      if (currentTheme == null) {
         super.setTheme(resId);
      } else {
         currentTheme.applyStyle(resId, true);
      }

   }
}
