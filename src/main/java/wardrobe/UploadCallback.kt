/*
 * Reports queued uploads for an outfit; each request names one file with its angle and type.
 */
package wardrobe

interface UploadCallback {
    fun onUploadQueued(
        outfitId: Long,
        requests: ArrayList<UploadRequest>
    )

    data class UploadRequest(val angle:Int, val fileFullPath:String,val type:String)
    
}
