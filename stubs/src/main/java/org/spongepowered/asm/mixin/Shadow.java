// Stand-in for Mixin's org.spongepowered.asm.mixin.Shadow, as newer Mixin has it: also allowed on a constructor.
// Same members and defaults as the served one, which Mixin reads at run time from whichever comes first.
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface Shadow {
    String prefix() default "shadow$";

    boolean remap() default true;

    String[] aliases() default {};
}
