/*
 * A readable property that can also be written, either with set or through its Setter, which is a
 * one-argument function.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface MutableProperty extends ReadOnlyProperty, PropertyDescriptor {
    MutableProperty.Setter getSetter();

    void set(Object value);

    public interface Setter extends PropertySetter, Function1 {
    }
}
