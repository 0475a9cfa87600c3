/*
 * Holds a PAN fixed at construction and a signature that starts null until setSignature fills it.
 * SignatureUtils reads this pair to sign and to build XML.
 */
package com.dalridex.efiling.offline.dsc.model;

import com.dalridex.efiling.offline.dsc.main.ctrl.DscSessionInfo;

public class SignatureDetails {
  private String pan;
  private String signature;

  public SignatureDetails(String pan) {
    this.pan = pan;
  }

  /**
   * Takes the session's DSC PAN, so the session must not be null.
   */
  public SignatureDetails(DscSessionInfo dscSessionInfo) {
    this(dscSessionInfo.getDscPan());
  }

  public String getPan() {
    return pan;
  }

  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }
}
