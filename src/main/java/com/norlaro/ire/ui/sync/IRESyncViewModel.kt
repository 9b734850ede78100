package com.norlaro.ire.ui.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norlaro.ire.data.Resource
import com.norlaro.ire.data.repository.IREPlanogramRepositorySource
import com.norlaro.ire.domain.entities.Planograms
import com.norlaro.ire.module.StandaLoneModule
import com.norlaro.ire.ui.base.BaseViewModel
import com.norlaro.ire.utils.SingleEvent

import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.tensorflow.lite.Interpreter

import timber.log.Timber

class IRESyncViewModel(
    private val repository: IREPlanogramRepositorySource
) : BaseViewModel() {

    val syncLiveDataPrivate = MutableLiveData<Resource<Planograms>>()
    val syncLiveData: LiveData<Resource<Planograms>>
        get() = syncLiveDataPrivate

    private val showToastPrivate = MutableLiveData<SingleEvent<Any>>()
    val showToast: LiveData<SingleEvent<Any>>
        get() = showToastPrivate


    fun sync() {
        download()
    }

    /**
     * Use `viewModelScope.launch` on the IO dispatcher to run the sync in a new coroutine.
     * Use `repository.getAll()` to retrieve the planograms data.
     * Use `repository.savePlanogramsJSONFile(planograms)` to save the most recent downloaded data to the device.
     * Use `repository.getModelURLsToDownload(planograms.planograms)` to get all active model files and create a list of urls.
     * Call the blocking `downloadModelFiles` function with the list of urls.
     * Call the blocking `upload` function.
     */
    private fun download() {
        // Runs on the IO dispatcher so network, file and blocking calls stay off the main thread,
        // which is why results are sent with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                syncLiveDataPrivate.postValue(Resource.Loading())
                val planograms = repository.getAll()
                // The JSON is saved before any model download, so it is kept even if a later step
                // throws.
                repository.savePlanogramsJSONFile(planograms)

                val allModelFiles = repository.getModelURLsToDownload(planograms.planograms)
                downloadModelFiles(allModelFiles)
                upload()
                StandaLoneModule.instance.applicationContext?.let {
                    StandaLoneModule.instance.setLastSyncTimestamp(it, System.currentTimeMillis())
                }
                // Success is posted only after every model download and result upload has
                // finished; any exception from an earlier step skips the rest and posts
                // Resource.Exception instead.
                syncLiveDataPrivate.postValue(Resource.Success(planograms))
            } catch (e: Exception) {
                // e.message may be null, so the Exception resource can carry no text.
                syncLiveDataPrivate.postValue(Resource.Exception(e.message))
            }
        }
    }

    /**
     * Iterate over each planogram result in the repository.
     * Send each planogram result individually using the blocking `repository.uploadResults(planogramsResults)` function.
     * If the upload succeeds, delete the result file, its images and its price OCR report images.
     */
    private fun upload() {
        Timber.tag("IRE").i("Upload result")
        repository.getPlanogramResults().forEach {
            Timber.tag("IRE").i("Sending planograms results ${it.value.planogram.planogramId}")
            // A result and its images are deleted only when the upload returns true; failed
            // results are left in place.
            if (repository.uploadResults(it.value)) {
                repository.deletePlanogramResult(it.key)
                repository.deletePlanogramResultImages(it.value)
                repository.deletePriceOCRReportImages(it.value)
            }
        }
    }

    /**
     * Use runBlocking to execute the code synchronously:
     * Use repository.getFileForUrl(fileName) to get the file location for this file name.
     * Use repository.saveModelFileFromServer(fileName, file) to download the file from the server.
     */
    private fun getFile(fileName: String): File {
        // runBlocking holds the calling thread until the file is saved; here that is the IO thread
        // running download().
        return runBlocking {
            val file = repository.getFileForUrl(fileName)
            repository.saveModelFileFromServer(fileName, file)
            file
        }
    }

    /**
     * Use try...catch to catch exceptions.
     * Set a default output value of false.
     * Use Interpreter to load the model from a FileChannel.MappedByteBuffer.
     * If there are no exceptions, this is a valid model file.
     */
    private fun validateModelFile(file: File): Boolean {
        return try {
            // Maps the whole file read-only; an empty or malformed model makes the Interpreter
            // constructor throw, which gives false. The stream and the Interpreter are closed.
            val buffer = FileInputStream(file).use { it.channel.map(
                FileChannel.MapMode.READ_ONLY,
                0,
                file.length()
            ) }
            Interpreter(buffer).close()
            true
        } catch (e: Exception) {
            // Model file is invalid catch the exception
            Timber.tag("IRE").e(e, "Error on validate model file %s", e.message)
            false
        }
    }

    /**
     * Iterate over each file URL in the list.
     * Download the file with getFile(fileName).
     * Validate the model file if it is a TFLite file.
     * If the model isn't valid, remove it from the device with `repository.deleteModelFile(fileName)`
     * and download it again, up to 3 attempts per file.
     */
    private fun downloadModelFiles(files: List<String>) {
        for (fileName in files) {
            Timber.tag("IRE").i("downloadModelFiles %s", fileName)
            // At most three downloads per file. If all three copies fail validation, the last one
            // is deleted and the loop moves on without throwing.
            for (attemptCount in 0..2) {
                val file = getFile(fileName)

                // Non-TFLite files are downloaded once and not checked; the test is a substring
                // match on the name.
                if (!fileName.contains(".tflite")) {
                    // Not a TFLite model. Skip the validation
                    break
                }
                // Ensure this model is valid
                if (!validateModelFile(file)) {

                    Timber.tag("IRE").i("Downloaded model invalid - Attempt ${attemptCount + 1}")
                    repository.deleteModelFile(fileName)
                } else {
                    // The model file is valid, continue with the next file
                    break
                }
            }
        }
    }

    fun showToastMessage(errorCode: Int) {
        val error = errorManager.getError(errorCode)
        // Sets value directly, so this must be called on the main thread.
        showToastPrivate.value = SingleEvent(error.description)
    }

    fun showToastMessage(message: String) {
        showToastPrivate.value = SingleEvent(message)
    }

}
