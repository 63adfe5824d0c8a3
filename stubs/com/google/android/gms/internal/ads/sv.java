// Stand-in for the ads SDK's request parcel.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class sv implements Parcelable {
   public final int version;
   public final String payload;

   public sv(int version, String payload) {
      this.version = version;
      this.payload = payload;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(version);
      parcel.writeString(payload);
   }
}
