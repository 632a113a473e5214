// Stand-in for the Kotlin runtime supertype of reflect.MutableProperty.Setter (a setter marker).
package w5;

public interface l_2 {
}
