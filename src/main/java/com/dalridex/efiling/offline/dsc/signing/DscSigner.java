/*
 * Signs either a chosen file or the session's own details. signFile checks the PAN against the
 * certificate, signs the file, builds form details around that signature and writes signature XML
 * to the output file. buildSignatureXml checks the session's PAN, signs the details built from the
 * session and returns the signed XML as a string.
 */
package com.dalridex.efiling.offline.dsc.signing;

import com.dalridex.efiling.offline.common.pan.PanValidator;
import com.dalridex.efiling.offline.common.pan.SignatureUtils;
import com.dalridex.efiling.offline.common.file.util.FileTypeUtils;
import com.dalridex.efiling.offline.common.util.logging.app.ApplicationLogger;
import com.dalridex.efiling.offline.dsc.main.ctrl.DscSessionInfo;
import com.dalridex.efiling.offline.dsc.model.FormDetails;
import com.dalridex.efiling.offline.dsc.model.SignatureDetails;

import java.io.File;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class DscSigner {
  public static void signFile(File target, File outputFile, PrivateKey privateKey, X509Certificate cert, DscSessionInfo dscSessionInfo) throws Exception {
    FormDetails formDetails;
    String fileType = FileTypeUtils.getFileType(target.getName());

    // An XML file supplies its own PAN; a zip is checked against the session's DSC PAN. Other
    // types skip the check and fail below.
    if ("xml".equalsIgnoreCase(fileType))
      PanValidator.checkPanFromXml(dscSessionInfo.getUserId(), target, cert);
    else if ("zip".equalsIgnoreCase(fileType))
      PanValidator.checkPanCertificate(dscSessionInfo
        .getUserId(), dscSessionInfo
        .getDscPan(), cert);
    // The file signature is computed before the form details because both branches embed it in
    // them.
    String uniqueSignature = SignatureUtils.getBrowseFileSignature(target, privateKey);

    if ("xml".equalsIgnoreCase(fileType))
      formDetails = FormXmlUtils.getFormDetails(target, uniqueSignature);
    else if ("zip".equalsIgnoreCase(fileType)) {
      // Zip details come from the session, not from the archive contents.
      formDetails = new FormDetails(uniqueSignature, dscSessionInfo);
    } else {
      throw new Exception();
    }

    String signatureDetailsXmlStr = SignatureUtils.getSignatureDtlsXmlStr(formDetails);
    SignatureUtils.writeSignatureXml(signatureDetailsXmlStr, outputFile, cert);
    ApplicationLogger.info("signature generated :: " + outputFile);
  }

  public static String buildSignatureXml(PrivateKey privateKey, X509Certificate cert, DscSessionInfo dscSessionInfo) throws Exception {
    // The PAN is checked before anything is signed, so a mismatch throws before a signature
    // exists.
    PanValidator.checkPanCertificate(dscSessionInfo.getUserId(), dscSessionInfo
      .getDscPan(), cert);

    SignatureDetails signatureDetails = new SignatureDetails(dscSessionInfo);
    // The signature is taken over the details before it is set on them, then the details are
    // serialized with it.
    String uniqueSignature = SignatureUtils.getUniqueSignature(signatureDetails, privateKey);
    signatureDetails.setSignature(uniqueSignature);

    String signatureDetailsXmlStr = SignatureUtils.getSignatureDtlsXmlStr(signatureDetails);

    return SignatureUtils.toSignedXml(signatureDetailsXmlStr, cert);
  }
}
