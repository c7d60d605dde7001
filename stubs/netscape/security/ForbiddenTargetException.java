/*
 * Stand-in for the Netscape browser VM's exception for a refused privilege, which only that VM
 * has. It is unchecked, as NetscapeLMSHelper catches it around calls that declare nothing.
 */
package netscape.security;

public class ForbiddenTargetException extends RuntimeException
{
}
