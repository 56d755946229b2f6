/*
 * Holds one permission-name string constant under a nested permission class.
 */
package com.kochava.base;

/** @hide */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.ixtelor.heroesdynasty.permission.C2D_MESSAGE";
  }
}
