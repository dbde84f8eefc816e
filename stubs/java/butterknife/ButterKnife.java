/* Stand-in for the ButterKnife view binding library: runs the generated <Target>_ViewBinding class. */
package butterknife;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

/**
 * Only the target's own class is tried, and a missing _ViewBinding throws, where ButterKnife also
 * searches superclasses and then returns Unbinder.EMPTY.
 */
public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Object target, View source) {
        Class<?> targetClass = target.getClass();
        try {
            Class<?> bindingClass = Class.forName(targetClass.getName() + "_ViewBinding", true, targetClass.getClassLoader());
            return (Unbinder) bindingClass.getConstructor(targetClass, View.class).newInstance(target, source);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e);
        }
    }
}
