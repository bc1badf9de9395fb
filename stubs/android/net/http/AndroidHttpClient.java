// Stand-in for android.net.http.AndroidHttpClient of Android's optional org.apache.http.legacy library (not in the
// Robolectric platform jar): Volley names it on its pre-Gingerbread path, which never runs on SDK 35.
package android.net.http;

public abstract class AndroidHttpClient implements org.apache.http.client.HttpClient {

    public static AndroidHttpClient newInstance(String userAgent) {
        throw new UnsupportedOperationException("AndroidHttpClient is not available");
    }
}
