/*
 * Stand-in for the Microsoft browser VM's security policy engine, which only that VM has. There is
 * no such policy outside that VM, so every permission is granted.
 */
package com.ms.security;

public class PolicyEngine
{
  /**
   * Returns at once; the Microsoft VM's version throws a SecurityException when the permission is
   * not granted.
   */
  public static void assertPermission(PermissionID permission)
  {
  }
}
