// Stand-in for kotlinx-coroutines' completion handler type; S_2 declares its own handler o.
package V1;

public interface l_2 {
}
