package app.billing;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import api.integrity.ApiService;
import app.images.ImageSaver;
import app.tasks.EnhanceVideoDao;
import app.tasks.EnhanceVideoTaskQuery;
import ixvelio.app.remove.network.model.EnhanceVideoTask;
import ixvelio.app.remove.repository.room.IxveLioDatabase;
import video.VideoUtils;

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

   /**
    * Builds a stream over every row of enhancevideotask, with that table listed as the one being
    * watched.
    */
   public final ko.l_2 getVideoTasksStream() {
      EnhanceVideoDao dao = this.dao;
      v6.h0_2 query = v6.h0_2.a(0, "SELECT * FROM enhancevideotask");
      v6.f0_2 db = (v6.f0_2) dao.db;
      String[] tableNames = {"enhancevideotask"};
      EnhanceVideoTaskQuery callable = new EnhanceVideoTaskQuery(dao, query, 1);
      v6.f_2 block = new v6.f_2(false, db, tableNames, callable, null);
      return new ko.l_2(block);
   }

   public final Object refreshTasks(String token, hl.f_2 continuation) {
      // This runs on the ho.o0_2.c dispatcher. The suspension marker is returned unchanged so the
      // caller suspends; otherwise the result is replaced by Unit.
      Object result = uj.k0.o0(continuation, ho.o0_2.c, new RefreshTasksCoroutine(this, token, null));
      return result == il.a_2.COROUTINE_SUSPENDED ? result : dl.a0_2.a;
   }

   /**
    * Copies the response body into a new temporary video file and returns its file Uri.
    * IOExceptions from reading or writing propagate.
    */
   public final Uri saveResponseToFile(xo.x0_2 var1) throws IOException {
      File var3 = VideoUtils.createTempVideoFile(this.context);
      InputStream var4 = null;

      try {
         var4 = var1.byteStream();
         FileOutputStream var2 = new FileOutputStream(var3);

         try {
            // Copies 4096 bytes at a time and writes only the count actually read, so a short
            // final chunk is not padded.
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
            uj.q1_2.v(var2, var81);
            throw var81;
         }

         uj.q1_2.v(var2, null);
      } catch (Throwable d) {
         // On any failure the input stream is closed before the exception is rethrown.
         if (var4 != null) {
            var4.close();
         }

         throw d;
      }

      // The input stream is also closed on the success path before the Uri is built.
      var4.close();
      return Uri.fromFile(var3);
   }

   public final Object insertTask(EnhanceVideoTask task, hl.f_2 var2) {
      // Same dispatching and return contract as refreshTasks.
      Object result = uj.k0.o0(var2, ho.o0_2.c, new InsertTaskCoroutine(this, task, null));
      return result == il.a_2.COROUTINE_SUSPENDED ? result : dl.a0_2.a;
   }
}
