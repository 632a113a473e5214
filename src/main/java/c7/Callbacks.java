package c7;

/** Result callbacks. */
public class Callbacks {
    public interface Callback {
        void onResult(Object result);
    }
}
