/*
 * Binds the browser screen's views to a BrowserWebController. Seven observable fields of the
 * controller drive visibility, progress and two text views, and four reusable click listeners pass
 * taps back to the controller. Changes are tracked in the mDirtyFlags bitmask: bits 0–6 mark
 * single observables, bit 7 (128) marks a new view model and bit 8 (256) marks a full
 * invalidation. onFieldChange and setViewModel only set bits and request a rebind; executeBindings
 * then takes and clears the mask under the same lock, re-reads the marked observables and writes
 * their values into the views.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import com.syrira.apps.R
import com.syrira.apps.modules.browser.BrowserActivity

/**
 * The private constructor takes the slot array filled by mapBindings and hands slots 1, 4–7 and
 * 9–16 to the parent as its named views, keeping slots 0, 2, 3 and 8 as this class's own fields;
 * the 7 passed along is the number of watched observables, matching local ids 0–6 in
 * onFieldChange.
 */
open class BrowserBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivityBrowserBinding(bindingComponent, view, 7, bindings[6] as AppCompatImageView, bindings[7] as AppCompatImageView, bindings[11] as AppCompatImageView, bindings[15] as FrameLayout, bindings[13] as LinearLayout, bindings[12] as LinearLayout, bindings[1] as LinearLayout, bindings[4] as FrameLayout, bindings[9] as ProgressBar, bindings[10] as View, bindings[5] as ConstraintLayout, bindings[14] as WebView, bindings[16] as LinearLayout) {
   /**
    * Pending-change bitmask, read and written only inside synchronized(this); the -1 start value
    * is replaced by 256 when init calls invalidateAll.
    */
   var mDirtyFlags: Long = -1L
   val rootLayout: FrameLayout
   val titleView: TextView
   val retryText: TextView
   val urlView: TextView
   /**
    * Each listener is created lazily in executeBindings and then kept, so later rebinds only swap
    * its viewModel field instead of allocating a new object.
    */
   var backListener: BackClickListener? = null
   var toggleListener: ToggleClickListener? = null
   var openUrlListener: OpenUrlClickListener? = null
   var reloadListener: ReloadClickListener? = null

   /**
    * Public entry point: mapBindings walks the view tree into a 17-slot array, using sViewsWithIds
    * to place the three views that have ids but no bindings in slots 14–16.
    */
   constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewsWithIds))

   /**
    * Clears the tag on each bound view, tags the root with this binding, then marks everything
    * dirty so the first executeBindings pass fills every view.
    */
   init {
      this.backButton.setTag(null)
      this.moreButton.setTag(null)
      this.moreIcon.setTag(null)
      this.openUrlButton.setTag(null)
      this.reloadButton.setTag(null)
      this.error_container.setTag(null)
      this.progressContainer.setTag(null)
      this.rootLayout = bindings[0] as FrameLayout
      this.rootLayout.setTag(null)
      this.titleView = bindings[2] as TextView
      this.titleView.setTag(null)
      this.retryText = bindings[3] as TextView
      this.retryText.setTag(null)
      this.urlView = bindings[8] as TextView
      this.urlView.setTag(null)
      this.progressBar.setTag(null)
      this.menuScrim.setTag(null)
      this.mainContent.setTag(null)
      setRootTag(view)
      this.invalidateAll()
   }

   /**
    * Stores the controller and sets bit 128, which every read and write mask includes, so all
    * observables and listeners are re-read; it then notifies property 6, the same id setVariable
    * routes here, and schedules a rebind instead of binding at once.
    */
   override fun setViewModel(viewModel: BrowserWebController?) {
      this.mViewModel = viewModel
      synchronized(this) {
         this.mDirtyFlags = this.mDirtyFlags or 128L
      }

      this.notifyPropertyChanged(6)
      super.requestRebind()
   }

   public override fun executeBindings() {
      // The mask is copied and zeroed under the lock, so changes that arrive during this pass set
      // fresh bits and cause another pass rather than being lost.
      var dirtyFlags = 0L
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags
         this.mDirtyFlags = 0L
      }

      val viewModel: BrowserWebController? = this.mViewModel
      var errorVisibilityGet = 0
      var progressVisibilityGet = 0
      var progressValueGet = 0
      var mainVisibilityGet = 0
      var secondaryVisibilityGet = 0
      var viewModelErrorMessageGet: String? = null
      var viewModelTitleGet: String? = null
      var VMbackListener: BackClickListener? = null
      var VMtoggleListener: ToggleClickListener? = null
      var VMopenUrlListener: OpenUrlClickListener? = null
      var VMreloadListener: ReloadClickListener? = null
      // Reading phase: 511 covers all nine bits, and each block re-reads one observable only when
      // its own bit or one of the 384 bits is set. Example: a change to progressValue alone gives
      // dirty = 4, which passes only the 388 test.
      if ((dirtyFlags and 511L) != 0L) {
         if ((dirtyFlags and 385L) != 0L) {
            var errorVisibility: ObservableInt? = null
            if (viewModel != null) {
               errorVisibility = viewModel.errorVisibility
            }

            // updateRegistration attaches this binding to the current observable under local id 0,
            // or drops the old one when it is null, so later changes to it come back through
            // onFieldChange with that id.
            this.updateRegistration(0, errorVisibility)
            if (errorVisibility != null) {
               errorVisibilityGet = errorVisibility.get()
            }
         }

         // With a null view model this block is skipped, so the VM* locals stay null and the
         // listener writes below clear every click handler.
         if ((dirtyFlags and 384L) != 0L && viewModel != null) {
            if (this.backListener == null) {
               this.backListener = BackClickListener()
            }

            VMbackListener = this.backListener!!
            VMbackListener.viewModel = viewModel
            if (this.toggleListener == null) {
               this.toggleListener = ToggleClickListener()
            }

            VMtoggleListener = this.toggleListener!!
            VMtoggleListener.viewModel = viewModel
            if (this.openUrlListener == null) {
               this.openUrlListener = OpenUrlClickListener()
            }

            VMopenUrlListener = this.openUrlListener!!
            VMopenUrlListener.viewModel = viewModel
            if (this.reloadListener == null) {
               this.reloadListener = ReloadClickListener()
            }

            VMreloadListener = this.reloadListener!!
            VMreloadListener.viewModel = viewModel
         }

         if ((dirtyFlags and 386L) != 0L) {
            var progressVisibility: ObservableInt? = null
            if (viewModel != null) {
               progressVisibility = viewModel.progressVisibility
            }

            this.updateRegistration(1, progressVisibility)
            if (progressVisibility != null) {
               progressVisibilityGet = progressVisibility.get()
            }
         }

         if ((dirtyFlags and 388L) != 0L) {
            var progressValue: ObservableInt? = null
            if (viewModel != null) {
               progressValue = viewModel.progressValue
            }

            this.updateRegistration(2, progressValue)
            if (progressValue != null) {
               progressValueGet = progressValue.get()
            }
         }

         if ((dirtyFlags and 392L) != 0L) {
            var mainVisibility: ObservableInt? = null
            if (viewModel != null) {
               mainVisibility = viewModel.mainVisibility
            }

            this.updateRegistration(3, mainVisibility)
            if (mainVisibility != null) {
               mainVisibilityGet = mainVisibility.get()
            }
         }

         if ((dirtyFlags and 400L) != 0L) {
            var secondaryVisibility: ObservableInt? = null
            if (viewModel != null) {
               secondaryVisibility = viewModel.secondaryVisibility
            }

            this.updateRegistration(4, secondaryVisibility)
            if (secondaryVisibility != null) {
               secondaryVisibilityGet = secondaryVisibility.get()
            }
         }

         if ((dirtyFlags and 416L) != 0L) {
            var title: ObservableField<String>? = null
            if (viewModel != null) {
               title = viewModel.title
            }

            this.updateRegistration(5, title)
            if (title != null) {
               viewModelTitleGet = title.get()
            }
         }

         if ((dirtyFlags and 448L) != 0L) {
            var errorMessage: ObservableField<String>? = null
            if (viewModel != null) {
               errorMessage = viewModel.errorMessage
            }

            this.updateRegistration(6, errorMessage)
            if (errorMessage != null) {
               viewModelErrorMessageGet = errorMessage.get()
            }
         }
      }

      if ((dirtyFlags and 384L) != 0L) {
         // moreButton, moreIcon and menuScrim share the toggle listener, and reloadButton and
         // retryText share the reload listener, so each action reaches the controller from several
         // views.
         this.backButton.setOnClickListener(VMbackListener)
         this.moreButton.setOnClickListener(VMtoggleListener)
         this.moreIcon.setOnClickListener(VMtoggleListener)
         this.openUrlButton.setOnClickListener(VMopenUrlListener)
         this.reloadButton.setOnClickListener(VMreloadListener)
         this.retryText.setOnClickListener(VMreloadListener)
         this.menuScrim.setOnClickListener(VMtoggleListener)
      }

      // Writing phase: a view is touched only when its bit passed, using the value read above; a
      // missing view model or observable leaves 0, which is View.VISIBLE, or null for the texts.
      if ((dirtyFlags and 400L) != 0L) {
         this.openUrlButton.setVisibility(secondaryVisibilityGet)
      }

      if ((dirtyFlags and 385L) != 0L) {
         this.error_container.setVisibility(errorVisibilityGet)
      }

      if ((dirtyFlags and 386L) != 0L) {
         this.progressContainer.setVisibility(progressVisibilityGet)
         this.progressBar.setVisibility(progressVisibilityGet)
      }

      if ((dirtyFlags and 448L) != 0L) {
         // titleView receives the errorMessage value (bit 64), and urlView, below, receives title
         // (bit 32).
         BindingAdapters.setText(this.titleView, viewModelErrorMessageGet)
      }

      if ((dirtyFlags and 416L) != 0L) {
         BindingAdapters.setText(this.urlView, viewModelTitleGet)
      }

      if ((dirtyFlags and 388L) != 0L) {
         this.progressBar.setProgress(progressValueGet)
      }

      if ((dirtyFlags and 392L) != 0L) {
         this.mainContent.setVisibility(mainVisibilityGet)
      }

   }

   /**
    * True while any bit is set, including bits queued by onFieldChange that executeBindings has
    * not yet consumed.
    */
   public override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         return if (this.mDirtyFlags != 0L) true else false
      }
   }

   /**
    * Assigns 256 rather than ORing it in; because every update mask contains 256, the next pass
    * refreshes all views and listeners.
    */
   public override fun invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 256L
      }

      this.requestRebind()
   }

   // each observed field marks its own dirty bit
   public override fun onFieldChange(localFieldId: Int, localObject: Any?, fieldId: Int): Boolean {
      // localFieldId is the slot given to updateRegistration and maps to bit 1 shl id, so 0 gives
      // 1 and 6 gives 64. Only fieldId 0 is accepted, which is the whole-value change that
      // ObservableInt and ObservableField report on set. Returning true makes the binding request
      // a rebind.
      when (localFieldId) {
         0 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 1L
               }
               return true
            }
            return false
         }
         1 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 2L
               }
               return true
            }
            return false
         }
         2 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 4L
               }
               return true
            }
            return false
         }
         3 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 8L
               }
               return true
            }
            return false
         }
         4 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 16L
               }
               return true
            }
            return false
         }
         5 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 32L
               }
               return true
            }
            return false
         }
         6 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags = this.mDirtyFlags or 64L
               }
               return true
            }
            return false
         }
         else -> return false
      }
   }

   /**
    * Only variable id 6 is handled: the value is cast to BrowserWebController, which throws for
    * another type, and passed to setViewModel. Any other id returns false.
    */
   public override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
      var handled: Boolean = true
      if (6 != variableId) {
         handled = false
      } else {
         this.setViewModel(variableValue as BrowserWebController?)
      }

      return handled
   }

   companion object {
      // views that have ids but no bindings
      val sViewsWithIds: SparseIntArray = SparseIntArray()

      /**
       * The values are slot indices in the mapBindings array, the same slots the constructor
       * passes to the parent as the web view and two containers.
       */
      init {
         sViewsWithIds.put(R.id.web_view, 14)
         sViewsWithIds.put(R.id.btn_more_mimic_wrapper, 15)
         sViewsWithIds.put(R.id.wrapper_menu, 16)
      }
   }

   /**
    * Requires the controller's context to be a BrowserActivity; the cast throws otherwise.
    */
   class BackClickListener : View.OnClickListener {
      var viewModel: BrowserWebController? = null

      override fun onClick(view: View) {
         (this.viewModel!!.context as BrowserActivity).onBackPressed()
      }
   }

   /**
    * Closes the more menu, then opens currentUrl in whatever app handles ACTION_VIEW. An empty URL
    * or a null context skips the launch, and any exception from the launch is only printed.
    */
   class OpenUrlClickListener : View.OnClickListener {
      var viewModel: BrowserWebController? = null

      override fun onClick(view: View) {
         val viewModel: BrowserWebController = this.viewModel!!
         viewModel.moreMenuOpen.set(false)
         // notifyChange after set makes observers run even when the menu was already closed, since
         // set alone notifies only when the value changes.
         viewModel.moreMenuOpen.notifyChange()
         val hasUrl: Boolean = viewModel.currentUrl.length != 0
         if (hasUrl) {
            try {
               val context: Context? = viewModel.context
               if (context != null) {
                  val intent: Intent = Intent("android.intent.action.VIEW", Uri.parse(viewModel.currentUrl))
                  context.startActivity(intent)
               }
            } catch (e: java.lang.Exception) {
               e.printStackTrace()
            }

         }
      }
   }

   /**
    * Closes the menu the same way as the open-URL listener, then reloads currentUrl through the
    * controller.
    */
   class ReloadClickListener : View.OnClickListener {
      var viewModel: BrowserWebController? = null

      override fun onClick(view: View) {
         val viewModel: BrowserWebController = this.viewModel!!
         viewModel.moreMenuOpen.set(false)
         viewModel.moreMenuOpen.notifyChange()
         viewModel.loadUrl(viewModel.currentUrl)
      }
   }

   class ToggleClickListener : View.OnClickListener {
      var viewModel: BrowserWebController? = null

      /**
       * Flips moreMenuOpen; this one handler serves the more button, its icon and the scrim.
       */
      override fun onClick(view: View) {
         val viewModel: BrowserWebController = this.viewModel!!
         val moreMenuOpen: ObservableBoolean = viewModel.moreMenuOpen
         moreMenuOpen.set(!moreMenuOpen.get())
         viewModel.moreMenuOpen.notifyChange()
      }
   }
}
