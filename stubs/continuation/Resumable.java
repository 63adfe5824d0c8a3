// Stand-in for Kotlin's Continuation, as the background task's blocks pass it on.
package continuation;

public interface Resumable {
}
