package com.evlaza.common.assets;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Static helper. setContext must be called before readAsset, which reads through appContext.
 */
public final class AssetHelper {
    protected static Context appContext;

    /**
     * 校验APK文件是否完整
     *
     * @param path    文件路径
     */
    public static boolean isApkComplete(Context context, String path) {
        // Any failure while parsing the archive counts as incomplete. This method never throws.
        boolean complete = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            complete = info != null;
        } catch (Exception e) {
            timber.log.Timber.e(e, "isApkComplete");
        }
        return complete;
    }

    /**
     * Lines are joined without separators, so line breaks in the asset are lost. An IO failure
     * yields whatever was read so far, possibly an empty string.
     */
    public static String readAsset(String file) {
        StringBuilder sb = new StringBuilder();
        InputStream stream = null;
        try {
            stream = appContext.getAssets().open(file);
            List<String> lines = IOUtils.readLines(stream, "utf-8");
            for (String line : lines) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(stream);
        }
        return sb.toString();
    }

    public static void setContext(Context appContext) {
        AssetHelper.appContext = appContext;
    }
}
