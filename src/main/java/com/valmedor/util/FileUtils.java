/*
 * Static helpers for file listing and lookup: filters for visible directories or visible regular
 * files, a case-insensitive name comparator, and extension and MIME-type lookup, where getMimeType
 * builds on getFileExtension.
 */
package com.valmedor.util;

import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileFilter;
import java.util.Comparator;

public abstract class FileUtils {

    public static final FileFilter FILTER_DIRECTORIES = file -> {
        String fileName = file.getName();
        // Return directories only and skip hidden ones
        return file.isDirectory() && !fileName.startsWith(".");
    };

    public static final FileFilter FILTER_FILES = file -> {
        String fileName = file.getName();
        // Return files only (not directories) and skip hidden files
        return file.isFile() && !fileName.startsWith(".");
    };

    /**
     * Both names are lowercased with the default locale before comparing, so "B.txt" sorts after
     * "a.txt".
     */
    public static final Comparator<File> SORT_BY_NAME = (file1, file2) -> file1.getName().toLowerCase().compareTo(file2.getName().toLowerCase());

    @Nullable
    public static String getFileExtension(@Nullable String filename) {
        if (filename == null) return null;

        int index = filename.lastIndexOf(".");
        // The extension keeps its leading dot: "photo.jpg" gives ".jpg", "notes" gives "", and
        // ".bashrc" gives the whole name.
        return (index >= 0) ? filename.substring(index) : "";
    }

    @NonNull
    public static String getMimeType(@NonNull File file) {
        String mimeType = "application/octet-stream";
        String extension = getFileExtension(file.getName());
        if (extension.length() > 0) {
            // MimeTypeMap takes the extension without its dot, hence substring(1); an unknown
            // extension keeps the generic binary default.
            String found = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
            if (found != null) mimeType = found;
        }
        return mimeType;
    }
}
