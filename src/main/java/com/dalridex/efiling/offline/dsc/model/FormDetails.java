/*
 * SignatureDetails built with both a signature and a PAN, the PAN given directly or taken from a
 * session's DSC PAN.
 */
package com.dalridex.efiling.offline.dsc.model;

import com.dalridex.efiling.offline.dsc.main.ctrl.DscSessionInfo;

public class FormDetails extends SignatureDetails {
  public FormDetails(String signature, String pan) {
    // The super call must come first, so the signature is set just after it.
    super(pan);
    setSignature(signature);
  }

  public FormDetails(String signature, DscSessionInfo dscSessionInfo) {
    this(signature, dscSessionInfo.getDscPan());
  }
}
