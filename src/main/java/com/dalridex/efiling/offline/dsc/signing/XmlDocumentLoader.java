/*
 * Parses an XML file into a DOM document for lookups by element name.
 */
package com.dalridex.efiling.offline.dsc.signing;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class XmlDocumentLoader {
  public static Document getDocument(File xmlFile) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed because XmlNodeUtils matches elements by namespace wildcard
    // and local name.
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(xmlFile);
  }
}
