package com.dalridex.efiling.offline.dsc.signing;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class XmlNodeUtils {
  public static String getNodeDetails(Document doc, String name) {
    // Takes the first element with this local name in any namespace; its text content joins all
    // nested text, and null comes back when none exists.
    Node node = doc.getElementsByTagNameNS("*", name).item(0);
    return node == null ? null : node.getTextContent();
  }
}
