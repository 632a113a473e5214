package reflect;

/**
 * get reads the value; getGetter exposes the accessor as a Function.
 */
public interface ReadOnlyProperty extends PropertyDescriptor, w5.a_2 {
    Object get();

    Object getDelegate();

    ReadOnlyProperty.Getter getGetter();

    public interface Getter extends PropertyDescriptor.Accessor, w5.a_2 {
    }
}
