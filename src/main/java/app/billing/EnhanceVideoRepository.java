/*
 * Keeps enhance-video tasks in a Room table and exposes them as a Flow. It runs refresh and insert
 * work on Dispatchers.IO through coroutine lambdas, and writes a downloaded response body to a
 * temporary video file. The DAO is taken from the database once, at construction, and is shared by
 * the Flow query and the accessor used for cache cleanup.
 */
package app.billing;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import api.integrity.ApiService;
import app.media.ImageSaver;
import app.tasks.EnhanceVideoDao;
import app.tasks.EnhanceVideoTaskQuery;
import ixvelio.app.remove.network.model.EnhanceVideoTask;
import ixvelio.app.remove.repository.room.IxveLioDatabase;
import video.VideoUtils;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import okhttp3.ResponseBody;

public final class EnhanceVideoRepository {
   public final Context context;
   public final ApiService network;
   public final ImageSaver client;
   public final EnhanceVideoDao dao;

   public EnhanceVideoRepository(Application var1, ApiService var2, ImageSaver var3, IxveLioDatabase var4) {
      this.context = var1;
      this.network = var2;
      this.client = var3;
      this.dao = var4.projectDao();
   }

   public final Flow getVideoTasksStream() {
      EnhanceVideoDao dao = this.dao;
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM enhancevideotask", 0);
      RoomDatabase db = (RoomDatabase) dao.db;
      // createFlow re-runs the query and emits a new list whenever this table is invalidated, so
      // writes through the DAO reach collectors; the false flag runs the query outside a
      // transaction.
      String[] tableNames = {"enhancevideotask"};
      EnhanceVideoTaskQuery callable = new EnhanceVideoTaskQuery(dao, query, 1);
      return CoroutinesRoom.createFlow(db, false, tableNames, callable);
   }

   /**
    * For example, if the lambda completes without suspending, the caller gets Unit whatever the
    * lambda returned.
    */
   public final Object refreshTasks(String token, Continuation continuation) {
      // This runs on the Dispatchers.IO dispatcher. The suspension marker is returned unchanged so the
      // caller suspends; otherwise the result is replaced by Unit.
      Object result = BuildersKt.withContext(Dispatchers.getIO(), new RefreshTasksCoroutine(this, token, null), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   /**
    * Streams the body into the temp file in 4096-byte chunks until read returns -1, then returns a
    * file Uri. If reading or writing throws, closeFinally closes the output stream and the outer
    * catch closes the input stream before the exception is rethrown.
    */
   public final Uri saveResponseToFile(ResponseBody var1) throws IOException {
      File var3 = VideoUtils.createTempVideoFile(this.context);
      InputStream var4 = null;

      try {
         var4 = var1.byteStream();
         FileOutputStream var2 = new FileOutputStream(var3);

         try {
            byte[] var5 = new byte[4096];

            while(true) {
               int var6 = var4.read(var5);
               if (var6 == -1) {
                  break;
               }

               var2.write(var5, 0, var6);
            }

            var2.flush();
            var2.close();
         } catch (Throwable var81) {
            CloseableKt.closeFinally(var2, var81);
            throw var81;
         }

         CloseableKt.closeFinally(var2, null);
      } catch (Throwable d) {
         if (var4 != null) {
            var4.close();
         }

         throw d;
      }

      // Reached only on success; the input stream is closed here because the catch block covers
      // just the failure path.
      var4.close();
      return Uri.fromFile(var3);
   }

   public final Object insertTask(EnhanceVideoTask task, Continuation var2) {
      Object result = BuildersKt.withContext(Dispatchers.getIO(), new InsertTaskCoroutine(this, task, null), var2);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   /** The task DAO, for the cache cleanup. */
   public final EnhanceVideoDao dao() {
      return this.dao;
   }

   public final Context context() {
      return this.context;
   }
}
