/*
 * Hosts a BrowserWebController that loads a page chosen by intent extras and answers the page's
 * file requests with pictures from EasyImage. onCreate builds the URL from "url" plus the
 * URL-encoded "data" extra. A "papa_mode" extra holding a GetPapaResponse instead supplies the
 * URL, HTTP credentials and cookies, and also starts location requests. onActivityResult turns
 * picker results into calls on the controller's filePathCallback and restarts location updates
 * after request 909. Back presses clear cookies first while the web view is visible. The EventBus
 * registration made in onCreate is removed in onDestroy along with the location listeners.
 */
package com.syrira.apps.modules.browser

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.syrira.apps.R
import com.syrira.apps.data.models.v5.remote.GetPapaResponse
import pl.aprilapps.easyphotopicker.MediaFile
import unnamed.ActivityBrowserBinding
import unnamed.BaseActivity
import unnamed.BrowserBinding
import unnamed.BrowserWebController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pl.aprilapps.easyphotopicker.CopyFilesToPublicGallery
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.EasyImageException
import pl.aprilapps.easyphotopicker.MediaSource
import unnamed.BusEvent
import unnamed.ImagePickerDialog
import unnamed.LocationHelper
import unnamed.LocationDialogListener
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class BrowserActivity : BaseActivity() {

    lateinit var binding: ActivityBrowserBinding
    lateinit var viewModel: BrowserWebController
    lateinit var location: LocationHelper
    lateinit var cacheStore: ImagePickerDialog

    /**
     * Built in onCreate. While it is null, picker results reaching onActivityResult are ignored.
     */
    var photoPicker: EasyImage? = null

    override val isBackEnabled: Boolean
        get() = false

    override fun setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_browser)
        viewModel = BrowserWebController(this, binding as BrowserBinding)
        binding.setViewModel(viewModel)
        location = LocationHelper(this)
    }

    /**
     * Gives the cookie callback a way to reach the inherited back handling. Calling onBackPressed
     * there would re-enter the override below and clear cookies again.
     */
    private fun invokeSuperOnBackPressed() {
        super.onBackPressed()
    }

    fun clearBrowserCookies() {
        // Back navigation happens only inside this callback. If the inherited handler throws, the
        // activity is finished instead.
        viewModel.clearCookies {
            try {
                invokeSuperOnBackPressed()
            } catch (e: Exception) {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            909 -> {
                if (resultCode == Activity.RESULT_OK) {
                    location.startLocationUpdates("onResultLocationServiceChange")
                } else {
                    // The dialog cannot be dismissed, so the user must pick a button. The negative
                    // button gets LocationDialogListener with 0 and the positive one gets it with
                    // 1.
                    AlertDialog.Builder(location.context)
                        .setTitle(R.string.gps_off_title)
                        .setMessage(R.string.gps_off_message)
                        .setCancelable(false)
                        .setNegativeButton(R.string.label_cancel, LocationDialogListener(0, location))
                        .setPositiveButton(R.string.hint_retry, LocationDialogListener(1, location))
                        .show()
                }
            }
            34962,
            34964 -> {
                // The local copy lets the compiler treat the mutable field as non-null inside this
                // block.
                val picker = photoPicker
                if (picker != null) {
                    // Forwards EasyImage results to the controller's pending filePathCallback.
                    // Each path sets that callback to null after answering, so the same request is
                    // not answered twice.
                    val callback = object : EasyImage.Callbacks {
                        override fun onMediaFilesPicked(
                            imageFiles: Array<out MediaFile>,
                            source: MediaSource
                        ) {
                            val viewModel = this@BrowserActivity.viewModel
                            // Only the first file is used: if three files are picked, only
                            // imageFiles[0] reaches the page.
                            val uri = Uri.fromFile(imageFiles[0].file)
                            if (uri != null) {
                                viewModel.filePathCallback?.onReceiveValue(arrayOf(uri))
                                viewModel.filePathCallback = null
                            }
                        }

                        override fun onCanceled(source: MediaSource) {
                            viewModel.onFileChooserCancelled()
                        }

                        override fun onImagePickerError(error: Throwable, source: MediaSource) {
                            val viewModel = this@BrowserActivity.viewModel
                            // Falls back to a fixed message when the error has no localized
                            // message. An empty array then answers the page's request with no
                            // files.
                            viewModel.activity.showToast(error.localizedMessage ?: "Ambil gambar gagal..")
                            viewModel.filePathCallback?.onReceiveValue(arrayOf())
                            viewModel.filePathCallback = null
                        }
                    }

                    // Any result other than RESULT_OK goes to the cancel branch below.
                    when (resultCode) {
                        Activity.RESULT_OK -> {

                            when (requestCode) {
                                34961 -> {
                                    if (data != null)
                                        picker.onPickFile(data, this, callback)
                                }
                                34962 -> {
                                    if (data != null)
                                        picker.onPickGallery(data, this, callback)
                                }
                                34963 -> {
                                    // Only an intent carrying a non-null data Uri counts as a
                                    // gallery pick. The temporary camera file is then deleted
                                    // because the camera was not used. Without such a Uri, a
                                    // pending camera resource is read as a camera picture.
                                    if (data != null && !(data.data == null && data.clipData == null) && data.data != null) {
                                        // chooser has returned an image from gallery.
                                        picker.onPickGallery(data, this, callback)
                                        val cameraResource = picker.mCameraResource
                                        if (cameraResource != null) {
                                            val file = cameraResource.file
                                            if (file != null) {
                                                file.delete()
                                                picker.mCameraResource = null
                                            }
                                        }
                                    } else if (picker.mCameraResource != null) {
                                        picker.onPickCameraPicture(this, callback)
                                    }
                                }
                                34964 -> {
                                    picker.onPickCameraPicture(this, callback)
                                }
                                34965 -> {
                                    // On success the camera resource is delivered as CAMERA_VIDEO.
                                    // Any failure is wrapped in EasyImageException and reported as
                                    // CAMERA_IMAGE.
                                    val file = picker.mCameraResource
                                    if (file != null) {
                                        try {
                                            val strUri = file.uri.toString()

                                            if (strUri.isEmpty())
                                                revokeUriPermission(
                                                    file.uri,
                                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                                )

                                            val files = listOf(file)

                                            // Copies the files into the picker's public album only
                                            // when the picker is set up to do so.
                                            if (picker.copyToPublicLocations) {
                                                val dir = picker.copyToPublicAlbumName
                                                val filesToCopy = files.map { it.file }
                                                Thread(CopyFilesToPublicGallery(filesToCopy, dir, this)).run()
                                            }

                                            callback.onMediaFilesPicked(
                                                files.toTypedArray(),
                                                MediaSource.CAMERA_VIDEO
                                            )
                                        } catch (error: Throwable) {
                                            error.printStackTrace()
                                            val message =
                                                "Unable to get the picture returned from camera."
                                            callback.onImagePickerError(
                                                EasyImageException(
                                                    message,
                                                    error
                                                ), MediaSource.CAMERA_IMAGE
                                            )
                                        }
                                    }
                                    // Runs whether or not a camera resource was present.
                                    picker.clear()
                                }
                            }
                        }
                        else -> {

                            // On a non-OK result, the temporary camera file is removed first, so
                            // no stale file is left for the next request.
                            picker.mCameraResource?.let {
                                it.file?.let {
                                    // remove temporary file created by camera
                                    it.delete()
                                    picker.mCameraResource = null
                                }
                            }

                            callback.onCanceled(
                                when (requestCode) {
                                    34961 -> MediaSource.DOCUMENTS
                                    34962 -> MediaSource.GALLERY
                                    34964 -> MediaSource.CAMERA_IMAGE
                                    34965 -> MediaSource.CAMERA_VIDEO
                                    else -> MediaSource.CHOOSER
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Clear all cookies and session data before going back.
        if (viewModel.isWebViewVisible) {
            clearBrowserCookies()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the unregister in onDestroy. While registered, onReceiveEventBus passes
        // events to the controller.
        EventBus.getDefault().register(this)

        photoPicker = EasyImage.Builder(this).build()

        viewModel.let {
            val intent = intent
            val extras = intent.extras
            // Without any extras, no URL is set and nothing is loaded.
            if (extras != null) {
                val url = extras.getString("url")

                it.papaUrl = url ?: ""
                if (intent.hasExtra("data")) {
                    try {
                        // The extra is encoded with UTF-8 and appended directly. Data "a b" adds
                        // "a+b" to the end of url. If encoding fails, the URL keeps only the "url"
                        // part.
                        it.papaUrl += URLEncoder.encode(intent.extras!!.getString("data"), "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }

                }

                // Cleared first so that only the presence of "papa_mode" turns the mode on.
                it.papaMode.set(false)

                if (intent.hasExtra("papa_mode")) {
                    it.papaMode.set(true)
                    val papaMode = intent.extras!!.getSerializable("papa_mode")

                    // A GetPapaResponse replaces the URL built above and replaces the cookie list
                    // wholesale. Any other value still leaves papa mode on, with the earlier URL.
                    if (papaMode != null && papaMode is GetPapaResponse) {
                        it.httpPassword = papaMode.decodedP
                        it.httpUser = papaMode.decodedU
                        it.papaUrl = papaMode.papaUrl
                        it.cookies.clear()
                        it.cookies.addAll(papaMode.cookies)
                    }

                    // Location is requested only in papa mode, with the controller passed as the
                    // receiver.
                    it.activity.location.requestLocation(it)
                }
                // Notifies bound views even when the value did not change.
                it.papaMode.notifyChange()
                it.loadUrl(it.papaUrl)
            }
        }
    }

    override fun onDestroy() {

        EventBus.getDefault().unregister(this)

        viewModel.let {
            it.unregisterListeners()
            // Location updates are stopped and the request released before super.onDestroy.
            location.client?.removeUpdates(location)
            location.releaseRequest()
        }

        super.onDestroy()
    }

    @Subscribe
    fun onReceiveEventBus(event: BusEvent) {
        viewModel.let {
            it.onReceiveEventBus(event)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.let {
            if (it.papaMode.get()) {
                // Removing the pending runnable first keeps only one run queued, due 500 ms after
                // each resume in papa mode.
                location.handler?.removeCallbacks(location.locationRunnable)
                location.handler?.postDelayed(location.locationRunnable, 500L)
                // Updates restart only when permission is granted and GPS is on. Otherwise only
                // the delayed runnable is queued.
                if (location.permissionGranted && location.gpsEnabled) {
                    location.startLocationUpdates("on-resume")
                }
            }
        }
    }
}
