// Stand-in for a message helper: joins two values into a message.
package Y;

public final class a_2 {
   public static String g(int first, int second, String prefix, String middle) {
      return prefix + first + middle + second;
   }
}
