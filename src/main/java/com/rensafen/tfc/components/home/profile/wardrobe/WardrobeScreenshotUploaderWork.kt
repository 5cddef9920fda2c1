/*
 * Background job that uploads an outfit's screenshot files one at a time, deleting each file after
 * a successful upload, and then refreshes the user profile. Its input holds an outfit id and a
 * list of keys, and each key names a further entry of the form [type, path, angle]. Unusable
 * entries are skipped. A failed upload ends the run with a retry. Otherwise the run succeeds
 * whatever the profile call returns.
 */
package com.rensafen.tfc.components.home.profile.wardrobe

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.outfit.OutfitService
import app.platform.Logger
import app.user2.UserApi
import kotlinx.coroutines.flow.first
import java.io.File

/**
 * The constructor needs services beyond context and params, so WorkManager's default reflection
 * factory cannot build it and a WorkerFactory must supply them.
 */
class WardrobeScreenshotUploaderWork(
    context: Context,
    params: WorkerParameters,
    private val outfitService: OutfitService,
    private val userService: UserApi,
    private val logger: Logger
) : CoroutineWorker(context, params) {

    companion object {
        const val OUTFIT_ID_KEY = "com.rensafen.tfc.components.home.profile.wardrobe.WardrobeScreenshotUploaderWork.OUTFIT_ID_KEY"
        const val IMAGE_DATA = "com.rensafen.tfc.components.home.profile.wardrobe.WardrobeScreenshotUploaderWork.IMAGE_DATA"
    }

    override suspend fun doWork(): Result {
        // A missing or non-Long value becomes -1, so a stored id of -1 is also treated as absent.
        val outfitId = inputData.keyValueMap[OUTFIT_ID_KEY].takeIf { it is Long } as? Long ?: -1L
        // This holds keys of per-image entries rather than image data; each key is looked up again
        // in the loop.
        val imageData = inputData.keyValueMap[IMAGE_DATA].takeIf { it is Array<*> } as? Array<String>;
        logger.logFinish()

        if(outfitId == -1L || imageData == null){
            return Result.failure()
        }
        imageData.forEach {
            // The entry must be exactly [type, path, angle]. For example, ["front",
            // "/cache/a.png", "90"] uploads a.png with angle 90.
            val data = inputData.keyValueMap[it].takeIf { data -> data is Array<*> } as? Array<String>
            if(data == null || data.size != 3){
                logger.logFinish()
                return@forEach // continue
            }
            val type = data[0]
            val file = File(data[1])
            val angle = data[2]
            logger.logFinish()
            if(!file.exists()){ // also covers empty paths
                logger.logFinish()
                return@forEach // continue
            }
            // Once stopped, the remaining files are deleted without uploading, but the loop still
            // runs to the end and the user call below is still made.
            if(isStopped){ // worker was stopped, drop the pending file
                file.delete()
                return@forEach // continue
            }
            // A non-numeric angle deletes the file, so that entry is dropped for good rather than
            // retried.
            val parsedAngle = angle.toIntOrNull()
            if(parsedAngle == null){ // angle is not a number
                logger.logFinish()
                file.delete()
                return@forEach // continue
            }
            val resp = outfitService.uploadScreenShot(
                outfitId = outfitId,
                type = type,
                angle = parsedAngle,
                name = file.name,
                file = file,
            ).first()
            // Files uploaded earlier were already deleted, so a retried run finds them missing,
            // skips them, and resumes with the rest.
            if(resp is app.repository.Result.Failure){
                logger.logFinish()
                return Result.retry()
            }
            logger.logFinish()
            file.delete()
        }
        // The refresh outcome is only logged and never changes the result.
        val result = userService.getUserProfile().first()
        if(result is app.repository.Result.Success){
            logger.logFinish()
        } else {
            logger.logError()
        }


        return Result.success()
    }

}
