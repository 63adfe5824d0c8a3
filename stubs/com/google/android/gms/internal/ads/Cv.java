// Stand-in for the ads SDK's event logger: keeps the events it is given.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class Cv {
   public final ArrayList<L1.C_2> events = new ArrayList<>();
}
