/*
 * Describes a callable declaration for reflection: it can be invoked with positional or named
 * arguments, and it reports its parameters, return type, type parameters, visibility and modifier
 * flags.
 */
package reflect;

import java.util.List;
import java.util.Map;

public interface Callable extends Annotated {
    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    Type getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
