// Stand-in for the ads SDK's service client: connects to a local service at once, reporting on the looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import gmsclient.ClientConnectionCallbacks;
import gmsclient.ClientFailureListener;

public final class tv {
   private static final int DISCONNECTED = 0, CONNECTING = 1, CONNECTED = 2;
   private final wv service = new wv(new Binder());
   private int state = CONNECTING;

   public tv(Context context, Looper looper, ClientConnectionCallbacks callbacks, ClientFailureListener failures, int minVersion) {
      // A Play services client connects only after connect(); this stub connects unasked and never
      // calls the failure listener.
      new Handler(looper).post(() -> {
         if (state == CONNECTING) {
            state = CONNECTED;
            callbacks.onConnected();
         }
      });
   }

   public boolean d() {
      return state == CONNECTED;
   }

   public boolean b() {
      return state == CONNECTING;
   }

   public void j() {
      state = DISCONNECTED;
   }

   public wv t() {
      if (state != CONNECTED) {
         throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
      }
      return service;
   }
}
