package d.s.b;

/**
 * Hands a handler's answer back to the page call it belongs to.
 */
public interface e_2 {
    void a(String data);
}
