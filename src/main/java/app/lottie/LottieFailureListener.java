/*
 * Failure listener for Lottie loads that sorts the Throwable by type. Socket, channel,
 * interrupted-I/O, protocol, TLS and host or service lookup failures are only logged. Every other
 * failure is turned into an unchecked exception.
 */
package app.lottie;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class LottieFailureListener implements LottieListener {
    @Override
    public final void onResult(Object result) {
        Throwable throwable = (Throwable) result;
        LottieFailureListener failureListener = LottieAnimationView.v;
        Matrix matrix = Utils.a;
        // Network failures are only logged; anything else is a parse error
        if ((throwable instanceof SocketException) || (throwable instanceof ClosedChannelException) || (throwable instanceof InterruptedIOException) || (throwable instanceof ProtocolException) || (throwable instanceof SSLException) || (throwable instanceof UnknownHostException) || (throwable instanceof UnknownServiceException)) {
            Logger.c("Unable to load composition.", throwable);
        } else {
            // The original throwable is kept as the cause, so its stack trace stays available to
            // whoever catches this.
            throw new IllegalStateException("Unable to parse composition", throwable);
        }
    }
}
