// Stand-in for AndroidX's AutoSizeableTextView.
package J;

public interface b_2 {
   void setAutoSizeTextTypeWithDefaults(int type);
}
