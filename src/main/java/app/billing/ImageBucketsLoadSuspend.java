/*
 * Loads the image folders ("buckets") from the external images table, newest first and without the
 * TIFF MIME type. Each cursor row becomes a MediaEntry through CursorMapper, and null entries are
 * dropped. The entries are grouped by bucket id in first-seen order, and the groups are sorted
 * with IndexedComparator. Each group becomes a BucketItem whose thumbnail is its first, hence
 * newest, entry and whose count is its size. A summary item covering every group is appended last,
 * and the body runs in one pass with no suspension point.
 */
package app.billing;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineScope;

import mapping.CursorMapper;
import app.serialization.BucketItem;
import app.serialization.MediaEntry;
import sorting.IndexedComparator;

import ixvelio.app.remove.R;

public final class ImageBucketsLoadSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ImageMediaStore store;

   public ImageBucketsLoadSuspend(ImageMediaStore store, Continuation continuation) {
      super(2, continuation);
      this.store = store;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each invocation gets its own instance bound to the same store, so no result state carries
      // over between runs.
      return new ImageBucketsLoadSuspend(this.store, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ImageBucketsLoadSuspend) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the coroutine was resumed with a failure; otherwise the incoming value is
      // ignored.
      ResultKt.throwOnFailure(result);
      // Starts empty, so a null cursor still yields a result holding only the summary item, with a
      // null thumbnail and a count of 0.
      List buckets = EmptyList.INSTANCE;
      int sdkInt = Build.VERSION.SDK_INT;
      String[] projection = ImageMediaStore.BUCKET_PROJECTION;
      ImageMediaStore mediaStore = this.store;
      Context context = mediaStore.context;
      int count = 0;
      String mimeString = "";
      Cursor cursor;
      // From API 29, rows whose _size is not above 0 are also skipped. Both branches sort by
      // date_added descending, and the thumbnail choice below relies on that order.
      if (sdkInt >= 29) {
         ContentResolver contentResolver = context.getContentResolver();
         Uri exterContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
         String[] selectionArgs = new String[1];
         String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff");
         // Binds the single ? placeholder; when MimeTypeMap knows no type for the extension,
         // mimeString is bound in its place.
         selectionArgs[0] = mimeType != null ? mimeType : mimeString;
         cursor = contentResolver.query(exterContentUri,
                 projection,
                 "_size > 0 AND mime_type != ?",
                 selectionArgs,
                 "date_added DESC",
                 null);
      } else {
         ContentResolver contentResolver = context.getContentResolver();
         Uri exterContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
         String[] selectionArgs = new String[1];
         String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff");
         selectionArgs[0] = mimeType != null ? mimeType : mimeString;
         cursor = contentResolver.query(exterContentUri,
                 projection,
                 "mime_type != ?",
                 selectionArgs,
                 "date_added DESC",
                 null);
      }
      Uri allImagesThumbnail = null;
      if (cursor != null) {
         try {
            // The generated sequence is lazy and is read in full by toList on the next line,
            // before the cursor is closed.
            Sequence mapped = SequencesKt.map(SequencesKt.generateSequence(new CursorAdvancer(cursor, cursor, 0)), new CursorMapper(mediaStore, 7));
            // With sendWhen set to false, the FilteringSequence keeps only items for which the
            // predicate is false, so null entries are removed.
            Iterable entries = SequencesKt.toList(new FilteringSequence(mapped, false, (Function1<Object, Boolean>) item -> item == null));
            // Insertion order is kept in both the map and the lists, so rows in buckets [b, a, b]
            // become b → [row 1, row 3] and a → [row 2], each list newest first.
            LinkedHashMap grouped = new LinkedHashMap<>();
            for (Object element : entries) {
               String bucketId = ((MediaEntry) element).bucketId;
               Object list = grouped.get(bucketId);
               if (list == null) {
                  list = new ArrayList<>();
                  grouped.put(bucketId, list);
               }
               ((List) list).add(element);
            }
            BucketSorting imageOrder = BucketSorting.IMAGE;
            // Group order comes from IndexedComparator; keys it reports as equal would collapse
            // into one entry of the sorted map.
            SortedMap sortedGroups = MapsKt.toSortedMap(grouped, new IndexedComparator(imageOrder, 1));
            ArrayList bucketList = new ArrayList<>(sortedGroups.size());
            for (Map.Entry entry : (Set<Map.Entry>) sortedGroups.entrySet()) {
               Object key = entry.getKey();
               Intrinsics.checkNotNullExpressionValue(key, "<get-key>(...)");
               String id = (String) key;
               // The bucket id key doubles as the display name; an empty key is shown with the
               // storage section string instead.
               CharSequence displayName = (CharSequence) entry.getKey();
               if (displayName.length() == 0) {
                  displayName = context.getString(R.string.image_picker_section_storage);
               }
               Intrinsics.checkNotNullExpressionValue(displayName, "ifEmpty(...)");
               String displayName1 = (String) displayName;
               Object value = entry.getValue();
               Intrinsics.checkNotNullExpressionValue(value, "<get-value>(...)");
               // A group only exists once an entry has been added to it, so this yields the newest
               // entry's uri.
               MediaEntry latest = (MediaEntry) CollectionsKt.firstOrNull((List) value);
               Uri originPath = latest != null ? latest.uri : null;
               Object value1 = entry.getValue();
               Intrinsics.checkNotNullExpressionValue(value1, "<get-value>(...)");
               int size = ((Collection) value1).size();
               bucketList.add(new BucketItem(id, displayName1, originPath, size));
            }
            buckets = CollectionsKt.toList(bucketList);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               CloseableKt.closeFinally(cursor, e);
            }
         }
         CloseableKt.closeFinally(cursor, null);
      }
      String allImagesTitle = context.getString(R.string.image_picker_section_all_photos);
      Intrinsics.checkNotNullExpressionValue(allImagesTitle, "getString(...)");
      // The summary item borrows the first sorted bucket's thumbnail and sums every count, so
      // buckets of 3 and 2 images give 5.
      BucketItem firstBucket = (BucketItem) CollectionsKt.firstOrNull((List) buckets);
      if (firstBucket != null) {
         allImagesThumbnail = firstBucket.thumbnail;
      }
      Iterable allBuckets = (Iterable) buckets;
      for (BucketItem bucket : (Iterable<BucketItem>) allBuckets) {
         count += bucket.count;
      }
      // Adds the entry that stands for all images
      return CollectionsKt.plus(allBuckets, (Collection) CollectionsKt.listOf(new BucketItem("-1000L", allImagesTitle, allImagesThumbnail, count)));
   }
}
