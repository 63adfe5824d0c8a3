// Stand-in for the ads SDK's JSON-writable interface.
package R0;

import android.util.JsonWriter;

import java.io.IOException;

public interface f_2 {
   void i(JsonWriter writer) throws IOException;
}
