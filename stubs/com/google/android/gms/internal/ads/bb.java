// Stand-in for the ads SDK's settings handed to the manager at start-up.
package com.google.android.gms.internal.ads;

public final class bb {
}
