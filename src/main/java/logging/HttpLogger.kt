package logging

import com.valmedor.AppController
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logger for HttpLoggingInterceptor: each non-blank line goes to the app logger. kind picks the
 * tag (4: the main client of di/AppSingleton).
 */
class HttpLogger(private val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (message.isBlank()) return
        val tag = if (kind == 4) "OkHttp====" else "OkHttp$kind===="
        AppController.getInstance().logger.writeLog(tag, message)
    }
}
