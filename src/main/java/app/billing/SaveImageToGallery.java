/*
 * Moves a finished file into the user's gallery inside a coroutine and returns the path it
 * reports. An mp4 file goes to ImageSaver.saveVideo. Any other file is published as an image:
 * through MediaStore on Android 10 and later, or by copying it into a folder named after the app
 * on older versions. After a successful image copy the source file is deleted. Any Throwable
 * propagates unchanged.
 */
package app.billing;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.karumi.dexter.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.media.ImageSaver;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SaveImageToGallery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String filePath;
    public final ImageFileManager fileManager;

    public SaveImageToGallery(ImageFileManager fileManager, String filePath, Continuation continuation) {
        super(2, continuation);
        this.fileManager = fileManager;
        this.filePath = filePath;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation completion) {
        return new SaveImageToGallery(this.fileManager, this.filePath, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SaveImageToGallery) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            ImageSaver imageSaver = this.fileManager.tempStore;
            String filePath = this.filePath;
            // For /data/x/clip.MP4 the name is clip.MP4 and the extension is MP4, which matches
            // mp4 ignoring case. A name with no dot yields the whole name as its extension, so
            // that file is saved as an image.
            String fileName = (String) CollectionsKt.last(StringsKt.split(filePath, new String[]{"/"}, false, 0));
            String extension = (String) CollectionsKt.lastOrNull(StringsKt.split(fileName, new String[]{"."}, false, 0));
            String savedPath;
            if (app.core2.ColorUtils.isTrue(extension != null ? Boolean.valueOf(StringsKt.equals(extension, "mp4", true)) : null)) {
                savedPath = imageSaver.saveVideo(filePath, fileName);
            } else {
                Context context = imageSaver.context;
                String appName = context.getString(R.string.app_name);
                // API 29 and later write through MediaStore. Older versions write straight into a
                // folder named after the app at the external storage root.
                if (Build.VERSION.SDK_INT >= 29) {
                    // Scoped storage: publish through MediaStore as a pending entry, then release it
                    ContentValues values = new ContentValues();
                    values.put("mime_type", "image/jpg");
                    // date_added is in seconds and datetaken in milliseconds, as MediaStore
                    // expects.
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("relative_path", "Pictures/".concat(appName));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    values.put("title", fileName);
                    values.put("_display_name", fileName);
                    // While is_pending is set, MediaStore keeps the entry hidden from other apps.
                    // The flag is cleared below once the copy is done.
                    values.put("is_pending", Boolean.TRUE);
                    Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // When insert returns null, nothing is copied, the source file stays and the
                    // save fails.
                    if (uri == null) {
                        throw new IOException("MediaStore insert returned no uri");
                    }
                    if (uri != null) {
                        OutputStream stream = context.getContentResolver().openOutputStream(uri);
                        File file = new File(filePath);
                        try {
                            if (stream != null) {
                                ImageSaver.copyFile(stream, file);
                            }
                        } catch (Throwable e) {
                            // On a copy failure the stream is closed quietly and the half-written
                            // entry is deleted before the error propagates, so no broken image
                            // stays in the gallery.
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (Throwable ignored) {
                                }
                            }
                            context.getContentResolver().delete(uri, null, null);
                            throw e;
                        }
                        if (stream != null) {
                            stream.close();
                        }
                        // Clearing is_pending publishes the entry. Only after that is the source
                        // file removed, and a failed delete is ignored.
                        values.put("is_pending", Boolean.FALSE);
                        context.getContentResolver().update(uri, values, null, null);
                        try {
                            new File(filePath).delete();
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                    }
                    // The returned path is built from a fixed prefix, the app name and the file
                    // name. It is not read back from the inserted entry.
                    savedPath = "/storage/emulated/0/Pictures/" + appName + "/" + fileName;
                } else {
                    File directory = new File(Environment.getExternalStorageDirectory() + "/" + appName);
                    if (!directory.exists()) {
                        // If the folder cannot be created, opening the FileOutputStream below
                        // throws and the save fails.
                        directory.mkdirs();
                    }
                    File sourceFile = new File(filePath);
                    File targetFile = new File(directory, fileName);
                    // FileOutputStream replaces any file of the same name in the folder. The
                    // finally block closes the stream even when the copy throws, before the error
                    // goes up.
                    FileOutputStream stream = new FileOutputStream(targetFile);
                    try {
                        ImageSaver.copyFile(stream, sourceFile);
                    } finally {
                        stream.close();
                    }
                    ContentValues values = new ContentValues();
                    values.put("mime_type", "image/jpg");
                    values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                    values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                    // _data gives the media provider the absolute path of the copied file to
                    // index.
                    values.put("_data", targetFile.getAbsolutePath());
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try {
                        sourceFile.delete();
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    savedPath = targetFile.getAbsolutePath();
                }
            }
            return savedPath;
        } catch (Throwable throwable) {
            // Checked exceptions pass through sneakyThrow as they are, so the coroutine's caller
            // sees the original exception type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
