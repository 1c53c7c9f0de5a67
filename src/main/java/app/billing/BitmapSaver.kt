package app.billing

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * The app's image store. It keeps the image being edited in the app's files (images/), writes
 * temporary copies next to it, decodes and scales bitmaps from paths and uris, and saves finished
 * images to the gallery through MediaStore.
 *
 * Files under filesDir/images:
 * - be_input_image.jpg: the picked image at processing size; every tool reads and uploads it.
 * - be_original_image.jpg: the picked image at full size.
 * - temp_*: temporary results; HomeComposeActivity deletes them.
 *
 * Java callers reach the instance methods through the static forms that take the saver first and
 * a default-argument mask last (bit i set: argument i, counted from the bitmap, takes its default).
 */
class BitmapSaver(context: Context) {

    @JvmField
    val context: Context = context.applicationContext ?: context

    init {
        current = this
    }

    // ---------------------------------------------------------------------------------------
    // Decoding

    /** Decodes the file at path at full size; throws IOException when it can't be decoded. */
    @JvmName("loadBitmapFromPath")
    fun loadBitmap(path: String): Bitmap =
        decodeFile(path, Int.MAX_VALUE) ?: throw IOException("Cannot decode image at $path")

    /** Decodes an image uri (content, file or a plain path) at full size; null on failure. */
    fun loadBitmap(uri: Uri?): Bitmap? = uri?.let { decodeUri(context, it, Int.MAX_VALUE) }

    /** Decodes the current input image. */
    fun loadBitmap(): Bitmap = loadBitmap(inputImageFile().absolutePath)

    /** Same as [saveFrom]: writes the uri's image, scaled to dimension, into file. */
    fun loadBitmap(uri: Uri, dimension: Int, file: File): Boolean = saveFrom(uri, dimension, file)

    @JvmName("decodeBitmapFromPath")
    fun decodeBitmap(path: String): Bitmap = loadBitmap(path)

    fun decode(path: String): Bitmap = loadBitmap(path)

    fun load(path: String): Bitmap = loadBitmap(path)

    /** Width and height of the image file at path, read from its header only. */
    fun getImageSize(path: String): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        return orientedSize(options.outWidth, options.outHeight, readOrientation(File(path)))
    }

    /** Width and height of the image behind uri, as displayed (EXIF rotation applied). */
    fun loadDimensions(uri: Uri?): Pair<Int, Int>? = uri?.let { readUriSize(context, it) }

    fun imageResolution(uri: Uri?): Pair<Int, Int>? = loadDimensions(uri)

    // ---------------------------------------------------------------------------------------
    // Scaling

    /** Scales bitmap down so that its longer side is at most maxSide; null for an empty bitmap. */
    fun resize(bitmap: Bitmap, maxSide: Int): Bitmap? =
        if (bitmap.width <= 0 || bitmap.height <= 0 || maxSide <= 0) null else fitInside(bitmap, maxSide)

    fun resizeBitmap(bitmap: Bitmap, maxSide: Int): Bitmap? = resize(bitmap, maxSide)

    // ---------------------------------------------------------------------------------------
    // Local files

    /**
     * Writes bitmap under images/ and returns its absolute path, or null when writing fails.
     * fileName may be a bare name (an extension for format is added when it has none), an
     * absolute path, or null for a new "temp_" name.
     */
    fun saveBitmap(
        bitmap: Bitmap,
        fileName: String? = null,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    ): String? = writeBitmap(context, bitmap, fileName, format, 100)

    /** Like the path form, but answers Uri.parse(path), so the uri's path is the file's path. */
    fun saveBitmap(
        sourceBitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        fileName: String? = null,
        quality: Int = 100,
    ): Uri? = writeBitmap(context, sourceBitmap, fileName, compressFormat, quality)?.let { Uri.parse(it) }

    fun save(bitmap: Bitmap): String? = saveBitmap(bitmap)

    /**
     * Decodes uri with its longer side capped at dimension (EXIF rotation applied) and writes it
     * to file as JPEG. Returns whether the file was written.
     */
    fun saveFrom(uri: Uri, dimension: Int, file: File): Boolean =
        writeUriToFile(context, uri, dimension, file, Bitmap.CompressFormat.JPEG)

    fun initProcessBitmap(uri: Uri, dimension: Int, file: File): Boolean = saveFrom(uri, dimension, file)

    fun createCacheManager(uri: Uri, dimension: Int, file: File): Boolean = saveFrom(uri, dimension, file)

    /** Writes uri's image into file in format, its longer side capped at maxDimension. */
    fun saveBitmapToFile(
        uri: Uri,
        maxDimension: Int,
        file: File,
        format: Bitmap.CompressFormat,
        recycle: Boolean,
    ): Boolean = writeUriToFile(context, uri, maxDimension, file, format)

    /** Writes a copy of uri scaled to maxDimension into a new temp file; null on failure. */
    fun downscale(uri: Uri, maxDimension: Int): Uri? {
        val file = newTempFile()
        return if (saveFrom(uri, maxDimension, file)) Uri.fromFile(file) else null
    }

    /** The input image (the file the tools process). */
    fun cacheDir(): File = inputImageFile()

    fun processBitmapFile(): File = inputImageFile()

    fun cacheFile(): File = inputImageFile()

    fun getInputPath(): String = inputImageFile().absolutePath

    fun getUploadImagePath(): File = inputImageFile()

    fun getInputImageFile(): File = inputImageFile()

    fun sourceImage(): String = inputImageFile().absolutePath

    fun defaultImageFile(): File = inputImageFile()

    /** images/ with a trailing separator, so a file name can be appended directly. */
    @JvmName("tempDirPath")
    fun tempDir(): String = imageDirectory() + File.separator

    /** A new empty file for a camera capture, under the app's pictures folder. */
    @Throws(IOException::class)
    fun createTempFile(): File {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: imagesDir(context)
        dir.mkdirs()
        return File.createTempFile("JPEG_${stamp}_", ".jpg", dir)
    }

    /** A new empty file for a camera video capture, under the video enhancer's folder. */
    @Throws(IOException::class)
    fun createVideo(): File = video.VideoUtils.createTempVideoFile(context)

    /** A new, not yet existing, temp file name under images/. */
    fun newTempFile(): File = File(imagesDir(context), "temp_${tempStamp()}.jpg")

    /** The processing-size picture as the "original_preview_image" part of a detection request. */
    fun getPreviewImage(): MultipartBody.Part {
        val file = inputImageFile()
        return MultipartBody.Part.createFormData(
            "original_preview_image",
            file.name,
            file.asRequestBody("image/*".toMediaType()),
        )
    }

    /** [bitmap] as a PNG upload part named [name]. */
    fun createBitmapBody(bitmap: Bitmap, name: String): MultipartBody.Part {
        val bytes = java.io.ByteArrayOutputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.toByteArray()
        }
        return MultipartBody.Part.createFormData(name, "$name.png", bytes.toRequestBody("image/png".toMediaType()))
    }

    /** A plain form field [name] holding [value]. */
    fun createStringBody(value: String, name: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(name, value)

    // ---------------------------------------------------------------------------------------
    // Gallery

    /**
     * Saves bitmap to the gallery under Pictures/[folderName] and keeps a copy under images/.
     * Premium saves use full JPEG quality. Returns null when bitmap is null or the copy can't be
     * written; savedUri is null when the gallery refused the image.
     */
    fun saveToGallery(
        bitmap: Bitmap?,
        folderName: String? = null,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        isPremium: Boolean = false,
    ): SaveImageResult? = saveImageToGallery(context, bitmap, folderName, null, format, isPremium)

    companion object {
        private const val INPUT_IMAGE = "be_input_image.jpg"
        private const val ORIGINAL_IMAGE = "be_original_image.jpg"
        private const val PREMIUM_QUALITY = 100
        private const val FREE_QUALITY = 95

        @Volatile
        private var current: BitmapSaver? = null

        /**
         * The context of the saver the app built; before one exists, the application context
         * that Koin was started with.
         */
        private fun appContext(): Context =
            current?.context ?: GlobalContext.get().get<Context>().applicationContext

        private fun imagesDir(context: Context): File =
            File(context.filesDir, "images").also { if (!it.exists()) it.mkdirs() }

        private fun extensionOf(format: Bitmap.CompressFormat): String = when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }

        private fun mimeOf(format: Bitmap.CompressFormat): String = when (format) {
            Bitmap.CompressFormat.PNG -> "image/png"
            Bitmap.CompressFormat.JPEG -> "image/jpeg"
            else -> "image/webp"
        }

        private fun formatOf(extension: String?): Bitmap.CompressFormat = when (extension?.lowercase(Locale.US)) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }

        private fun fileFor(context: Context, fileName: String?, format: Bitmap.CompressFormat): File {
            if (fileName != null && fileName.isNotEmpty()) {
                val named = File(fileName)
                if (named.isAbsolute) return named
                val name = if (named.name.contains('.')) named.name else "${named.name}.${extensionOf(format)}"
                return File(imagesDir(context), name)
            }
            return File(imagesDir(context), "temp_${tempStamp()}.${extensionOf(format)}")
        }

        private val lastTempStamp = java.util.concurrent.atomic.AtomicLong()

        /** The time now for a new temp file's name, later than any given before: two saves in one millisecond get two files. */
        @JvmStatic
        fun tempStamp(): Long = lastTempStamp.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }

        private fun writeBitmap(
            context: Context,
            bitmap: Bitmap?,
            fileName: String?,
            format: Bitmap.CompressFormat,
            quality: Int,
        ): String? {
            if (bitmap == null || bitmap.isRecycled) return null
            val file = fileFor(context, fileName, format)
            return try {
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { out ->
                    if (!bitmap.compress(format, quality, out)) return null
                }
                file.absolutePath
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

        private fun openStream(context: Context, uri: Uri): InputStream? = when (uri.scheme) {
            null, "" -> File(uri.toString()).takeIf { it.exists() }?.inputStream()
            "file" -> uri.path?.let { File(it) }?.takeIf { it.exists() }?.inputStream()
            "http", "https" -> java.net.URL(uri.toString()).openStream()
            else -> context.contentResolver.openInputStream(uri)
        }

        private fun readOrientation(file: File): Int = try {
            ExifInterface(file.absolutePath)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }

        private fun readOrientation(context: Context, uri: Uri): Int = try {
            openStream(context, uri)?.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }

        private fun isQuarterTurn(orientation: Int): Boolean = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270,
            ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> true
            else -> false
        }

        private fun orientedSize(width: Int, height: Int, orientation: Int): Pair<Int, Int> =
            if (isQuarterTurn(orientation)) height to width else width to height

        private fun applyOrientation(bitmap: Bitmap, orientation: Int): Bitmap {
            val matrix = Matrix()
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
                ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.setRotate(90f); matrix.postScale(-1f, 1f) }
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.setRotate(-90f); matrix.postScale(-1f, 1f) }
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
                else -> return bitmap
            }
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            if (rotated !== bitmap) bitmap.recycle()
            return rotated
        }

        /** Largest power of two that keeps both sides at or above what maxSide needs. */
        private fun sampleSize(width: Int, height: Int, maxSide: Int): Int {
            var sample = 1
            val longest = maxOf(width, height)
            if (maxSide <= 0 || maxSide == Int.MAX_VALUE) return 1
            while (longest / (sample * 2) >= maxSide) sample *= 2
            return sample
        }

        /** Scales bitmap so that its longer side is at most maxSide; returns bitmap when it fits. */
        private fun fitInside(bitmap: Bitmap, maxSide: Int): Bitmap {
            val longest = maxOf(bitmap.width, bitmap.height)
            if (maxSide <= 0 || longest <= maxSide) return bitmap
            val scale = maxSide.toFloat() / longest
            val w = maxOf(1, Math.round(bitmap.width * scale))
            val h = maxOf(1, Math.round(bitmap.height * scale))
            return Bitmap.createScaledBitmap(bitmap, w, h, true)
        }

        private fun decodeFile(path: String?, maxSide: Int): Bitmap? {
            if (path.isNullOrEmpty() || !File(path).exists()) return null
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            val options = BitmapFactory.Options().apply {
                inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxSide)
                inMutable = true
            }
            val decoded = BitmapFactory.decodeFile(path, options) ?: return null
            val oriented = applyOrientation(decoded, readOrientation(File(path)))
            val fitted = fitInside(oriented, maxSide)
            if (fitted !== oriented) oriented.recycle()
            return fitted
        }

        private fun readUriSize(context: Context, uri: Uri): Pair<Int, Int>? = try {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            openStream(context, uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            if (options.outWidth <= 0 || options.outHeight <= 0) null
            else orientedSize(options.outWidth, options.outHeight, readOrientation(context, uri))
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        private fun decodeUri(context: Context, uri: Uri, maxSide: Int): Bitmap? = try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            openStream(context, uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                null
            } else {
                val options = BitmapFactory.Options().apply {
                    inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, maxSide)
                    inMutable = true
                }
                openStream(context, uri)?.use { BitmapFactory.decodeStream(it, null, options) }?.let { decoded ->
                    val oriented = applyOrientation(decoded, readOrientation(context, uri))
                    val fitted = fitInside(oriented, maxSide)
                    if (fitted !== oriented) oriented.recycle()
                    fitted
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            null
        } catch (e: OutOfMemoryError) {
            Timber.e(e)
            null
        }

        private fun writeUriToFile(
            context: Context,
            uri: Uri,
            maxSide: Int,
            file: File,
            format: Bitmap.CompressFormat,
        ): Boolean {
            val bitmap = decodeUri(context, uri, maxSide) ?: return false
            return try {
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { bitmap.compress(format, 100, it) }
            } catch (e: Exception) {
                Timber.e(e)
                false
            } finally {
                bitmap.recycle()
            }
        }

        private fun appName(context: Context): String = context.getString(R.string.app_name)

        /**
         * Publishes bitmap in the shared Pictures/[folder] collection. From API 29 the entry is
         * written while pending and then released; before that the file is written under the
         * public pictures folder and registered by its path.
         */
        private fun insertIntoGallery(
            context: Context,
            bitmap: Bitmap,
            displayName: String,
            folder: String,
            format: Bitmap.CompressFormat,
            quality: Int,
        ): Uri? {
            val resolver = context.contentResolver
            val now = System.currentTimeMillis()
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                put(MediaStore.Images.Media.TITLE, displayName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeOf(format))
                put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
                put(MediaStore.Images.Media.DATE_TAKEN, now)
                put(MediaStore.Images.Media.WIDTH, bitmap.width)
                put(MediaStore.Images.Media.HEIGHT, bitmap.height)
            }
            return try {
                if (Build.VERSION.SDK_INT >= 29) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$folder")
                    values.put(MediaStore.Images.Media.IS_PENDING, 1)
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
                    val written = try {
                        resolver.openOutputStream(uri)?.use { bitmap.compress(format, quality, it) } ?: false
                    } catch (e: Exception) {
                        Timber.e(e)
                        false
                    }
                    if (!written) {
                        resolver.delete(uri, null, null)
                        return null
                    }
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                    uri
                } else {
                    @Suppress("DEPRECATION")
                    val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder)
                    dir.mkdirs()
                    val file = File(dir, displayName)
                    FileOutputStream(file).use { if (!bitmap.compress(format, quality, it)) return null }
                    @Suppress("DEPRECATION")
                    values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: Uri.fromFile(file)
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

        private fun saveImageToGallery(
            context: Context,
            bitmap: Bitmap?,
            folderName: String?,
            displayName: String?,
            format: Bitmap.CompressFormat,
            isPremium: Boolean,
        ): SaveImageResult? {
            if (bitmap == null || bitmap.isRecycled) return null
            val quality = if (isPremium) PREMIUM_QUALITY else FREE_QUALITY
            val folder = folderName?.takeIf { it.isNotBlank() } ?: appName(context)
            val stamp = System.currentTimeMillis()
            val name = displayName?.takeIf { it.isNotBlank() }?.let {
                if (it.contains('.')) it else "$it.${extensionOf(format)}"
            } ?: "${folder}_$stamp.${extensionOf(format)}"
            // The local copy is kept unmarked, so other tools can open the result again; as a
            // "temp_" file it is removed with the other temp files when the home screen closes.
            val localPath = writeBitmap(context, bitmap, "temp_saved_$stamp.${extensionOf(format)}", format, 100)
                ?: return null
            val savedUri = insertIntoGallery(context, bitmap, name, folder, format, quality)
            return SaveImageResult(savedUri, Uri.fromFile(File(localPath)))
        }

        private fun formatOrDefault(format: Bitmap.CompressFormat?, mask: Int, bit: Int): Bitmap.CompressFormat =
            if (format == null || (mask and bit) != 0) Bitmap.CompressFormat.JPEG else format

        // -----------------------------------------------------------------------------------
        // Static forms. Gallery saves: (saver, bitmap, folder, format, flag, mask); bit 2 set:
        // JPEG; bit 4 clear: flag is the premium state.

        @JvmStatic
        fun saveBitmap(
            saver: BitmapSaver?,
            bitmap: Bitmap?,
            folderName: String?,
            format: Bitmap.CompressFormat?,
            isPremium: Boolean,
            mask: Int,
        ): SaveImageResult? {
            val context = saver?.context ?: appContext()
            val premium = (mask and 16) == 0 && isPremium
            return saveImageToGallery(context, bitmap, folderName, null, formatOrDefault(format, mask, 4), premium)
        }

        @JvmStatic
        @JvmName("saveBitmap\$default")
        fun saveBitmapWithDefaults(
            saver: BitmapSaver?, bitmap: Bitmap?, folderName: String?, format: Bitmap.CompressFormat?,
            isPremium: Boolean, mask: Int,
        ): SaveImageResult? = saveBitmap(saver, bitmap, folderName, format, isPremium, mask)

        @JvmStatic
        fun saveImage(
            saver: BitmapSaver?, bitmap: Bitmap?, folderName: String?, format: Bitmap.CompressFormat?,
            isPremium: Boolean, mask: Int,
        ): SaveImageResult? = saveBitmap(saver, bitmap, folderName, format, isPremium, mask)

        @JvmStatic
        @JvmName("saveImage\$default")
        fun saveImageWithDefaults(
            saver: BitmapSaver?, bitmap: Bitmap?, folderName: String?, format: Bitmap.CompressFormat?,
            isPremium: Boolean, mask: Int,
        ): SaveImageResult? = saveBitmap(saver, bitmap, folderName, format, isPremium, mask)

        @JvmStatic
        @JvmName("saveToGallery\$default")
        fun saveToGalleryWithDefaults(
            saver: BitmapSaver?, bitmap: Bitmap?, folderName: String?, format: Bitmap.CompressFormat?,
            isPremium: Boolean, mask: Int,
        ): SaveImageResult? = saveBitmap(saver, bitmap, folderName, format, isPremium, mask)

        @JvmStatic
        fun save(
            saver: BitmapSaver?, bitmap: Bitmap?, folderName: String?, format: Bitmap.CompressFormat?,
            isPremium: Boolean, mask: Int,
        ): SaveImageResult? = saveBitmap(saver, bitmap, folderName, format, isPremium, mask)

        /** Saves bitmap to the gallery under the app's folder, named fileName (or a new name). */
        @JvmStatic
        fun save(
            context: Context,
            bitmap: Bitmap?,
            fileName: String? = null,
            format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        ): SaveImageResult? = saveImageToGallery(context, bitmap, null, fileName, format, false)

        // Local saves: (saver, bitmap, fileName, format, mask); bit 1 set: new temp name; bit 2
        // set: JPEG. They answer the file's path.

        @JvmStatic
        fun saveBitmap(
            saver: BitmapSaver?,
            bitmap: Bitmap?,
            fileName: String?,
            format: Bitmap.CompressFormat?,
            mask: Int,
        ): String? {
            val context = saver?.context ?: appContext()
            val name = if ((mask and 2) != 0) null else fileName
            return writeBitmap(context, bitmap, name, formatOrDefault(format, mask, 4), 100)
        }

        @JvmStatic
        @JvmName("saveToTempFile\$default")
        fun saveToTempFileWithDefaults(
            saver: BitmapSaver?, bitmap: Bitmap?, fileName: String?, format: Bitmap.CompressFormat?, mask: Int,
        ): String? = saveBitmap(saver, bitmap, fileName, format, mask)

        @JvmStatic
        fun saveBitmapDefault(
            saver: BitmapSaver?, bitmap: Bitmap?, fileName: String?, format: Bitmap.CompressFormat?, mask: Int,
        ): String? = saveBitmap(saver, bitmap, fileName, format, mask)

        /** Local save through a context; answers the file as a file uri. */
        @JvmStatic
        fun saveBitmap(
            context: Context,
            bitmap: Bitmap?,
            fileName: String?,
            format: Bitmap.CompressFormat?,
            mask: Int,
        ): Uri? {
            val name = if ((mask and 2) != 0) null else fileName
            return writeBitmap(context, bitmap, name, formatOrDefault(format, mask, 4), 100)
                ?.let { Uri.fromFile(File(it)) }
        }

        /** Writes bitmap under images/ (or at filePath); extension picks the format, JPEG if none. */
        @JvmStatic
        fun saveToFile(
            context: Context,
            bitmap: Bitmap?,
            filePath: String? = null,
            extension: String? = null,
        ): String? {
            val format = formatOf(extension ?: filePath?.substringAfterLast('.', ""))
            return writeBitmap(context, bitmap, filePath, format, 100)
        }

        /** Writes a PNG/JPEG copy of bitmap; an empty fileName gets a new temp name. */
        @JvmStatic
        fun saveBitmapToFile(bitmap: Bitmap?, fileName: String?, format: Bitmap.CompressFormat?): String? =
            writeBitmap(appContext(), bitmap, fileName, format ?: Bitmap.CompressFormat.JPEG, 100)

        /** Writes uri's image, its longer side capped at maxDimension, into file. */
        @JvmStatic
        fun saveToFile(
            uri: Uri,
            maxDimension: Int,
            file: File,
            format: Bitmap.CompressFormat,
            recycle: Boolean,
        ): Boolean = writeUriToFile(appContext(), uri, maxDimension, file, format)

        @JvmStatic
        fun saveUriToFile(
            uri: Uri?,
            maxDimension: Int,
            file: File,
            format: Bitmap.CompressFormat,
            recycle: Boolean,
        ): Boolean = uri != null && writeUriToFile(appContext(), uri, maxDimension, file, format)

        /** Writes uri's image as a JPEG of the given quality into outputDir; answers its path. */
        @JvmStatic
        fun saveUriAsImage(saver: BitmapSaver?, uri: Uri?, quality: Int, outputDir: File): String? {
            if (uri == null) return null
            val context = saver?.context ?: appContext()
            val bitmap = decodeUri(context, uri, Int.MAX_VALUE) ?: return null
            return try {
                outputDir.mkdirs()
                val file = File(outputDir, "IMG_${System.currentTimeMillis()}.jpg")
                val ok = FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality.coerceIn(0, 100), it)
                }
                if (ok) file.absolutePath else null
            } catch (e: Exception) {
                Timber.e(e)
                null
            } finally {
                bitmap.recycle()
            }
        }

        /** Fills file from uri at the given dimension (see [BitmapSaver.saveFrom]). */
        @JvmStatic
        fun initProcessBitmap(saver: BitmapSaver?, uri: Uri, dimension: Int, file: File): Boolean =
            writeUriToFile(saver?.context ?: appContext(), uri, dimension, file, Bitmap.CompressFormat.JPEG)

        // -----------------------------------------------------------------------------------
        // Decoding and scaling

        /** Decodes the file at path at full size (EXIF rotation applied); null on failure. */
        @JvmStatic
        fun loadBitmap(path: String?): Bitmap? = decodeFile(path, Int.MAX_VALUE)

        @JvmStatic
        fun decodeBitmap(path: String?): Bitmap? = decodeFile(path, Int.MAX_VALUE)

        /** Decodes uri with its longer side capped at maxDimension; null on failure. */
        @JvmStatic
        fun decodeUri(uri: Uri?, maxDimension: Int): Bitmap? =
            uri?.let { decodeUri(appContext(), it, maxDimension) }

        /** Scales bitmap down to fit maxSide on its longer side; a bitmap that fits is returned. */
        @JvmStatic
        fun scaleDown(bitmap: Bitmap, maxSide: Int): Bitmap = fitInside(bitmap, maxSide)

        @JvmStatic
        fun resizeToMax(bitmap: Bitmap, maxSide: Int): Bitmap = fitInside(bitmap, maxSide)

        /** A new width x height bitmap with bitmap stretched over it, drawn with paint if given. */
        @JvmStatic
        fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int, paint: Paint?): Bitmap {
            if (bitmap.width == width && bitmap.height == height) return bitmap
            val out = Bitmap.createBitmap(maxOf(1, width), maxOf(1, height), Bitmap.Config.ARGB_8888)
            val matrix = Matrix().apply {
                setScale(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            }
            Canvas(out).drawBitmap(bitmap, matrix, paint ?: Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
            return out
        }

        // -----------------------------------------------------------------------------------
        // The working files

        /** filesDir/images, created when missing. */
        @JvmStatic
        fun imageDirectory(): String = imagesDir(appContext()).absolutePath

        @JvmStatic
        fun tempDir(): String = imageDirectory() + File.separator

        /** The input image: the picked image at processing size, read by every tool. */
        @JvmStatic
        fun inputImageFile(): File = File(imagesDir(appContext()), INPUT_IMAGE)

        @JvmStatic
        fun processOptions(): File = inputImageFile()

        @JvmStatic
        fun getImageFile(): File = inputImageFile()

        @JvmStatic
        fun getBitmapFile(): File = inputImageFile()

        @JvmStatic
        fun getBitmapPath(): String = inputImageFile().absolutePath

        @JvmStatic
        fun getInputImagePath(): String = inputImageFile().absolutePath

        @JvmStatic
        fun getEditBitmapFilePath(): String = inputImageFile().absolutePath

        @JvmStatic
        fun currentImagePath(): String = inputImageFile().absolutePath

        @JvmStatic
        fun defaultImagePath(): String = inputImageFile().absolutePath

        @JvmStatic
        fun newFileName(): String = inputImageFile().absolutePath

        /** The picked image at full size. */
        @JvmStatic
        fun outputFile(): File = File(imagesDir(appContext()), ORIGINAL_IMAGE)

        @JvmStatic
        fun getTempFile(): File = outputFile()

        /** Where finished images are written before they are shared: images/saved. */
        @JvmStatic
        fun getOutputDir(): File = File(imagesDir(appContext()), "saved").also { it.mkdirs() }

        /** The input image, decoded; null when there is none. */
        @JvmStatic
        fun getBitmap(): Bitmap? = decodeFile(getBitmapPath(), Int.MAX_VALUE)

        @JvmStatic
        fun originalPreviewBitmap(): Bitmap? = getBitmap()

        /** The input image, decoded; throws IOException when it can't be read. */
        @JvmStatic
        fun loadResult(): Bitmap =
            getBitmap() ?: throw IOException("Cannot decode ${getBitmapPath()}")

        /** The input image as the "original_preview_image" form part; null when it is missing. */
        @JvmStatic
        fun originalPreviewImage(): MultipartBody.Part? {
            val file = inputImageFile()
            if (!file.exists()) return null
            return MultipartBody.Part.createFormData(
                "original_preview_image",
                file.name,
                file.asRequestBody("image/*".toMediaType()),
            )
        }

        /**
         * Where a saved image lives, for showing to the user: "Pictures/<folder>/<name>" for a
         * gallery entry, the path for a file. Null for a null or unknown uri.
         */
        @JvmStatic
        fun resolveUri(uri: Uri?): String? {
            if (uri == null) return null
            if (uri.scheme == null || uri.scheme == "file") return uri.path
            val context = appContext()
            var cursor: Cursor? = null
            return try {
                val columns = if (Build.VERSION.SDK_INT >= 29) {
                    arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH)
                } else {
                    arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
                }
                cursor = context.contentResolver.query(uri, columns, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val name = cursor.getString(0)
                    val dir = if (columns.size > 1) cursor.getString(1) else null
                    when {
                        name == null -> uri.toString()
                        dir.isNullOrEmpty() -> name
                        else -> dir.trimEnd('/') + "/" + name
                    }
                } else {
                    uri.lastPathSegment
                }
            } catch (e: Exception) {
                Timber.e(e)
                uri.lastPathSegment
            } finally {
                cursor?.close()
            }
        }
    }
}
