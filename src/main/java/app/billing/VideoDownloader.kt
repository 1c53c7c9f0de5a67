/*
 * Downloads url into filesDir/videos as an .mp4 named by the current millisecond time, streaming
 * in 4 KiB chunks, and returns the path or null.
 */
package app.billing

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope

class VideoDownloader(
    private val owner: ImageFileManager,
    private val url: String
) : suspend (CoroutineScope) -> String? {
    /** For the Java callers that run it as a coroutine body; the continuation is not kept. */
    constructor(owner: ImageFileManager, url: String, continuation: kotlin.coroutines.Continuation<*>?) : this(owner, url)

    override suspend operator fun invoke(scope: CoroutineScope): String? {
        // A null body returns null before any folder or file is created.
        val responseBody = owner.repository.downloadFile(url).body() ?: return null

        val folderPath = owner.context.filesDir.absolutePath + "/videos"
        val videoFolder = File(folderPath)
        if (!videoFolder.exists()) {
            videoFolder.mkdir()
        }

        val fileName = folderPath + "/" + System.currentTimeMillis() + ".mp4"
        var input: InputStream? = null
        try {
            input = responseBody.byteStream()
            FileOutputStream(fileName).use { output ->
                val bufferSize = 4 * 1024
                val buffer = ByteArray(bufferSize)
                while (true) {
                    // The !! holds because input was assigned just above, and read returns -1 only
                    // at end of stream.
                    val byteCount = input!!.read(buffer)
                    if (byteCount == -1) break
                    output.write(buffer, 0, byteCount)
                }
                output.flush()
            }
        } finally {
            // Closes the input even when writing throws, while use closes the output.
            input?.close()
        }
        return fileName
    }
}
