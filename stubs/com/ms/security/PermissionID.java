/*
 * Stand-in for the permission ids of the Microsoft browser VM's security API, which only that VM
 * has. MicrosoftLMSHelper asserts NETIO and FILEIO.
 */
package com.ms.security;

public class PermissionID
{
  public static final PermissionID NETIO = new PermissionID();
  public static final PermissionID FILEIO = new PermissionID();
}
