/*
 * Helpers for file names and for files in the app's private files directory.
 */
package com.ixrorio.hsp.util;

import java.io.File;

import com.ixrorio.hsp.ui.ResourceUtil;

public class FileUtil {
    private FileUtil() {
    }

    public static String extractFileNameFromURL(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean isFileExist(String fileName) {
        return ResourceUtil.getContext().getFileStreamPath(fileName).exists();
    }

    public static void deleteFiles(String prefix) {
        // listFiles returns null when the directory cannot be read, and the loop is skipped in
        // that case; a failed delete is not reported.
        File[] files = ResourceUtil.getContext().getFilesDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(prefix)) {
                file.delete();
            }
        }
    }
}
