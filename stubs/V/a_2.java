// Stand-in for the multidex support library: a VM at version 2.1 or later loads all dex files itself.
package V;

import android.content.Context;

import java.io.File;

public final class a_2 {
   public static final boolean b = vmHasMultidex(System.getProperty("java.vm.version"));

   private static boolean vmHasMultidex(String version) {
      if (version == null) {
         return false;
      }
      String[] parts = version.split("[^0-9]+");
      try {
         int major = Integer.parseInt(parts[0]);
         int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
         return major > 2 || (major == 2 && minor >= 1);
      } catch (NumberFormatException e) {
         return false;
      }
   }

   /** This build ships a single dex file, so there is nothing to patch in. */
   public static void b(Context context, File sourceApk, File dataDir) {
   }
}
