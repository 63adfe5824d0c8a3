// Stand-in for the consent SDK's web client task: mode 0 marks the page ready.
package ump;

public final class ClientTask implements Runnable {
   private final ConsentWebClient client;
   private final int mode;

   public ClientTask(ConsentWebClient client, int mode) {
      this.client = client;
      this.mode = mode;
   }

   @Override
   public void run() {
      if (mode == 0) {
         client.pageReady();
      }
   }
}
