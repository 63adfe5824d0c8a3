// Stand-in for the consent SDK's internal error.
package ump;

import formerrors.ConsentError;

public final class ConsentIssue {
   private final String message;
   private final int code;

   public ConsentIssue(String message, int code) {
      this.message = message;
      this.code = code;
   }

   public ConsentError toError() {
      return new ConsentError(code, message);
   }
}
