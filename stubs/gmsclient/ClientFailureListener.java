// Stand-in for Play services' OnConnectionFailedListener.
package gmsclient;

import gmsresult.ConnectionOutcome;

public interface ClientFailureListener {
   void onConnectionFailed(ConnectionOutcome outcome);
}
