/*
 * Stand-in for the Netscape browser VM's privilege manager, which only that VM has. There is no
 * such policy outside that VM, so every privilege is granted.
 */
package netscape.security;

public class PrivilegeManager
{
  /**
   * Returns at once; Netscape's version asks the user and throws ForbiddenTargetException on
   * refusal.
   */
  public static void enablePrivilege(String target)
  {
  }
}
