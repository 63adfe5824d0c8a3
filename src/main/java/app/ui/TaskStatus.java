/*
 * Names three states of a background task: pending, running and finished.
 */
package app.ui;

public enum TaskStatus {
   PENDINGStatus,
   RUNNINGStatus,
   FINISHEDStatus;
}
