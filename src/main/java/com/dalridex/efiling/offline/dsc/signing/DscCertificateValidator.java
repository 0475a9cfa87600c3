/*
 * Reports whether a non-empty PAN appears anywhere in the certificate subject's name text; a null
 * or empty PAN gives false.
 */
package com.dalridex.efiling.offline.dsc.signing;

import java.security.cert.X509Certificate;

public class DscCertificateValidator {
  public static boolean matchesCertificate(X509Certificate cert, String pan) {
    return pan != null && !pan.isEmpty() && cert.getSubjectX500Principal().toString().contains(pan);
  }
}
