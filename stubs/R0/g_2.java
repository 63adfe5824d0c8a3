// Stand-in for the ads SDK's JSON helper: writes a map's entries as fields.
package R0;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class g_2 {
   public static void e(JsonWriter writer, Map<?, ?> values) throws IOException {
      for (Map.Entry<?, ?> entry : values.entrySet()) {
         writer.name(String.valueOf(entry.getKey()));
         Object value = entry.getValue();
         if (value instanceof Number) {
            writer.value((Number) value);
         } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
         } else {
            writer.value(String.valueOf(value));
         }
      }
   }
}
