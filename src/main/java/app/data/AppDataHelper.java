/*
 * Bundles several unrelated helpers behind four untyped fields (dao, database, extra,
 * statementPool), whose runtime types are set by whichever constructor built the instance and must
 * match the casts in the method later called. The Room paths pair a RoomDatabase with shared
 * statements or an insertion adapter and wrap each write in a transaction. Other paths hold a
 * dependency map for topological sorting, a memoized upper-bound function, emoji codepoint
 * metadata, Task retry state, or builder values for a ConfigSerializer. Calling a method on an
 * instance built for another purpose fails at a cast or on a null field.
 */
package app.data;

import ui.SliderBinding;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

import model.ConfigSerializer;

import kotlin.LazyKt;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzaas;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import descriptors.ClassLikeDescriptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import lut.AlignmentFactory;
import lut.PixelFlagsFactory;

import ixvelio.app.remove.screen.picker.PickerDialogHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import room.prefs.WatermarkPrefKeys;

import types.TypeHolder;

import app.core.DataHolder;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import registry.Registry;

import listeners.Listener;

import androidx.room.EntityInsertionAdapter;

import typing.TypeAttributes;
import typing.TypeParameterKey;
import typing.TypeResolver;

import kotlin.jvm.functions.Function1;
import storage.LockBasedStorage;

import bounds.UpperBoundComputer;

import com.google.firebase.auth.FirebaseAuthException;


public final class AppDataHelper implements Continuation {
    public Object dao;
    public Object database;
    public Object extra;
    public Object statementPool;

    /**
     * Registers dao as a listener under the string key in statementPool within extra's registry
     * map; a null dao or a null or empty key makes this a no-op.
     */
    public final void addListener() {
        if (dao == null || TextUtils.isEmpty((String) statementPool)) {
            return;
        }
        // Locking the listener map makes the lookup, the creation of the key's set and the insert
        // one step against other code that synchronizes on the same map.
        synchronized (((Registry) extra).listeners) {
            Set hashSet;
            if (((Registry) extra).listeners.containsKey((String) statementPool)) {
                hashSet = (Set) ((Registry) extra).listeners.get((String) statementPool);
            } else {
                hashSet = new HashSet();
                ((Registry) extra).listeners.put((String) statementPool, hashSet);
            }
            if (!hashSet.contains(dao)) {
                hashSet.add((Listener) dao);
            }
        }
    }

    /**
     * Binds name to the first parameter of the shared statement in statementPool and runs it
     * inside a transaction on database; the assert rejects calls made from a suspending
     * transaction.
     */
    public final void deleteByName(String name) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) statementPool).acquire();
        if (name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, name);
        }
        ((RoomDatabase) database).beginTransaction();
        // The finally block ends the transaction, which commits only if setTransactionSuccessful
        // was reached, and hands the statement back so later calls can acquire it again.
        try {
            acquire.executeUpdateDelete();
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
            ((SharedSQLiteStatement) statementPool).release(acquire);
        }
    }

    /**
     * Uses the same transaction pattern as deleteByName, but with the statement in extra and
     * nothing bound, which suits a parameterless statement such as a DeleteQuery whose kind is not
     * 0.
     */
    public final void deleteAll() {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) extra).acquire();
        ((RoomDatabase) database).beginTransaction();
        try {
            acquire.executeUpdateDelete();
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
            ((SharedSQLiteStatement) extra).release(acquire);
        }
    }

    /**
     * Depth-first post-order walk over the dependency map; fails on cycles.
     */
    public final void topologicalSort(Object vertex, ArrayList collected, HashSet visited) {
        // collected holds finished vertices, so a vertex reached through two paths is emitted
        // once.
        if (collected.contains(vertex)) {
            return;
        }
        // visited holds only the vertices on the current recursion path, so meeting one again
        // means a back edge, that is, a cycle.
        if (visited.contains(vertex)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visited.add(vertex);
        // dao maps each vertex to the list of vertices it depends on; a missing entry means it has
        // no dependencies.
        ArrayList arrayList = (ArrayList) ((SimpleArrayMap) dao).get(vertex);
        if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                topologicalSort(arrayList.get(i), collected, visited);
            }
        }
        // Removing the vertex here keeps visited equal to the current path, and appending after
        // the children puts each dependency before its dependents; for example, with A mapped to
        // [B] and B to [C], starting at A yields [C, B, A].
        visited.remove(vertex);
        collected.add(vertex);
    }

    public final TypeHolder erasedUpperBound(ClassLikeDescriptor typeParameter, boolean z, TypeAttributes typeAttr) {
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(typeAttr, "typeAttr");
        // extra is the memoized function created by the TypeResolver constructor; each call packs
        // the three arguments into a TypeParameterKey for it.
        return (TypeHolder) ((Function1) extra).invoke(new TypeParameterKey(typeParameter, z, typeAttr));
    }

    /**
     * Inserts through the insertion adapter in dao inside a transaction on database, which commits
     * only when the insert returns normally.
     */
    public final void insertItem(WorkProgress workProgress) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        ((RoomDatabase) database).beginTransaction();
        try {
            ((EntityInsertionAdapter) dao).insert(workProgress);
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }

    /**
     * Retries the call once with a fresh reCAPTCHA token when the token was rejected.
     */
    @Override
    public final Object then(Task task) {
        // A successful task is returned unchanged, as is any failure other than a
        // FirebaseAuthException whose error code ends with INVALID_RECAPTCHA_TOKEN.
        if (!task.isSuccessful()) {
            Exception exception = Preconditions.checkNotNull(task.getException());
            int i = zzaas.zzb;
            if ((exception instanceof FirebaseAuthException) && ((FirebaseAuthException) exception).getErrorCode().endsWith("INVALID_RECAPTCHA_TOKEN")) {
                if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                    WatermarkPrefKeys.logPrefix.concat(String.valueOf((String) database));
                }
                // Requests a token from dao for the key in database and the action in
                // statementPool, passing true, then chains the continuation in extra onto that
                // task, so the caller receives its result rather than the failed task.
                return ((DataHolder) dao).getRecaptchaToken((String) database, true, (RecaptchaAction) statementPool).continueWithTask((Continuation) extra);
            }
        }
        return task;
    }

    public AppDataHelper() {
    }

    /**
     * Arguments are assigned as database, dao, statementPool, extra, which is not the field
     * declaration order, so callers must follow this order.
     */
    public AppDataHelper(Object database, Object dao, Object statementPool, Object extra) {
        this.database = database;
        this.dao = dao;
        this.statementPool = statementPool;
        this.extra = extra;
    }

    /**
     * Only 6 and 10 are singled out: 6 leaves every field null, 10 fills database, dao and
     * statementPool but not extra, and any other value creates a pool of size 10, the
     * SimpleArrayMap in dao that topologicalSort reads, a list and a set.
     */
    public AppDataHelper(int i) {
        if (i != 6) {
            if (i != 10) {
                this.database = new Pools.SimplePool(10);
                this.dao = new SimpleArrayMap();
                this.statementPool = new ArrayList();
                this.extra = new HashSet();
                return;
            }
            this.database = new PickerDialogHelper(4);
            this.dao = PixelFlagsFactory.GUESS_AXES;
            this.statementPool = AlignmentFactory.SQUARE;
        }
    }

    public AppDataHelper(TypeResolver typeResolver) {
        TypeResolver typeResolver2;
        // database keeps this storage, and extra gets the memoized function built from it, which
        // erasedUpperBound calls.
        LockBasedStorage lockBasedStorage = new LockBasedStorage("Type parameter upper bound erasion results");
        this.database = lockBasedStorage;
        this.dao = LazyKt.lazy(new SliderBinding(this, 14));
        // A null resolver is replaced by a new one bound to this helper.
        if (typeResolver == null) {
            typeResolver2 = new TypeResolver(this);
        } else {
            typeResolver2 = typeResolver;
        }
        this.statementPool = typeResolver2;
        this.extra = lockBasedStorage.createMemoizedFunction(new UpperBoundComputer(this, 8));
    }

    /**
     * Indexes the codepoints of every emoji entry in the metadata.
     */
    public AppDataHelper(Typeface typeface, MetadataList metadata) {
        this.extra = typeface;
        this.database = metadata;
        // statementPool becomes the root node of the lookup tree that each emoji is put into
        // below.
        this.statementPool = new MetadataRepo.Node(1024);
        MetadataList metadata2 = (MetadataList) this.database;
        // The list is the field at vtable offset 6; a zero offset means the field is absent, which
        // gives a length of zero.
        int __offset = metadata2.__offset(6);
        int listLength;
        if (__offset != 0) {
            int vectorStart = __offset + metadata2.bb_pos;
            // The field holds a relative offset to the vector, whose first int is its element
            // count.
            int vectorOffset = metadata2.bb.getInt(vectorStart) + vectorStart;
            listLength = metadata2.bb.getInt(vectorOffset);
        } else {
            listLength = 0;
        }
        // Two chars per entry, enough for a surrogate pair, and entry i writes at index i*2.
        this.dao = new char[listLength * 2];
        MetadataList metadata3 = (MetadataList) this.database;
        int __offset2 = metadata3.__offset(6);
        int __vector_len;
        if (__offset2 != 0) {
            int vectorStart = __offset2 + metadata3.bb_pos;
            int vectorOffset = metadata3.bb.getInt(vectorStart) + vectorStart;
            __vector_len = metadata3.bb.getInt(vectorOffset);
        } else {
            __vector_len = 0;
        }
        for (int i = 0; i < __vector_len; i++) {
            TypefaceEmojiRasterizer emojiMetadata = new TypefaceEmojiRasterizer(this, i);
            MetadataItem metadataReader = emojiMetadata.getMetadataItem();
            // Reads the item's int field at vtable offset 4, using 0 when it is absent, and writes
            // its UTF-16 form at dao[i*2]; a codepoint below U+10000 fills one char and leaves the
            // second as 0.
            int __offset3 = metadataReader.__offset(4);
            Character.toChars(__offset3 != 0 ? metadataReader.bb.getInt(__offset3 + metadataReader.bb_pos) : 0, (char[]) this.dao, i * 2);
            // The range end is getCodepointsLength() - 1, so it must be positive. Zero would give
            // the range 0..-1.
            androidx.core.util.Preconditions.checkArgument(emojiMetadata.getCodepointsLength() > 0, "invalid metadata codepoint length");
            ((MetadataRepo.Node) this.statementPool).put(emojiMetadata, 0, emojiMetadata.getCodepointsLength() - 1);
        }
    }

    /**
     * Requires Long values in database and dao and a String in statementPool, while extra may stay
     * null; each missing one appends its name, so missing size and name throws "Missing required
     * properties: size name".
     */
    public final ConfigSerializer build() {
        String str = "";
        if (((Long) this.database) == null) {
            str = " baseAddress";
        }
        if (((Long) this.dao) == null) {
            str = str.concat(" size");
        }
        if (((String) this.statementPool) == null) {
            str = str + " name";
        }
        if (str.isEmpty()) {
            return new ConfigSerializer((Long) this.database, (Long) this.dao, (String) this.statementPool, (String) this.extra);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }
}
