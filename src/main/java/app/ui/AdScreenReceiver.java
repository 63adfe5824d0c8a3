/*
 * One class serves four separate jobs, each set up by its own constructor, and its fields change
 * type with the job: a receiver registered for screen on, off and user-present broadcasts; a
 * per-slot active/inactive tracker over a long array; a holder that builds and loads a banner
 * view; and a service client that sends one request on connect and then disconnects. Each method
 * casts the fields to the types its constructor stored, so a method only works on an instance
 * built by the matching constructor. Every method with a body synchronizes, on the instance or on
 * lock, so flags and arrays change under a lock.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;

import com.belveren.kidsgkquiz2019.R;
import com.google.android.gms.internal.ads.U5;
import com.google.android.gms.internal.ads.W5;
import com.google.android.gms.internal.ads.X7;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.sv;
import com.google.android.gms.internal.ads.tv;
import com.google.android.gms.internal.ads.wv;

import java.util.Arrays;
import java.util.WeakHashMap;

import ads.AdRequestData;
import ads.BannerSize;
import ads.BannerView;
import ads.BaseBannerView;
import adsconfig.AdsSettings;
import compat.CompositeBuilder;
import gmsclient.ClientConnectionCallbacks;
import gmsclient.ClientFailureListener;
import gmsresult.ConnectionOutcome;
import kotlin.jvm.internal.Intrinsics;
import platform.ReceiverCompat;
import receivers.ScreenStateReceiver;

public final class AdScreenReceiver implements ClientConnectionCallbacks, ClientFailureListener {
   public boolean initialized;
   public final Object lock;
   public final Object reader;
   public Object chunked;
   public boolean cancellablePrecondition;

   /**
    * Receiver job: lock becomes a weak map of receivers and reader the screen-state receiver that
    * register installs.
    */
   public AdScreenReceiver() {
      this.initialized = false;
      this.lock = new WeakHashMap<>();
      this.reader = new ScreenStateReceiver(this, 1);
   }

   @Override
   public void onConnectionSuspended(int cause) {
   }

   // Per slot: 1 = turned active, 2 = turned inactive, 0 = unchanged since the last call.
   public int[] consumeStateChanges() {
      synchronized (this) {
         // Returns null unless initialized is true and cancellablePrecondition false; a completed
         // pass flips both, so the next call returns null until they are reset.
         if (this.initialized && !this.cancellablePrecondition) {
            int length = ((long[]) this.reader).length;
            int index = 0;
            while (true) {
               int change = 1;
               if (index >= length) {
                  break;
               }
               boolean active;
               // A slot counts as active when its counter is above zero; zero or a negative count
               // is inactive.
               if (((long[]) this.reader)[index] > 0L) {
                  active = true;
               } else {
                  active = false;
               }
               boolean[] previous = (boolean[]) this.chunked;
               // Example: counter 3 with previous false stores 1, counter 0 with previous true
               // stores 2; previous is then updated, so each change is reported once.
               if (active != previous[index]) {
                  int[] changes = (int[]) this.lock;
                  if (!active) {
                     change = 2;
                  }
                  changes[index] = change;
               } else {
                  ((int[]) this.lock)[index] = 0;
               }
               previous[index] = active;
               index++;
            }
            this.cancellablePrecondition = true;
            this.initialized = false;
            // The same int array is returned every time and overwritten by the next pass, so
            // callers read it before calling again.
            return (int[]) this.lock;
         }
         return null;
      }
   }

   /**
    * Registers only once; a call while initialized is a no-op. The application context is
    * preferred, and the given context is used only when getApplicationContext returns null.
    */
   public synchronized void register(Context context) {
      if (this.initialized) {
         return;
      }
      if ((this.chunked = context.getApplicationContext()) == null) {
         this.chunked = context;
      }
      a8.a((Context) this.chunked);
      X7 trackFlag = a8.v3;
      AdsSettings settings = AdsSettings.instance;
      // Read from a settings flag; it later decides whether unregister really unregisters from the
      // context.
      this.cancellablePrecondition = (Boolean) settings.flags.get(trackFlag);
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.intent.action.SCREEN_ON");
      filter.addAction("android.intent.action.SCREEN_OFF");
      filter.addAction("android.intent.action.USER_PRESENT");
      X7 compatRegisterFlag = a8.aa;
      // The compat register path is taken only when its flag is on and the device runs API 33 or
      // later; otherwise the plain registerReceiver call is used.
      if ((Boolean) settings.flags.get(compatRegisterFlag) && Build.VERSION.SDK_INT >= 33) {
         ReceiverCompat.register((Context) this.chunked, (ScreenStateReceiver) this.reader, filter);
      } else {
         ((Context) this.chunked).registerReceiver((ScreenStateReceiver) this.reader, filter);
      }
      // Set last, so an exception during registration leaves initialized false and a later call
      // can try again.
      this.initialized = true;
   }

   /**
    * Runs under lock and ends with Binder.flushPendingCommands, which pushes binder commands
    * pending on this thread out to the driver.
    */
   public void disconnect() {
      synchronized (this.lock) {
         if (((tv) this.reader).d() || ((tv) this.reader).b()) {
            ((tv) this.reader).j();
         }
         Binder.flushPendingCommands();
      }
   }

   /**
    * When cancellablePrecondition is set the receiver is only dropped from the weak map and the
    * context registration is left alone; otherwise the context unregisters it, which throws if it
    * was never registered there.
    */
   public synchronized void unregister(Context context, BroadcastReceiver receiver) {
      if (this.cancellablePrecondition) {
         ((WeakHashMap) this.lock).remove(receiver);
         return;
      }
      context.unregisterReceiver(receiver);
   }

   @Override
   public void onConnected() {
      synchronized (this.lock) {
         // The flag lets the request go out at most once per instance; later connects do nothing.
         if (!this.cancellablePrecondition) {
            this.cancellablePrecondition = true;
            try {
               U5 service = (wv) ((tv) this.reader).t();
               sv request = new sv(1, ((pv) this.chunked).d());
               Parcel parcel = service.d0();
               W5.c(parcel, request);
               service.g2(parcel, 2);
            } catch (Exception e) {
            } finally {
               // Any exception from building or sending the request is swallowed, and disconnect
               // is called in every case.
               this.disconnect();
            }
            return;
         }
      }
   }

   @Override
   public void onConnectionFailed(ConnectionOutcome outcome) {
   }

   /**
    * Tracker job: all slots start at zero and inactive; initialized and cancellablePrecondition
    * keep their default false, so consumeStateChanges returns null until initialized is set.
    */
   public AdScreenReceiver(int size) {
      this.reader = new long[size];
      boolean[] states = new boolean[size];
      this.chunked = states;
      this.lock = new int[size];
      Arrays.fill((long[]) this.reader, 0L);
      Arrays.fill(states, false);
   }

   /**
    * Banner job: initialized stores showBanner, and only when it is true is the size set to
    * MEDIUM_RECTANGLE and a request loaded; otherwise the view has just its unit id and listener.
    */
   public AdScreenReceiver(BannerHost host, Context context, boolean showBanner) {
      Intrinsics.checkNotNullParameter(host, "inf");
      Intrinsics.checkNotNullParameter(context, "myCtx");
      this.reader = host;
      this.chunked = context;
      this.initialized = showBanner;
      this.lock = new BannerView(context);
      ((BaseBannerView) this.lock).setAdUnitId(context.getString(R.string.banner_ad_unit));
      ((BaseBannerView) this.lock).setAdListener(new BannerAdListener(this, 1));
      if (showBanner) {
         CompositeBuilder builder = new CompositeBuilder(3);
         AdRequestData request = new AdRequestData(builder);
         BannerSize size = BannerSize.MEDIUM_RECTANGLE;
         Intrinsics.checkNotNullExpressionValue(size, "MEDIUM_RECTANGLE");
         ((BaseBannerView) this.lock).setAdSize(size);
         ((BaseBannerView) this.lock).loadAd(request);
      }
   }

   /**
    * Client job: lock is a plain monitor object and chunked keeps the request whose value
    * onConnected sends.
    */
   public AdScreenReceiver(Context context, Looper looper, pv request) {
      this.lock = new Object();
      this.initialized = false;
      this.cancellablePrecondition = false;
      this.chunked = request;
      this.reader = new tv(context, looper, this, this, 12800000);
   }
}
