/*
 * Checks that the PAN a filing is tied to matches the signing certificate. checkPanFromXml loads
 * the form, returns early for non-ITR roots and assessment years 2007 or 2008, then reads the PAN
 * and hands it to checkPanCertificate, which throws on mismatch.
 */
package com.dalridex.efiling.offline.common.pan;

import com.dalridex.efiling.offline.common.util.logging.app.ApplicationLogger;
import com.dalridex.efiling.offline.dsc.signing.DscCertificateValidator;
import com.dalridex.efiling.offline.dsc.signing.FormXmlUtils;
import com.dalridex.efiling.offline.dsc.signing.XmlDocumentLoader;
import com.dalridex.efiling.offline.dsc.signing.XmlNodeUtils;

import java.io.File;
import java.security.cert.X509Certificate;

import org.w3c.dom.Document;

public class PanValidator {
  // User ids matching this pattern skip the PAN/certificate check.
  public static final String EXEMPT_ID_PATTERN = "[Ee][Xx][Tt][Aa][0-9]{6}|[Nn][Ss][Dd][Ll][0-9]{6}";

  public static void checkPanFromXml(String userId, File xmlFile, X509Certificate dscCert) throws Exception {
    Document doc = XmlDocumentLoader.getDocument(xmlFile);
    String formName = doc.getDocumentElement().getLocalName();
    String assessmentYear = XmlNodeUtils.getNodeDetails(doc, "AssessmentYear");
    ApplicationLogger.info("localName: " + formName);

    // The literal comes first, so a null local name returns here instead of failing.
    if (!"ITR".equals(formName)) {
      return;
    }
    // matches needs the whole value to fit, so "2007" returns but "2009" or "20078" goes on to the
    // check.
    if (assessmentYear.matches("2007|2008")) {
      return;
    }
    checkPanCertificate(userId, FormXmlUtils.getVerifyPan(xmlFile, formName), dscCert);
  }

  public static void checkPanCertificate(String userId, String verifyPan, X509Certificate dscCert) throws Exception {
    // A null id is never exempt; "EXTA123456" or "nsdl000001" skips the check, while "EXTA12345"
    // does not.
    if ((userId != null) && (userId.matches(EXEMPT_ID_PATTERN))) {
      return;
    }
    // The message is an error key, not text for display.
    if (!DscCertificateValidator.matchesCertificate(dscCert, verifyPan))
      throw new Exception("error.pan.dsc.invalid");
  }
}
