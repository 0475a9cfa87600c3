/*
 * Produces SHA256withRSA signatures, Base64-encoded, over either a file's raw bytes or a PAN's
 * UTF-8 bytes, and wraps the results in XML. A SignatureDetails supplies the PAN and signature for
 * the inner details element. toSignedXml then encloses that element together with the
 * certificate's Base64 DER encoding, and writeSignatureXml saves the outer document to a file.
 */
package com.dalridex.efiling.offline.common.pan;

import com.dalridex.efiling.offline.dsc.model.SignatureDetails;

import java.io.File;
import java.nio.file.Files;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;

public class SignatureUtils {
  public static String getBrowseFileSignature(File file, PrivateKey privateKey) throws Exception {
    return sign(Files.readAllBytes(file.toPath()), privateKey);
  }

  public static String getUniqueSignature(SignatureDetails details, PrivateKey privateKey) throws Exception {
    // Only the PAN is signed, not the signature field, so the result depends on the PAN alone.
    return sign(details.getPan().getBytes("UTF-8"), privateKey);
  }

  private static String sign(byte[] data, PrivateKey privateKey) throws Exception {
    Signature signature = Signature.getInstance("SHA256withRSA");
    signature.initSign(privateKey);
    signature.update(data);
    return Base64.getEncoder().encodeToString(signature.sign());
  }

  /**
   * Plain string concatenation, so a null PAN or signature appears as the literal text null.
   */
  public static String getSignatureDtlsXmlStr(SignatureDetails details) {
    return "<SignatureDetails><PAN>" + details.getPan() + "</PAN><Signature>" + details.getSignature()
      + "</Signature></SignatureDetails>";
  }

  public static String toSignedXml(String detailsXml, X509Certificate cert) throws Exception {
    return "<SignedData>" + detailsXml + "<Certificate>" + Base64.getEncoder().encodeToString(cert.getEncoded())
      + "</Certificate></SignedData>";
  }

  public static void writeSignatureXml(String detailsXml, File output, X509Certificate cert) throws Exception {
    // Files.writeString writes UTF-8 and replaces any existing content at the output path.
    Files.writeString(output.toPath(), toSignedXml(detailsXml, cert));
  }
}
