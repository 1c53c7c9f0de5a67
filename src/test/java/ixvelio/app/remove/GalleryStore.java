package ixvelio.app.remove;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's MediaStore for the tests: the pictures a test puts in, as rows of an in-memory table
 * that the picker's queries run on as written, and their files; the app holds the image permission.
 */
public final class GalleryStore extends ContentProvider {
    private SQLiteDatabase db;

    /**
     * Registers the store and grants the app the right to read it; the device renders OpenGL ES 2
     * (the editor's image views require it).
     */
    static void install() {
        Robolectric.setupContentProvider(GalleryStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
    }

    /** Puts the picture into the album as a JPEG and answers its MediaStore uri. */
    static Uri add(Bitmap picture, String album) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery");
        dir.mkdirs();
        File file = File.createTempFile("picture", ".jpg", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file, "image/jpeg", album);
    }

    /** Puts the video file into the album (the videos' collection) and answers its MediaStore uri. */
    static Uri addVideo(File video, String album) {
        return insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, "video/mp4", album);
    }

    /** Puts the file into the album of the collection and answers its MediaStore uri. */
    private static Uri insert(Uri collection, File file, String mimeType, String album) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.BUCKET_ID, String.valueOf(album.hashCode()));
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, album);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
    }

    /** The table of the uri's collection: videos apart from pictures. */
    private static String table(Uri uri) {
        return uri.getPathSegments().contains("video") ? "video" : "images";
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _size INTEGER, mime_type TEXT,"
                    + " bucket_id TEXT, bucket_display_name TEXT, _display_name TEXT, title TEXT, datetaken INTEGER,"
                    + " date_added INTEGER, width INTEGER, height INTEGER, relative_path TEXT, is_pending INTEGER)");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPathSegments().size() > 3) {
            selection = "_id = ?";
            selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!values.containsKey(MediaStore.MediaColumns.DATA)) {
            // A picture the app saves: its file is where the relative path says, under the store's folder.
            File file = new File(new File(getContext().getCacheDir(), "gallery/" + values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            file.getParentFile().mkdirs();
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
        }
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    /** The file of the picture at this MediaStore uri. */
    static File file(Uri uri) {
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            return row.moveToFirst() ? new File(row.getString(0)) : null;
        }
    }

    /** The file of the picture last put into the gallery. */
    static File last() {
        return last(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /** The file of the item last put into the collection (pictures or videos). */
    static File last(Uri collection) {
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(collection,
                new String[]{"_data"}, null, null, "_id DESC")) {
            return row.moveToFirst() ? new File(row.getString(0)) : null;
        }
    }

    /** The picture put into the gallery after before (null: the gallery was empty), once its file decodes. */
    static Bitmap awaitSaved(File before) throws InterruptedException {
        Bitmap[] saved = new Bitmap[1];
        AppStart.idleUntil(() -> {
            File last = last();
            return last != null && !last.equals(before) && (saved[0] = BitmapFactory.decodeFile(last.getPath())) != null;
        }, 10_000);
        return saved[0];
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = db.query(table(uri), new String[]{"_data"}, "_id = ?",
                new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
            if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return table(uri).equals("video") ? "video/mp4" : "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, "_id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
    }
}
