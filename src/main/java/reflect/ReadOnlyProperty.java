/*
 * A property that is read with get or by calling it as a no-argument function, which also exposes
 * its Getter and delegate.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface ReadOnlyProperty extends PropertyDescriptor, Function0 {
    Object get();

    Object getDelegate();

    ReadOnlyProperty.Getter getGetter();

    public interface Getter extends PropertyDescriptor.Accessor, Function0 {
    }
}
