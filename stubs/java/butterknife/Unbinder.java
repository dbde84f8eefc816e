/* Stand-in for the ButterKnife view binding library: the interface generated bindings implement. */
package butterknife;

public interface Unbinder {
}
