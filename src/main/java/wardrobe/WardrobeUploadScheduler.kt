/*
 * Turns queued screenshot uploads for an outfit into one WorkManager job. The outfit id and each
 * upload's fields go into the job's input data, and the job runs only while a network is
 * connected.
 */
package wardrobe

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.rensafen.tfc.components.home.profile.wardrobe.WardrobeScreenshotUploaderWork
import java.util.concurrent.TimeUnit

class WardrobeUploadScheduler(private val applicationContext: Context) : UploadCallback {
    override fun onUploadQueued(outfitId: Long, uploads: ArrayList<UploadCallback.UploadRequest>) {
        val workData = Data.Builder()
        workData.putLong("com.rensafen.tfc.components.home.profile.wardrobe.WardrobeScreenshotUploaderWork.OUTFIT_ID_KEY", outfitId)

        // Each upload's toString is its key. IMAGE_DATA lists these keys, and each key also maps
        // to a [type, fileFullPath, angle] array, so two uploads give two such arrays.
        val keyArray = uploads.map { it.toString() }
        workData.putStringArray("com.rensafen.tfc.components.home.profile.wardrobe.WardrobeScreenshotUploaderWork.IMAGE_DATA", keyArray.toTypedArray())

        keyArray.zip(uploads)
            .map { (key, data) -> key to arrayOf(data.type, data.fileFullPath, data.angle.toString()) }
            .toMap()
            .forEach(workData::putStringArray)

        val uploadWorkCompleteRequest = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val worker = OneTimeWorkRequest.Builder(WardrobeScreenshotUploaderWork::class.java).apply {
            setInputData(workData.build())
            setConstraints(uploadWorkCompleteRequest)
            // Retries wait linearly longer: 10 s, then 20 s, then 30 s.
            setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
        }.build()
        // The job is named by the outfit id and uses REPLACE, so queuing again for the same outfit
        // cancels any unfinished earlier work for it.
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(outfitId.toString(), ExistingWorkPolicy.REPLACE, worker)
    }
}
