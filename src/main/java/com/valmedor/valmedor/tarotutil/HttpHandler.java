/*
 * Fetches a URL's body as text: fetchText opens a GET connection and hands its input stream to
 * readStream, which gathers it line by line into one string. Any exception in fetchText yields
 * null, while a read error in readStream returns whatever text was gathered so far.
 */
package com.valmedor.valmedor.tarotutil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpHandler {

    public static String readStream(BufferedInputStream is) {

        // Bytes are decoded with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Each line gets '\n' appended, so the result ends with a newline and "a\r\nb"
                // becomes "a\nb\n".
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs in finally so the stream is closed even after a read error.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static String fetchText(String sURL) {
        try {
            URL url = new URL(sURL);
            HttpURLConnection urlnection = (HttpURLConnection) url.openConnection();
            urlnection.setRequestMethod("GET");
            // getInputStream throws IOException for status 400 and above, which ends in a null
            // return.
            BufferedInputStream iStream = new BufferedInputStream(urlnection.getInputStream());
            return readStream(iStream);

        } catch (MalformedURLException e) {
            e.getMessage();
        } catch (ProtocolException e) {
            e.getMessage();
        } catch (IOException e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }
}
