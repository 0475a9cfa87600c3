/*
 * Writes each info message to standard output as one line per call.
 */
package com.dalridex.efiling.offline.common.util.logging.app;

public class ApplicationLogger {
  public static void info(String message) {
    System.out.println(message);
  }
}
