/*
 * Scans a QR code with the camera and returns the first decoded text to the screen that opened it.
 * The text goes out as a fragment result under the requestCode argument, and then the scanner
 * navigates back. On resume it registers itself as the scan handler and asks for camera
 * permission. The permission callback starts the camera when permission is granted, and onPause
 * stops it. A refusal is remembered in permissionDenied for the life of this fragment instance.
 */
package com.evlera.android.roger_pay.ui.p2p.init

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evlera.android.bases.views.viewOnly.BaseViewOnlyFragment
import com.evlera.android.roger_pay.databinding.FragmentQrReaderBinding
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView
import timber.log.Timber

class QRReader : BaseViewOnlyFragment<FragmentQrReaderBinding>(), ZXingScannerView.ResultHandler {

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQrReaderBinding =
      FragmentQrReaderBinding::inflate

  private val args: QRReaderArgs by navArgs()
  private var permissionDenied = false
  /**
   * This is a field initializer, so the launcher is registered while the fragment is being
   * constructed, before it starts, as registerForActivityResult requires.
   */
  private val requestPermission: ActivityResultLauncher<String> =
      registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
          // Camera start errors are only logged, so a failure leaves the preview blank instead of
          // crashing.
          try {
            binding?.surface?.startCamera()
          } catch (e: Exception) {
            Timber.e(e)
          }
        } else {
          permissionDenied = true
          showCameraDisabled()
        }
      }

  /**
   * Permission is requested on every resume until the user refuses it. If it is already granted,
   * the callback restarts the camera that onPause stopped.
   */
  override fun onResume() {
    super.onResume()
    initializeCamera()
  }

  override fun onPause() {
    try {
      binding?.surface?.stopCamera()
    } catch (e: Exception) {
      Timber.e(e)
    }
    super.onPause()
  }

  override fun initView() {
    binding?.back?.setOnClickListener { findNavController().navigateUp() }
  }

  override fun clearView() {}

  protected fun attemptScanResume() {
    try {
      // Passing this again re-arms scanning, so the next decoded frame reaches handleResult.
      binding?.surface?.resumeCameraPreview(this)
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  private fun initializeCamera() {
    binding?.surface?.setResultHandler(this)
    // A refusal closes the permission dialog and resumes this screen; it is not asked again then.
    if (!permissionDenied) requestPermission.launch(Manifest.permission.CAMERA)
  }

  override fun handleResult(rawResult: Result?) {
    // A null result or null text is ignored, and the scanner stays open.
    val resultText = rawResult?.text ?: return
    finishWithResult(resultText)
  }

  private fun showCameraDisabled() {
  }

  private fun finishWithResult(resultText: String) {
    // The receiver must listen on the same requestCode and read the text under RESULT_KEY.
    setFragmentResult(args.requestCode, Bundle().apply { putString(RESULT_KEY, resultText) })

    findNavController().navigateUp()
  }

  companion object {
    /**
     * Public so that receiving screens can read the scanned text with the same key.
     */
    const val RESULT_KEY = "result"
    private const val CAMERA_PERMISSION_REQUEST = 25
  }
}
