/*
 * Pairs a user id with the PAN tied to the DSC session. Both are set once in the constructor and
 * only read afterwards.
 */
package com.dalridex.efiling.offline.dsc.main.ctrl;

public class DscSessionInfo {
  private String userId;
  private String dscPan;

  public DscSessionInfo(String userId, String dscPan) {
    this.userId = userId;
    this.dscPan = dscPan;
  }

  public String getUserId() {
    return userId;
  }

  public String getDscPan() {
    return dscPan;
  }
}
