package com.valrerio.shoescollectionapp.util;

import java.io.Serializable;

/**
 * Serializable so that a listener can be passed inside a Bundle or Intent extra.
 */
public interface PermissionListener extends Serializable {
  /**
   * Executed when a permission result is received.
   *
   * @param granted if the permission was granted
   */
  void permissionResult(boolean granted);
}
