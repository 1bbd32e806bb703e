/*
 * Downloads one sound file on a background thread into the cache directory, naming the file by a
 * disk key hashed from its full URL. doInBackground resolves the URL and streams it into the cache
 * file through a connection instrumented by Firebase Performance. It then notifies the listener
 * when done.
 */
package com.teldetro.relaxingsounds.helper;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class AudioCacheTask extends AsyncTask<String, Void, Void> {

    private Communication.Sound downloadListener;

    public AudioCacheTask(Communication.Sound listener) {
        downloadListener = listener;
    }

    @Override
    protected Void doInBackground(String... url) {
        try {
            String soundUrl = Utils.soundUrl(url[0]);
            Logger.log("soundUrl= " + soundUrl);
            boolean success = downloadUrlToStream(soundUrl, new FileOutputStream(Utils.getCacheDir(Utils.hashKeyForDisk(soundUrl))));
            // The listener is notified after both success and failure; on failure Utils.deleteFile
            // is called with the original argument first. If opening the cache file throws, the
            // catch below is reached and the listener is not called.
            if (!success){
                Utils.deleteFile(url[0]);
                Logger.log(url[0] + "couldn't downloaded");
                if (downloadListener != null)
                    downloadListener.onDownloaded();
            }else {
                Logger.log(url[0] + " downloaded" );
                if (downloadListener != null)
                    downloadListener.onDownloaded();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean downloadUrlToStream(String urlString, OutputStream outputStream) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument((new URL(urlString)).openConnection());
            InputStream in = urlConnection.getInputStream();
            // Copies the whole response body into the output stream before both streams are
            // closed; any IOException leads to a false result.
            IOUtils.copy(in, outputStream);
            IOUtils.closeQuietly(outputStream);
            IOUtils.closeQuietly(in);
            Logger.log("Stream closed all done");
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            // The cache file and the connection are closed on every path, including failures.
            IOUtils.closeQuietly(outputStream);
            if (urlConnection != null)
                IOUtils.close(urlConnection);
        }
        return false;
    }
}
