// Stand-in for Play's task continuation.
package C1;

public interface a_2 {
   Object c(o_2 task);
}
