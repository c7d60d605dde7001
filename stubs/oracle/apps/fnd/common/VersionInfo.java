/*
 * Stand-in for the vendor's version-recording library class, which is not available here. Every
 * class of the applet records its RCS id through it when the class is initialized.
 */
package oracle.apps.fnd.common;

import java.util.Hashtable;
import java.util.Vector;

public class VersionInfo
{
  /**
   * Recorded ids, a Vector of them under each package name.
   */
  protected static Hashtable _versions = new Hashtable();

  /**
   * Keeps the id under its package name and returns true, so that the caller's flag is set.
   */
  public static synchronized boolean recordClassVersion(String rcsId, String packageName)
  {
    Vector ids = (Vector)_versions.get(packageName);

    if (ids == null)
    {
      ids = new Vector();
      _versions.put(packageName, ids);
    }

    ids.addElement(rcsId);
    return true;
  }
}
