/*
 * Picks one accessor at class initialization and shares it through INSTANCE:
 * LegacyReflectionAccessor when BuildVersion.version is below 9, otherwise
 * ModernReflectionAccessor.
 */
package reflect;

import java.lang.reflect.AccessibleObject;

import compat.BuildVersion;

public abstract class ReflectionAccessor {

    public static final ReflectionAccessor INSTANCE = BuildVersion.version < 9 ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();

    /**
     * 针对指定的对象，取消反射时使用的访问控制检查。
     */
    public abstract void makeAccessible(AccessibleObject paramAccessibleObject);

}
