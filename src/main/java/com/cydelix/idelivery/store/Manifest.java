package com.cydelix.idelivery.store;

public final class Manifest {
  /**
   * The permission name is built from this app's package name.
   */
  public static final class permission {
    /**
     * the permission for receiving push notification
     */
    public static final String C2D_MESSAGE="com.cydelix.idelivery.store.permission.C2D_MESSAGE";
  }
}
