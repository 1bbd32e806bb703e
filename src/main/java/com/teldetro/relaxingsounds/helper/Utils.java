package com.teldetro.relaxingsounds.helper;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.model.Data;
import com.teldetro.relaxingsounds.model.Meta;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers: static-key texts, connectivity, the audio cache, media URLs and the premium
 * state.
 */
public class Utils {

    private static final String SOUND_CACHE = "sounds";

    /**
     * Never null: a missing key gives "".
     */
    public static String getStaticString(String key) {
        return StaticKey.INSTANCE.getStaticString(key);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RelaxingSounds.Companion.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String soundUrl(String soundPath) {
        return meta().getBase_song_file_url() + soundPath;
    }

    public static String imageUrl(String imagePath) {
        return meta().getBase_song_image_url() + imagePath;
    }

    /**
     * The cached file of a sound, or null while it is not fully downloaded.
     */
    public static File getCachedSound(String soundPath) {
        File file = getCacheDir(hashKeyForDisk(soundUrl(soundPath)));
        return file.isFile() && file.length() > 0 ? file : null;
    }

    /**
     * The MD5 of the key in hex, usable as a file name.
     */
    public static String hashKeyForDisk(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }

    public static File getCacheDir(String fileName) {
        File dir = new File(RelaxingSounds.Companion.getInstance().getCacheDir(), SOUND_CACHE);
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /**
     * Deletes the cached file of a sound path, the one AudioCacheTask writes for it.
     */
    public static void deleteFile(String soundPath) {
        getCacheDir(hashKeyForDisk(soundUrl(soundPath))).delete();
    }

    public static void deleteCacheFile() {
        File[] files = new File(RelaxingSounds.Companion.getInstance().getCacheDir(), SOUND_CACHE).listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Premium comes from the init data of the backend, or from a purchase made since.
     */
    public static boolean isFreeUser() {
        Data data = RelaxingSounds.Companion.getInstance().getClientPreferences().getData();
        return data == null || data.getIs_premium() == 0;
    }

    public static void setPremium(boolean premium) {
        ClientPreferences preferences = RelaxingSounds.Companion.getInstance().getClientPreferences();
        Data data = preferences.getData();
        if (data == null) data = new Data();
        data.setIs_premium(premium ? 1 : 0);
        preferences.setDataObject(data);
    }

    private static Meta meta() {
        return RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta();
    }
}
