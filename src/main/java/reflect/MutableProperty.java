package reflect;

import w5.l_2;

/**
 * Adds set and a Setter to the read-only property view.
 */
public interface MutableProperty extends ReadOnlyProperty, PropertyDescriptor {
    MutableProperty.Setter getSetter();

    void set(Object value);

    public interface Setter extends PropertySetter, l_2 {
    }
}
