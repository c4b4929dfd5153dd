package com.seldalio.pryorscarsoxford;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  /**
   * The permission string includes the application id, so each app build gets its own.
   */
  public static final class permission {
    /** Permission required to receive messages */
    public static final String C2D_MESSAGE="com.seldalio.pryorscarsoxford.permission.C2D_MESSAGE";
  }
}
