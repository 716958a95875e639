package com.brilerio.faciltymgt.Helper;

public class ExtensionUtil {

    /** The text after a file name's last dot, or "" when it has none. */
    public static String getExtension(String fileName) {
        String name = fileName == null ? "" : fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
