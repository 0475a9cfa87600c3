/*
 * Tests DscSigner with a key and certificate loaded from a keystore file under test resources.
 * Each case writes sample content to a temp file and signs it into a sibling .sig file. It then
 * checks that the output names the expected PAN and that its Signature value verifies with the
 * certificate over the original data.
 */
package com.dalridex.efiling.offline.dsc.signing;

import static org.junit.Assert.*;

import com.dalridex.efiling.offline.dsc.main.ctrl.DscSessionInfo;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.Test;

public class DscSignerTest {
  private static final String PAN = "ABCDE1234F";
  /**
   * Sample return whose AssesseeVerPAN equals PAN, so a PAN can be read from the file itself.
   */
  private static final String RETURN = "<I:ITR xmlns:I=\"urn:i\"><I:AssessmentYear>2024</I:AssessmentYear>"
    + "<I:AssesseeVerPAN>" + PAN + "</I:AssesseeVerPAN></I:ITR>";
  private PrivateKey key;
  private X509Certificate cert;

  public DscSignerTest() throws Exception {
    KeyStore store = KeyStore.getInstance(new File("src/test/resources/dsc.p12"), "secret".toCharArray());
    key = (PrivateKey) store.getKey("dsc", "secret".toCharArray());
    cert = (X509Certificate) store.getCertificate("dsc");
  }

  private void assertSigned(String suffix, String text, DscSessionInfo session) throws Exception {
    File file = File.createTempFile("dsc", suffix);
    Files.writeString(file.toPath(), text);
    File output = new File(file + ".sig");
    DscSigner.signFile(file, output, key, cert, session);
    assertVerifies(Files.readString(output.toPath()), text);
  }

  private void assertVerifies(String xml, String data) throws Exception {
    assertTrue(xml.contains("<PAN>" + PAN + "</PAN>"));
    Signature signature = Signature.getInstance("SHA256withRSA");
    signature.initVerify(cert);
    signature.update(data.getBytes());
    // The regex drops everything through <Signature> and from </Signature> onward, leaving only
    // the Base64 text to decode.
    assertTrue(signature.verify(Base64.getDecoder().decode(xml.replaceAll(".*<Signature>|</Signature>.*", ""))));
  }

  @Test
  public void signsOnlyForTheCertificatesPan() throws Exception {
    DscSessionInfo session = new DscSessionInfo("user", PAN);
    // The session PAN is empty, yet the output must still carry PAN, so an .xml file's PAN comes
    // from its AssesseeVerPAN.
    assertSigned(".xml", RETURN, new DscSessionInfo("user", ""));
    // A non-XML file takes the session PAN, and its signature covers the raw file bytes.
    assertSigned(".zip", "upload", session);
    // buildSignatureXml must sign the PAN string itself.
    assertVerifies(DscSigner.buildSignatureXml(key, cert, session), PAN);
    // A return whose PAN differs from the session's must fail with this message key.
    assertEquals("error.pan.dsc.invalid", assertThrows(Exception.class,
      () -> assertSigned(".xml", RETURN.replace(PAN, "ZZZZZ9999Z"), session)).getMessage());
  }
}
