/*
 * Returns the text after the file name's last dot; a name with no dot comes back whole, since the
 * index -1 plus one is 0.
 */
package com.dalridex.efiling.offline.common.file.util;

public class FileTypeUtils {
  public static String getFileType(String fileName) {
    return fileName.substring(fileName.lastIndexOf('.') + 1);
  }
}
