/*
 * Creates a Handler that posts asynchronous messages on a given Looper, using the static factory
 * on API 28+ and a reflective constructor on older versions. When the object first loads it also
 * tries this once for the main looper.
 */
package app.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Method

/**
 * Compatibility class for [android.os.Handler]
 *
 */
object HandlerCompat {
    const val ZERO = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Runs on first access to HandlerCompat, and runCatching turns any failure into null so
     * loading the object does not fail.
     */
    init {
        // 尝试为主线程创建 Handler，失败时结果为 null
        val disposable: DisposableBase? = runCatching {
            MainDisposableHandler(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    /**
     * 创建一个异步 Handler
     * @param looper Handler 使用的 Looper
     * @return 返回创建的 Handler
     */
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= 28) {
            val asyncMethod: Method =
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            // createAsync is static, so null is passed as the receiver to invoke.
            asyncMethod.invoke(null, looper) as Handler
        } else {
            try {
                val ctor =
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    )
                // The final true sets the async flag. Only NoSuchMethodException falls back to a
                // plain Handler, and other reflection errors reach the caller.
                ctor.newInstance(looper, null, true)
            } catch (_: NoSuchMethodException) {
                Handler(looper)
            }
        }
}
