// Stand-in for the Kotlin runtime supertype of reflect.ReadOnlyProperty (a property marker).
package w5;

public interface a_2 {
}
