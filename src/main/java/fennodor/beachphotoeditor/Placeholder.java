/*
 * Declares a public final class with no fields, constructors or methods.
 */
package fennodor.beachphotoeditor;

public final class Placeholder {
}
