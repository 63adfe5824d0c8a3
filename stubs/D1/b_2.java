// Stand-in for Play in-app update's component holder.
package D1;

public final class b_2 {
   public static d_2 a;
}
