/*
 * Disables access checks by calling setAccessible(true) directly on the given member.
 */
package reflect;

import java.lang.reflect.AccessibleObject;

public final class LegacyReflectionAccessor extends ReflectionAccessor {

    @Override
    public void makeAccessible(AccessibleObject ao) {
        ao.setAccessible(true);
    }

}
