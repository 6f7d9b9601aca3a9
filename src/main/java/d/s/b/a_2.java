package d.s.b;

/**
 * A native handler that a page calls by name: the call's data, its callback id and the function
 * that answers it.
 */
public interface a_2 {
    void a(String data, String callbackId, e_2 function);
}
