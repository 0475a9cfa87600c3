/*
 * Reads the verifying PAN from a form XML file and pairs it with a given signature as FormDetails.
 */
package com.dalridex.efiling.offline.dsc.signing;

import com.dalridex.efiling.offline.dsc.model.FormDetails;

import java.io.File;

public class FormXmlUtils {
  public static String getVerifyPan(File xmlFile, String formName) throws Exception {
    // Yields the first AssesseeVerPAN element's text in any namespace, or null when the file has
    // no such element.
    return XmlNodeUtils.getNodeDetails(XmlDocumentLoader.getDocument(xmlFile), "AssesseeVerPAN");
  }

  public static FormDetails getFormDetails(File xmlFile, String signature) throws Exception {
    return new FormDetails(signature, getVerifyPan(xmlFile, null));
  }
}
