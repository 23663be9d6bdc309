/*
 * Shows an image in a crop view and, when Done is tapped, saves the crop as a JPEG in the cache
 * directory and finishes with that file's path. onCreate sets up the navigation bar and the crop
 * view from the CropActivityArguments state, choosing an oval or rectangular frame with a fixed
 * aspect ratio, and closes at once when there is no image URI. onAction routes Done to startCrop,
 * which writes the bitmap inside an Rx Single and passes the path or the error to the handlers.
 * The image URI is always read from the one arguments object that getNavigationState returns.
 */
package com.dordavel.channel.desk.android.feature.support

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import app.activity.base.BaseNavigationActivity
import app.extensions.addTo
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.Logger2
import com.canhub.cropper.CropImageView
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityCropBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.Animation
import crop.CropActivityArguments
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CropActivity : BaseNavigationActivity<ActivityCropBinding>()
{
    private val cropState = CropActivityArguments()

    /**
     * The URI is read from the navigation state on every access instead of being cached.
     */
    private val imageUri: Uri? get() = getNavigationState().uri

    //region Action callback

    override fun onAction(actionType: ActionType)
    {
        super.onAction(actionType)
        
        when (actionType)
        {
            // super.onAction runs first for every action; only Done has behaviour of its own here.
            ActionType.Done -> startCrop()
            else ->
            {
            }
        }
    }

    //endregion

    //region Activity Implementation

    override val navigationState2: CropActivityArguments get() = getNavigationState()

    fun getNavigationState(): CropActivityArguments
    {
        return cropState
    }

    /**
     * Returns true once setup has run, even when a missing URI has just finished the activity, and
     * false only when setup threw.
     */
    override fun onCreate(): Boolean
    {
        showScreen(this)
            .setTitle(Defaults.instance.cropTexts().title().resolveString(this))
            .addTextAction(
                ActionType.Done,
                Defaults.instance.commonTexts().done().resolveString(this))

        try
        {
            // roundCropMode selects an oval frame, otherwise a rectangle; both keep the fixed
            // aspect ratio set below.
            if (getNavigationState().roundCropMode)
            {
                binding.cropImageView.cropShape = CropImageView.CropShape.OVAL
            }
            else
            {
                binding.cropImageView.cropShape = CropImageView.CropShape.RECTANGLE
            }

            binding.cropImageView.setFixedAspectRatio(true)
            binding.cropImageView.setAspectRatio(1, 1)
            binding.cropImageView.guidelines = CropImageView.Guidelines.ON_TOUCH

            if (imageUri != null)
            {
                binding.cropImageView.setImageUriAsync(imageUri)
            }
            else
            {
                // Without a URI there is nothing to crop, so the screen closes without animation.
                finishWithTransition(Animation.None)
            }

            return true
        }
        catch (e: Exception)
        {
            // The exception is only logged; the false return below reports the failure to the
            // caller.
            Logger2.instance.error(e.message)
        }

        return false
    }

    //endregion

    //region Business logic

    @SuppressLint("CheckResult")
    private fun startCrop()
    {
        // Done does nothing when no image was given.
        if (imageUri != null)
        {
            dismissKeyboard()

            // The crop view is read here on the main thread; only the file write runs on io.
            val croppedImage = binding.cropImageView.getCroppedImage()
            // An exception thrown while saving, such as a failed file write, reaches
            // handleCropError instead of crashing, and the subscription is registered with the
            // activity through addTo.
            Single
                .fromCallable { this.saveCroppedBitmap(this, croppedImage) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { path ->
                        handleCropSuccess(this, path)
                    },
                    { error ->
                        handleCropError(this, error)
                    }
                )
                .addTo(this)
        }
    }

    private fun saveCroppedBitmap(activity: CropActivity, croppedImage: Bitmap?): String
    {
        val bitmap = croppedImage ?: throw IllegalStateException()
        // The file name comes from the URI's hash, so cropping the same URI again overwrites the
        // same file; for example a hash of 12345 gives cropped-12345.jpg, and a null URI gives
        // cropped-0.jpg.
        val file = File(activity.cacheDir, "cropped-${activity.imageUri?.hashCode() ?: 0}.jpg")
        // use closes the stream even if compress throws; quality 100 is the highest JPEG quality.
        FileOutputStream(file).use { output ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, output)
        }
        return file.absolutePath
    }

    private fun handleCropSuccess(activity: CropActivity, path: String)
    {
        activity.hideProgress()
        // This calls the private one-argument overload below, which returns the path to the
        // caller.
        activity.finishWithResult(path)
    }

    private fun handleCropError(activity: CropActivity, error: Throwable)
    {
        activity.hideProgress()
        // The activity stays open after an error, and a toast appears only when the error has a
        // message.
        error.message?.let { Toast.show(activity, it) }
    }

    private fun finishWithResult(path: String)
    {
        // This delegates to the inherited three-argument overload with a fixed result code and no
        // transition animation.
        finishWithResult(23, path, Animation.None)
    }

    //endregion
}
